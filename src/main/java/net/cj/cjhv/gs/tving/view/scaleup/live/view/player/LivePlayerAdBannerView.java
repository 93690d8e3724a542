/*
 * Inflates the live player's ad banner layout into this view and applies the app's scaling. It
 * then sets the banner height from the screen width, less the container's scaled left and right
 * padding, at a 640 by 100 ratio. The height is worked out again on every ad state change, a
 * dismissal does nothing, and the stored context is released when the view is detached.
 */
package net.cj.cjhv.gs.tving.view.scaleup.live.view.player;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;

import net.cj.cjhv.gs.tving.common.util.ViewUtils;

public class LivePlayerAdBannerView extends LinearLayout implements AdBannerListener {

    private Context context;

    private ViewGroup bannerContainer;

    public LivePlayerAdBannerView(Context context) {
        this(context, null);
    }

    public LivePlayerAdBannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;

        inflateBanner();
    }

    private void inflateBanner() {
        LinearLayout.inflate(context, R.layout.scaleup_layout_live_player_ad_banner, this);

        updateBannerHeight();
    }

    private void updateBannerHeight() {
        // Scaling runs before the height is computed, and the same ViewUtils.getScale() factor
        // multiplies the padding that is subtracted below.
        ViewUtils.applyScale(this);

        if (bannerContainer != null) {
            DisplayMetrics dm = CNApplication.getDisplayMetrics();
            if (dm == null) {
                return;
            }

            // 배너의 좌우 패딩 제거
            int bannerWidthinPixels = (int) (dm.widthPixels
                                    - (bannerContainer.getPaddingLeft() * ViewUtils.getScale())
                                    - (bannerContainer.getPaddingRight() * ViewUtils.getScale()));
            // Example: a 1080-pixel screen, padding of 20 on each side and a scale of 1.5 give
            // 1080 - 30 - 30 = 1020. The height is then 1020 * 100 / 640 = 159 after integer
            // division.
            ViewGroup.LayoutParams params = this.bannerContainer.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = bannerWidthinPixels * 100 / 640;
        }
    }

    public void onAdStateChanged(boolean loaded) {
        updateBannerHeight();
    }

    public void onAdDismissed() {

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The context is only read during construction by inflateBanner, so clearing it after
        // detach leaves nothing in this class reading it.
        context = null;
    }
}
