package net.cj.cjhv.gs.tving.common.util;

import android.content.Context;
import android.content.Intent;

import net.cj.cjhv.gs.tving.view.commonview.login.CNLoginActivity;

/** Opens the older screens' common destinations. */
public final class ContentLauncher {
    private ContentLauncher() {}

    /** The login screen. */
    public static void startLogin(Context context) {
        context.startActivity(new Intent(context, CNLoginActivity.class));
    }
}
