/*
 * Sizes an ad banner container to the full width, with a height proportional to the screen width.
 * The size is computed at construction and again whenever the screen mode changes. refresh does
 * nothing.
 */
package net.cj.cjhv.gs.tving.view.scaleup.clip.view.channel_home;

import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.cj.cjhv.gs.tving.CNApplication;
public class ClipChannelHomeAdBannerView extends LinearLayout implements AdBannerListener {
    private Context context;
    private ViewGroup container;

    public ClipChannelHomeAdBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        init();
    }

    private void init() {
        updateBannerHeight();
    }

    /**
     * 배너 높이 업데이트
     */
    private void updateBannerHeight() {
        // Leaves the size unchanged when there is no container or no display metrics.
        if (container == null) {
            return;
        }

        DisplayMetrics metrics = CNApplication.getDisplayMetrics();
        if (metrics == null) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is 100/640 of the screen width; for example, 1080 pixels wide gives
        // 1080*100/640 = 168, since integer division drops the .75.
        layoutParams.height = metrics.widthPixels * 100 / 640;
    }

    public void refresh() {
    }

    @Override
    public void onScreenModeChanged(boolean visible) {
        // Recomputes the height because the screen width may have changed.
        updateBannerHeight();
    }
}
