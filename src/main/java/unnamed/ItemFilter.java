/*
 * Predicate over list items that returns true when an item is accepted.
 */
package unnamed;

public interface ItemFilter {
    boolean accepts(ListItem descriptor);
}
