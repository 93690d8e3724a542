/*
 * Two constants, Above and Below, used to choose a vertical placement.
 */
package unnamed;

public enum VerticalPlacement {
    Above,
    Below
}
