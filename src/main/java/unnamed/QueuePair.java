/*
 * A LayoutMode holding two separate ItemQueue instances, created fresh for each object.
 */
package unnamed;

public final class QueuePair extends LayoutMode {
    public final ItemQueue first = new ItemQueue();
    public final ItemQueue second = new ItemQueue();
}
