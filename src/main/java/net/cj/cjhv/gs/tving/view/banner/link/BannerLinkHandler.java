package net.cj.cjhv.gs.tving.view.banner.link;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ralromex.web.legacy.ScaleupWebActivity;

import net.cj.cjhv.gs.tving.common.data.CNBannerInfo;
import net.cj.cjhv.gs.tving.presentation.scheme.ScaleupSchemeActivity;

/**
 * Follows a banner's link: an app link (tvingapp://) goes to the app's scheme screen; a web link opens
 * in the app's web view (move type "C") or in the browser (move type "N"), and any other move type
 * opens nothing.
 */
public final class BannerLinkHandler {
    private BannerLinkHandler() {}

    public static void open(Context context, CNBannerInfo banner) {
        if (context == null || banner == null) return;
        String url = banner.getBannerLinkUrl();
        if (TextUtils.isEmpty(url)) return;

        Intent intent;
        if (url.startsWith("tvingapp://")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url), context, ScaleupSchemeActivity.class);
        } else if ("C".equals(banner.getBannerLinkMoveType())) {
            intent = new Intent(context, ScaleupWebActivity.class);
            intent.putExtra("setURL", url);
            intent.putExtra("setTitle", banner.getBannerTitle());
        } else if ("N".equals(banner.getBannerLinkMoveType())) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } else {
            return;
        }
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
