/*
 * Sizes a banner container to fill its parent's width, with a height of 100/640 of the screen
 * width. This runs once at construction and again on each screen-mode change, and does nothing
 * while the container or the display metrics are missing.
 */
package net.cj.cjhv.gs.tving.view.scaleup.clip.view.home;

import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import net.cj.cjhv.gs.tving.CNApplication;
public class ClipHomeAdBannerView extends LinearLayout implements AdBannerListener {

    private Context context;

    private ViewGroup bannerContainer;


    public ClipHomeAdBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {

        resizeBanner();
    }

    @Override
    public void onScreenModeChanged(boolean modeChanged) {
        resizeBanner();
    }

    public void release() {

    }

    private void resizeBanner()
    {
        ViewGroup.LayoutParams params;
        DisplayMetrics dm;
        if (null == bannerContainer) return;

        dm = CNApplication.getDisplayMetrics();
        if (null == dm) return;

        params = bannerContainer.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Integer math truncates: a 1080-pixel-wide screen gives 1080 * 100 / 640 = 168 px.
        params.height = dm.widthPixels * 100 / 640;
    }

}
