/*
 * A single-method callback that receives a VisitedNode and returns nothing.
 */
package unnamed;

public interface Visitor {
    void visit(VisitedNode node);
}
