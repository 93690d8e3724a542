/*
 * Sizes a banner container to the screen width at a 640 by 100 ratio, once at construction and
 * again each time the ad state changes. An ad being dismissed changes nothing.
 */
package net.cj.cjhv.gs.tving.view.scaleup.kids.view.parent;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;

public class KidsHomeAdBannerView extends LinearLayout implements AdBannerListener {

    private ViewGroup bannerContainer;

    public KidsHomeAdBannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    private void init() {
        updateBannerHeight();
    }

    private void updateBannerHeight() {
        if (bannerContainer != null) {
            DisplayMetrics dm = CNApplication.getDisplayMetrics();
            if (dm == null) {
                return;
            }

            ViewGroup.LayoutParams params = this.bannerContainer.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The height follows a 640 by 100 ratio of the full screen width. For example, a
            // 1080-pixel-wide screen gives 1080 * 100 / 640 = 168 pixels, because integer division
            // drops the .75.
            params.height = dm.widthPixels * 100 / 640;
            this.bannerContainer.setLayoutParams(params);
        }
    }

    public void onAdStateChanged(boolean loaded) {
        updateBannerHeight();
    }

    public void onAdDismissed() {

    }
}
