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

    /** The live channel list at the tab of the index (its "pagerNumber"). */
    public static void openChannel(Activity activity, int index) {
        Intent intent = new Intent(activity, net.cj.cjhv.gs.tving.view.channellist.CNChannelListActivity.class);
        intent.putExtra("pagerNumber", index);
        activity.startActivity(intent);
    }

    /** A program or movie genre's list (the category as its "data"). */
    public static void openCategory(Activity activity, net.cj.cjhv.gs.tving.common.data.CNAppCategoryInfo info) {
        activity.startActivity(new Intent(activity, net.cj.cjhv.gs.tving.view.genreList.CNGenreListActivity.class).putExtra("data", info));
    }

    /** The magazine list of the category (its "data"). */
    public static void openMagazine(Activity activity, net.cj.cjhv.gs.tving.common.data.CNAppCategoryInfo info) {
        activity.startActivity(new Intent(activity, net.cj.cjhv.gs.tving.view.genreList.magazine.CNMagazineListActivity.class).putExtra("data", info));
    }

    /** The baseball main screen, on the team's page when a team code is given; clearTop brings an open one to the front. */
    public static void openBaseball(Context context, String teamCode, boolean clearTop) {
        Intent intent = new Intent(context, net.cj.cjhv.gs.tving.view.baseballList.baseballMain.CNBaseballMainActivity.class);
        if (teamCode != null) intent.putExtra("INTENT_PARAM_TEAM_CODE", teamCode);
        if (clearTop) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /** The pick clip screen, on the tag when one is given. */
    public static void openPickClip(Context context, String tag) {
        Intent intent = new Intent(context, net.cj.cjhv.gs.tving.view.pickclip.CNPickClipActivity.class);
        if (tag != null) intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    /** The kids main screen. */
    public static void openKids(Activity activity) {
        activity.startActivity(new Intent(activity, net.cj.cjhv.gs.tving.view.kids.main.CNKidsMainActivity.class));
    }

    /** A channel's page in the web screen, under its name. */
    public static void openChannelUrl(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity.class);
        intent.putExtra("setURL", url);
        intent.putExtra("setTitle", title);
        activity.startActivity(intent);
    }

    /** An address in the browser. */
    public static void openUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The settings screen. */
    public static void openSetting(Activity activity) {
        activity.startActivity(new Intent(activity, net.cj.cjhv.gs.tving.view.commonview.setting.CNSettingActivity.class));
    }

    /** The usage guide. */
    public static void openUtilize(Activity activity) {
        activity.startActivity(new Intent(activity, net.cj.cjhv.gs.tving.view.commonview.setting.CNSettingInfoUseActivity.class));
    }

    /** The events. */
    public static void openEvent(Activity activity) {
        activity.startActivity(new Intent(activity, net.cj.cjhv.gs.tving.view.commonview.event.CNEventActivity.class));
    }

    /** The broadcast schedule (the EPG). */
    public static void openSchedule(Activity activity) {
        activity.startActivity(new Intent(activity, net.cj.cjhv.gs.tving.view.commonview.epg.CNEPGActivity.class));
    }
}
