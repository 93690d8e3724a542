package unnamed;

/**
 * A player control button given by its icon, its label, the size of its touch area and the size of
 * its icon (the forward button's shape; the controls of PlayerControlItem carry flags instead).
 */
public abstract class SizedPlayerControl {
    public final int iconRes;
    public final int labelRes;
    public final float width;
    public final float height;
    /** The icon size in dp. */
    public final float size;

    public SizedPlayerControl(int iconRes, int labelRes, float width, float height, float size) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
        this.width = width;
        this.height = height;
        this.size = size;
    }
}
