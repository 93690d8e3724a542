package net.cj.cjhv.gs.tving.view.scaleup.common;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps of spacingDp between the columns and rows of a grid: each column gives up its share of
 * the gaps, and every row but the first is pushed down by one gap. Without a span count, the
 * parent's GridLayoutManager gives it; without a spacing, the grids' 8dp.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private static final float DEFAULT_SPACING_DP = 8f;

    private final int spanCount;
    private final float spacingDp;

    public GridSpacingDecoration() {
        this(null, 0, DEFAULT_SPACING_DP);
    }

    public GridSpacingDecoration(Context context, int spanCount, float spacingDp) {
        this.spanCount = spanCount;
        this.spacingDp = spacingDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int spans = spanCount;
        if (spans <= 0) {
            RecyclerView.LayoutManager manager = parent.getLayoutManager();
            spans = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        }
        int spacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingDp,
                view.getResources().getDisplayMetrics()));
        int column = position % spans;
        outRect.left = column * spacing / spans;
        outRect.right = spacing - (column + 1) * spacing / spans;
        if (position >= spans) outRect.top = spacing;
    }
}
