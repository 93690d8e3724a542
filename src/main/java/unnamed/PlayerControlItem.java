package unnamed;

/** A player control shown as an icon and a title (see AudioModeOn, UnlockState). */
public abstract class PlayerControlItem {
    public final int iconRes;
    public final int titleRes;
    public final int flags;

    public PlayerControlItem(int iconRes, int titleRes, int flags) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.flags = flags;
    }
}
