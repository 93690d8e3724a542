package unnamed;

/** An entry of the player's settings menu: its icon, its title and its key. */
public abstract class PlayerMenuItem {
    public final int iconResId;
    public final int titleResId;
    public final int key;

    public PlayerMenuItem(int iconResId, int titleResId, int key) {
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.key = key;
    }
}
