package res;

/** The app's drawable resources under the names the player popup reads. */
public final class DrawableRes {
    private DrawableRes() {}

    public static final int icon = net.cj.cjhv.gs.tving.R.drawable.noti_default_icon;
}
