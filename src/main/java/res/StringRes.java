package res;

/** The app's string resources under the names the player popup reads. */
public final class StringRes {
    private StringRes() {}

    public static final int popupTitle = net.cj.cjhv.gs.tving.R.string.player_popup_title;
    public static final int popupText = net.cj.cjhv.gs.tving.R.string.player_popup_text;
}
