/*
 * An abstract BaseCallbackMarker implementation that adds no members or behaviour.
 */
package unnamed;

public abstract class BaseSpec implements BaseCallbackMarker {
}
