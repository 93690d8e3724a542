/*
 * Callback that takes one listener object and returns nothing.
 */
package unnamed;

public interface EventAction2 {
    void invoke(Object listener);
}
