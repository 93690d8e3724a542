/*
 * Three lifecycle stages, declared in the order constructor, fetch, dispose.
 */
package unnamed;

public enum InitStage {

    CONSTRUCTOR,

    FETCH,

    DISPOSE
}
