/*
 * Predicate over a direction and a root rectangle's four edges.
 */
package unnamed;

public interface PositionFilter {
    boolean accept(int direction, int rootLeft, int rootTop, int rootRight, int rootBottom);
}
