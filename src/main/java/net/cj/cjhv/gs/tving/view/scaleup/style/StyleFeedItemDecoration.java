/*
 * Adds a 12 dp gap below each row of a style feed list except the last. Header rows are counted as
 * rows.
 */
package net.cj.cjhv.gs.tving.view.scaleup.style;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.common.util.ViewUtils;

/** The gap under each feed of a style feed list but the last. */
public class StyleFeedItemDecoration extends RecyclerView.ItemDecoration {
    private final StyleFeedAdapter adapter;

    public StyleFeedItemDecoration(StyleFeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get the gap and position 4 gets none. A view with no
        // adapter position, such as one being removed, also gets none.
        if (position != RecyclerView.NO_POSITION && position < adapter.getItemCount() - 1) {
            outRect.bottom = (int) ViewUtils.dpToPx(view.getContext(), 12f);
        }
    }
}
