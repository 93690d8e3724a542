package unnamed;

import java.util.EnumSet;

/** Which parts of the app are showing a WebView right now. */
public final class WebViewUsage {
    public static boolean initialized;
    private static final EnumSet<WebViewUser> ACTIVE = EnumSet.noneOf(WebViewUser.class);

    private WebViewUsage() {
    }

    public static synchronized void setActive(WebViewUser user, boolean active) {
        if (active) {
            ACTIVE.add(user);
        } else {
            ACTIVE.remove(user);
        }
    }
}
