package resources;

/** The app's color resources under the names the push service reads. */
public final class ColorRes {
    private ColorRes() {}

    public static final int notificationColor = net.cj.cjhv.gs.tving.R.color.push_notification;
}
