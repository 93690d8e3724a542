package net.cj.cjhv.gs.tving.common.customview.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // The empty view it is given takes its place in this layout, as the list shows it only while it is in a layout.
        ListView list = new ListView(context, attrs) {
            @Override
            public void setEmptyView(View emptyView) {
                placeEmptyView(emptyView);
                super.setEmptyView(emptyView);
            }
        };
        list.setId(android.R.id.list);
        // The list's first row is the pull indicator's place, a header that is not selectable (callers count it in positions).
        list.addHeaderView(new android.widget.FrameLayout(context), null, false);
        return list;
    }
}
