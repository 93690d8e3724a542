package unnamed;

/** One edge of a selection item. */
public final class SelectionEdge {
}
