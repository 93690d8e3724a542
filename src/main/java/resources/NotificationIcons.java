package resources;

/** The app's notification icons under the names the push service reads. */
public final class NotificationIcons {
    private NotificationIcons() {}

    public static final int smallIcon = net.cj.cjhv.gs.tving.R.drawable.noti_default_icon;
    /** The push message popup's image while loading and without an image, for each skin. */
    public static final int DEFAULT = net.cj.cjhv.gs.tving.R.drawable.noti_default_icon;
    public static final int MULTI_BUTTON = net.cj.cjhv.gs.tving.R.drawable.gcm_popup_icon_multi_button;
    public static final int IMAGE = net.cj.cjhv.gs.tving.R.drawable.gcm_popup_icon_image;
}
