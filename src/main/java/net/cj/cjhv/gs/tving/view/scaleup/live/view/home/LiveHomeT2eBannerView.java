package net.cj.cjhv.gs.tving.view.scaleup.live.view.home;

import android.content.Context;

import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;

/** The live home's T2E row (the ENM channels' live talk, CNAppCategoryInfo.HOME_EXPOSE_ENM_CHANNEL): the channels its exposure lists. */
public class LiveHomeT2eBannerView extends LiveHomeRowView {

    public LiveHomeT2eBannerView(Context context, ExposuresVo.Expose expose) {
        super(context, expose, 0);
    }
}
