/*
 * Snaps a linear list so the item nearest the start or end edge lines up with that edge after
 * padding. For CENTER gravity, or a layout manager that is not a LinearLayoutManager, it falls
 * back to LinearSnapHelper's centring. A scroll listener attached with the helper reports the
 * snapped position through onSnapStart when a drag begins. It reports the position to the listener
 * when the list comes to rest, and passes on every scroll's dx. Both reports reuse findSnapView,
 * so they follow the same gravity and last-item rule as the snapping itself.
 */
package net.cj.cjhv.gs.tving.view.commonview.commonRecyclerView;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Snaps a list's items to the start, end or centre edge that its gravity names, and tells its listener where a scroll came to rest. */
public class SnapHelper extends LinearSnapHelper {
    public interface SnapHelperListener {
        void onSnapped(int position);

        void onScrolled(int dx);
    }

    private int gravity;
    private final boolean snapLastItem;
    private final SnapHelperListener listener;
    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView view, int state) {
            // A drag reports the item that was snapped before the finger moved; subclasses hear it
            // through onSnapStart.
            if (state == RecyclerView.SCROLL_STATE_DRAGGING) onSnapStart(snappedPosition());
            if (state == RecyclerView.SCROLL_STATE_IDLE) {
                int position = snappedPosition();
                // Nothing is reported when findSnapView picks no view, as when the last item is
                // fully shown and snapLastItem is false.
                if (position != RecyclerView.NO_POSITION && listener != null) listener.onSnapped(position);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
            if (listener != null) listener.onScrolled(dx);
        }
    };

    public SnapHelper(int gravity, boolean snapLastItem, SnapHelperListener listener) {
        this.gravity = gravity;
        this.snapLastItem = snapLastItem;
        this.listener = listener;
    }

    protected void onSnapStart(int position) {}

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public void attachToRecyclerView(RecyclerView view) {
        // The listener leaves the old list first, so only the attached list reports; passing null
        // detaches it.
        if (recyclerView != null) recyclerView.removeOnScrollListener(scrollListener);
        recyclerView = view;
        if (view != null) view.addOnScrollListener(scrollListener);
        super.attachToRecyclerView(view);
    }

    private boolean toEnd() {
        // Any other gravity, START, TOP and LEFT included, measures from the start edge.
        return gravity == Gravity.END || gravity == Gravity.BOTTOM || gravity == Gravity.RIGHT;
    }

    private static OrientationHelper helper(RecyclerView.LayoutManager manager) {
        return manager.canScrollHorizontally() ? OrientationHelper.createHorizontalHelper(manager) : OrientationHelper.createVerticalHelper(manager);
    }

    private int distance(View view, OrientationHelper helper) {
        // Signed gap between the item's edge and the padded list edge. At START gravity, an item
        // starting at 40 with start padding 16 gives 24, so the list scrolls 24 further to align
        // it.
        return toEnd() ? helper.getDecoratedEnd(view) - helper.getEndAfterPadding() : helper.getDecoratedStart(view) - helper.getStartAfterPadding();
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager manager, @NonNull View target) {
        if (gravity == Gravity.CENTER) return super.calculateDistanceToFinalSnap(manager, target);
        int[] out = new int[2];
        // Only the scrolling axis gets a distance: index 0 when horizontal, index 1 when vertical,
        // and the other stays 0.
        out[manager.canScrollHorizontally() ? 0 : 1] = distance(target, helper(manager));
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager manager) {
        if (gravity == Gravity.CENTER || !(manager instanceof LinearLayoutManager)) return super.findSnapView(manager);
        LinearLayoutManager linear = (LinearLayoutManager) manager;
        // Once the last item is fully in view the list rests where it is, unless the last item snaps too.
        if (!snapLastItem && linear.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) return null;
        OrientationHelper helper = helper(manager);
        View closest = null;
        int best = Integer.MAX_VALUE;
        // Picks the laid-out child with the smallest absolute distance; on a tie the earlier child
        // wins.
        for (int i = 0; i < manager.getChildCount(); i++) {
            View child = manager.getChildAt(i);
            int d = Math.abs(distance(child, helper));
            if (d < best) {
                best = d;
                closest = child;
            }
        }
        return closest;
    }

    private int snappedPosition() {
        if (recyclerView == null || recyclerView.getLayoutManager() == null) return RecyclerView.NO_POSITION;
        View view = findSnapView(recyclerView.getLayoutManager());
        return view == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(view);
    }
}
