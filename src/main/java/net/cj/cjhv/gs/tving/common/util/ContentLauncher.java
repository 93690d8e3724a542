package net.cj.cjhv.gs.tving.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ralromex.onboarding.host.OnBoardingPermissionActivity;

import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;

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
    /** The TTV page (the address the TTV status named), in the browser. */
    public static void openTtv(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The guide to the app's permissions, shown on a first start before the main screen. */
    public static void showPermissionGuide(Activity activity) {
        Intent intent = new Intent(activity, OnBoardingPermissionActivity.class);
        intent.setData(activity.getIntent().getData());
        activity.startActivity(intent);
    }

    /** The app's page in the store (the boot info's update address); a bad address throws. */
    public static void openMarket(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The app's page in Samsung Apps. */
    public static void openSamsungApps(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/" + context.getPackageName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Plays a content by its code: the player, with the type its code tells. */
    public static void launch(Activity activity, String contentCode) {
        Intent intent = new Intent(activity, CNPlayerActivity.class);
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", CNBaseContentInfo.getContentTypeByCode(contentCode));
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", contentCode);
        activity.startActivity(intent);
    }
}
