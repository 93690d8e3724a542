/*
 * A mutable holder that pairs a title and a value with its own MultiIterable queue.
 */
package unnamed;

public final class StateHolder7 {
    public String title;
    public Object value;
    public final MultiIterable queue = new MultiIterable();
}
