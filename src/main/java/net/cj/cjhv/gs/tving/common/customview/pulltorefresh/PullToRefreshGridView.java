package net.cj.cjhv.gs.tving.common.customview.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class PullToRefreshGridView extends PullToRefreshAdapterViewBase<GridView> {

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        // The empty view it is given takes its place in this layout, as the list shows it only while it is in a layout.
        GridView grid = new GridView(context, attrs) {
            @Override
            public void setEmptyView(View emptyView) {
                placeEmptyView(emptyView);
                super.setEmptyView(emptyView);
            }
        };
        grid.setId(android.R.id.list);
        return grid;
    }
}
