package net.cj.cjhv.gs.tving.view.scaleup.live.view.home;

import android.content.Context;

import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;

/** The live home's FL row: the channels its exposure lists. */
public class LiveHomeFlView extends LiveHomeRowView {

    public LiveHomeFlView(Context context, ExposuresVo.Expose expose) {
        super(context, expose, 0);
    }
}
