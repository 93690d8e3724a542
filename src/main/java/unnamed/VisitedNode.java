package unnamed;

/** A node that a Visitor visits. */
public interface VisitedNode {
}
