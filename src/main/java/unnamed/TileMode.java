package unnamed;

/**
 * How a gradient fills the area beyond its ends: SPREAD extends the end colours, REFLECT mirrors
 * the gradient, REPEAT restarts it.
 */
public enum TileMode {
    SPREAD,
    REFLECT,
    REPEAT
}
