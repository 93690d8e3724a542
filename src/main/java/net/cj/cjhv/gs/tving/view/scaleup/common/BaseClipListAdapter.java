package net.cj.cjhv.gs.tving.view.scaleup.common;

import android.content.Context;

import java.util.List;

import net.cj.cjhv.gs.tving.common.data.CNSMRClipInfo;

/** Pages of a clip pager (LoopingViewPager), each a view the subclass makes and binds; an infinite one loops. */
public abstract class BaseClipListAdapter extends BannerPagerAdapterBase {

    public BaseClipListAdapter(Context context, List<CNSMRClipInfo> items, boolean infinite) {
        super(context, items, infinite);
    }

    public void setItems(List<CNSMRClipInfo> items) {
        setObjects(items);
    }
}
