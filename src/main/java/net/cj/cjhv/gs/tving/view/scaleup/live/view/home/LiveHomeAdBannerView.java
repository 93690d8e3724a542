/*
 * A deprecated ad banner that inflates its layout into itself and sizes an ad container to a 640
 * by 100 ratio of the screen width. The height is computed again whenever a recreate is requested.
 * Destroy does nothing.
 */
package net.cj.cjhv.gs.tving.view.scaleup.live.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.BannerView;

@Deprecated
public class LiveHomeAdBannerView extends LinearLayout implements BannerView {
    private Context context;
    private View rootView;

	private ViewGroup adContainer;

    public LiveHomeAdBannerView(Context context) {
        this(context, null);
    }

    public LiveHomeAdBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rootView = this;

        initView();
    }

    private void initView() {
        inflate(context, R.layout.scaleup_layout_live_home_ad_banner, this);

        adjustHeight();
    }

    /**
     * Acts only when both adContainer and the display metrics are non-null. The math is integer,
     * so a 1080 px wide screen gives 1080 * 100 / 640 = 168 px, with the fraction dropped.
     */
    private void adjustHeight() {
    	if(adContainer != null) {
    		DisplayMetrics metrics = CNApplication.getDisplayMetrics();
    		if (metrics != null) {
    			ViewGroup.LayoutParams params = adContainer.getLayoutParams();
    			params.width = LayoutParams.MATCH_PARENT;
    			params.height = (metrics.widthPixels * 100) / 640;	// 640x100 비율
    		}
    	}
    }

    @Override
    public void onRecreateRequested(boolean hasNewConfig) {
    	// The screen width may differ under the new configuration, so the height is worked out
    	// again.
    	adjustHeight();
    }

	@Override
	public void onDestroy() {
		
	}
}
