package net.cj.cjhv.gs.tving.view.scaleup.common;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of spacingDp between the items of a list, along its orientation (LinearLayoutManager's
 * VERTICAL puts it under each item but the last, HORIZONTAL right of each item but the last).
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int spacingPx;

    public SpacingItemDecoration(Context context, int orientation, float spacingDp) {
        this.orientation = orientation;
        this.spacingPx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingDp,
                context.getResources().getDisplayMetrics()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) return;
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.bottom = spacingPx;
        } else {
            outRect.right = spacingPx;
        }
    }
}
