package net.cj.cjhv.gs.tving.view.scaleup.live.view.home;

import android.content.Context;

import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;

/** The live home's CR row (also the live player's CRT rows): the channels its exposure lists. */
public class LiveHomeCrView extends LiveHomeRowView {

    public LiveHomeCrView(Context context, ExposuresVo.Expose expose) {
        super(context, expose, 0);
    }
}
