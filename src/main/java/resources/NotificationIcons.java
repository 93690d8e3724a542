package resources;

/** The app's notification icons under the names the push service reads. */
public final class NotificationIcons {
    private NotificationIcons() {}

    public static final int smallIcon = net.cj.cjhv.gs.tving.R.drawable.noti_default_icon;
}
