package net.cj.cjhv.gs.tving.view.scaleup.common;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The item decorations of the older horizontal lists. */
public final class DecorationFactory {
    private DecorationFactory() {
    }

    /** A gap of 8dp right of each item of a horizontal list but the last. */
    public static class DividerDecoration extends RecyclerView.ItemDecoration {
        private static final float SPACING_DP = 8f;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) return;
            outRect.right = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SPACING_DP,
                    view.getResources().getDisplayMetrics()));
        }
    }
}
