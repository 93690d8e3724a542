package net.cj.cjhv.gs.tving.view.scaleup.vod;

import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity;

/** The base of the older VOD screens: tells the screen when its orientation changes. */
public abstract class VodBaseActivity extends BaseScaleupActivity {

    /** The screen was laid out again in the orientation isLandscape tells. */
    protected void onOrientationChanged(boolean isLandscape) {
    }

    @Override
    protected void onLayoutChanged(boolean isPortrait) {
        onOrientationChanged(!isPortrait);
    }
}
