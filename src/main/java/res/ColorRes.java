package res;

/** The app's color resources under the names the player popup reads. */
public final class ColorRes {
    private ColorRes() {}

    public static final int accentColor = net.cj.cjhv.gs.tving.R.color.player_accent;
}
