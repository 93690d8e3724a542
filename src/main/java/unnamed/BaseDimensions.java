package unnamed;

/**
 * A download menu action: its label and icon resources, set once at construction.
 */
public abstract class BaseDimensions {
    public final int labelRes;
    public final int iconRes;

    public BaseDimensions(final int labelRes, final int iconRes) {
        this.labelRes = labelRes;
        this.iconRes = iconRes;
    }
}
