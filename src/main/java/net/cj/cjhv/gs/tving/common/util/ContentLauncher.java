package net.cj.cjhv.gs.tving.common.util;

import android.app.Activity;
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

    /** The login screen, whose closing the activity is told of with the request code. */
    public static void startLoginForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CNLoginActivity.class), requestCode);
    }
}
