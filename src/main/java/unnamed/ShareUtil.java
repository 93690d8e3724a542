package unnamed;

import android.content.Context;
import android.content.Intent;

import kotlin.text.Regex;

/**
 * The share helper for links of the app's own scheme: such a link is handed to this app (its
 * scheme screen), not to another app that might claim the scheme.
 */
public final class ShareUtil {
    /** A link of the app's own scheme. */
    public static final Regex LINK_PATTERN = new Regex("^mediaapp://.+");

    private ShareUtil() {
    }

    public static void launch(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ExternalIntents.openExternal(context, intent);
    }
}
