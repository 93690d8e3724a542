package net.cj.cjhv.gs.tving.view.scaleup.live.view.home;

import android.content.Context;

import net.cj.cjhv.gs.tving.view.scaleup.live.LiveHomeFragment;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;

/** The live home's T2N row (other channels' live talk, CNAppCategoryInfo.HOME_EXPOSE_OTHER_CHANNEL): its channels, at most count. */
public class LiveHomeT2nView extends LiveHomeRowView {
    private LiveHomeFragment liveHomeFragment;

    public LiveHomeT2nView(Context context, ExposuresVo.Expose expose) {
        this(context, expose, 0);
    }

    public LiveHomeT2nView(Context context, ExposuresVo.Expose expose, int count) {
        super(context, expose, count);
    }

    public void setLiveHomeFragment(LiveHomeFragment fragment) {
        liveHomeFragment = fragment;
    }

    /** Asks for the channels again (the home's filter changed). */
    public void updateFilterButton() {
        refresh();
    }

    public void refresh() {
        loadData();
    }
}
