package unnamed;

/**
 * A player controller button: its icon, its label (both resource ids) and its flags.
 */
public abstract class PlayerControl {
    public final int icon;
    public final int label;
    public final int flags;

    public PlayerControl(int icon, int label, int flags) {
        this.icon = icon;
        this.label = label;
        this.flags = flags;
    }
}
