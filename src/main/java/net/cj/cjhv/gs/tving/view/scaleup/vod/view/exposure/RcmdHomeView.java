package net.cj.cjhv.gs.tving.view.scaleup.vod.view.exposure;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;
import net.cj.cjhv.gs.tving.view.scaleup.vod.view.VodView;

/** The home section of a RCMD exposure: its name over the VOD list it names. */
public class RcmdHomeView extends VodView {
    public RcmdHomeView(ExposuresVo.Expose expose) {
        super(expose);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.scaleup_view_vod_exposure;
    }
}
