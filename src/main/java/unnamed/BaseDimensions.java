package unnamed;

/**
 * Holds a fixed width and height set once at construction.
 */
public abstract class BaseDimensions {
    public final int width;
    public final int height;

    public BaseDimensions(final int width, final int height) {
        this.width = width;
        this.height = height;
    }
}
