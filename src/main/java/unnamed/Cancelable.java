/*
 * Something that can be told to stop, through one cancel method.
 */
package unnamed;

public interface Cancelable {

    void cancel();
}
