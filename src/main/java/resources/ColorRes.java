package resources;

/** The app's color resources under the names the push service reads. */
public final class ColorRes {
    private ColorRes() {}

    public static final int notificationColor = net.cj.cjhv.gs.tving.R.color.push_notification;
    /** The push message popup's background when the message turned the screen on, and otherwise. */
    public static final int WAKED = net.cj.cjhv.gs.tving.R.color.gcm_popup_waked;
    public static final int DEFAULT = net.cj.cjhv.gs.tving.R.color.gcm_popup_default;
}
