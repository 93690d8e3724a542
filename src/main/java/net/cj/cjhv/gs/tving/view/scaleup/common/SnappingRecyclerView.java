/*
 * RecyclerView that settles on the item nearest an anchor line after a drag or a slow fling and
 * reports that item to a SnapListener. XML attributes set the orientation, anchor, scroller speed
 * and fling threshold and are pushed into its own CenterLayoutManager, whose smooth scroller
 * aligns the chosen item the same way findSnapPosition measures it. onScrollStateChanged and fling
 * both pick the target with findSnapPosition, remember it in lastSnappedPosition and call
 * onSnapped only when it changes.
 */
package net.cj.cjhv.gs.tving.view.scaleup.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.R;

public class SnappingRecyclerView extends RecyclerView {

    /**
     * Starts at 0, so the first time the list settles on position 0 no onSnapped is reported.
     */
    private int lastSnappedPosition;
    private boolean userScrolled;
    private SnapListener listener;
    /**
     * 0 means vertical and any other value means horizontal, both here and in the layout manager.
     */
    private int orientation;
    private int anchor;
    private float speed;
    private int flingThreshold;
    private CenterLayoutManager layoutManager;

    /* Take the user-defined attributes into account */
    private void readAttributes(Context context, AttributeSet attributeSet) {
        // Index 0 is the anchor, 1 the fling threshold, 2 the orientation and 3 the speed. The
        // defaults are center anchor, vertical, speed -1 (which CenterLayoutManager replaces with
        // its 100) and threshold 1000.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.SnappingRecyclerView, 0, 0);

        /* Orientation, anchor, speed and fling threshold */
        try {
            orientation = ta.getInt(2, 0);
            anchor = ta.getInt(0, 0);
            speed = ta.getFloat(3, -1);
            flingThreshold = ta.getInt(1, 1000);
        } finally {
            ta.recycle();
        }

        // Replaces any existing layout manager, so the anchor used to measure a snap matches the
        // one used to scroll there.
        layoutManager = new CenterLayoutManager(getContext());
        layoutManager.setOrientation(orientation == 0 ? VERTICAL : HORIZONTAL);
        layoutManager.setAnchor(anchor);
        layoutManager.setSpeedPerPixel(speed);
        setLayoutManager(layoutManager);
    }

    public SnappingRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        readAttributes(context, attributeSet);
    }

    public SnappingRecyclerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        readAttributes(context, attributeSet);
    }

    /**
     * Scans the visible positions for the child whose snap point lies nearest the anchor offset,
     * and a tie keeps the earlier position. For example, with height 1000, a center anchor and
     * offset 500, child centers at 200, 600 and 1100 give differences of 300, -100 and -600, so
     * the middle child wins.
     */
    private int findSnapPosition() {
        final LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
        final int snapOffset = getSnapOffset(orientation, anchor);

        /* Right most position to consider */
        final int rightMostPos = lm.findLastVisibleItemPosition();

        /* Left most position currently on screen */
        final int leftMostPos = lm.findFirstVisibleItemPosition();

        /* Initialize holders */
        int snapPosition = leftMostPos;
        final View firstChild = lm.findViewByPosition(snapPosition);
        // If the first view is missing, its distance is the whole offset, so any visible child
        // nearer than that replaces it.
        int distance = snapOffset - (firstChild != null ? getViewSnapPosition(firstChild, orientation, anchor) : 0);

        /* Find the closest winner */
        for (int i = leftMostPos + 1; i <= rightMostPos; i++) {

            /* Fetch the child at this position */
            final View child = lm.findViewByPosition(i);

            /* Distance between the child's snap point and the snap offset */
            final int pos = getViewSnapPosition(child, orientation, anchor);
            final int diff = snapOffset - pos;

            if (Math.abs(diff) < Math.abs(distance)) {
                distance = diff;
                snapPosition = i;
            }
        }

        return snapPosition;
    }

    /**
     * Measured in this view's own coordinates, the same frame as the children's getTop and
     * getLeft, with padding ignored; a 1080-wide horizontal list with a center anchor gives 540.
     */
    private int getSnapOffset(int orientation, int anchor) {
        switch (anchor) {
            case 1: // Beginning edge
                return 0;
            case 2: // Ending edge
                return (orientation == 0 ? getHeight() : getWidth());
            default: // Center
                return (orientation == 0 ? getHeight() : getWidth()) / 2;
        }
    }

    private int getViewSnapPosition(View v, int orientation, int anchor) {
        switch (anchor) {
            case 1: // Beginning edge
                return (orientation == 0 ? v.getTop() : v.getLeft());
            case 2: // Ending edge
                return (orientation == 0 ? v.getBottom() : v.getRight());
            default: // Center
                return (orientation == 0 ? v.getTop() + v.getHeight() / 2 : v.getLeft() + v.getWidth() / 2);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);

        if (state == RecyclerView.SCROLL_STATE_DRAGGING)
            userScrolled = true;

        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // Despite its name, the value is an adapter position.
            final int distance = findSnapPosition();

            // Same position as last time causes no callback and is re-aligned only after a user
            // drag, avoiding snap loops.
            if (distance != lastSnappedPosition) {
                lastSnappedPosition = distance;
                smoothScrollToPosition(distance);

                if (getListener() != null)
                    getListener().onSnapped(distance);
            } else if (userScrolled) {
                smoothScrollToPosition(distance);
            }
            // Cleared on every idle state so that a programmatic scroll which settles later does
            // not count as a drag.
            userScrolled = false;
        }
    }

    @Override
    public void scrollToPosition(final int adapterPosition) {
        super.scrollToPosition(adapterPosition);

        // The jump only brings the item on screen; the posted smooth scroll runs after that layout
        // and moves the item onto the anchor.
        this.post(new Runnable() {
            @Override
            public void run() {
                smoothScrollToPosition(adapterPosition);
            }
        });
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);

        if (getListener() != null)
            getListener().onScrolled(dx, dy);
    }

    public int getAnchor() {
        return anchor;
    }

    public SnapListener getListener() {
        return (listener == null ? null : listener);
    }

    public int getOrientation() {
        return orientation;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // RecyclerView.HORIZONTAL is 0, which this class's orientation uses for vertical, so a
        // vertical list tests velocityY. With a threshold of 1000, an 800 px/s fling is consumed
        // here and snaps at once, while a 3000 px/s fling runs normally and snaps when the list
        // goes idle.
        if (Math.abs((orientation == HORIZONTAL ? velocityY : velocityX)) < flingThreshold) {
            final int distance = findSnapPosition();

            if (distance != lastSnappedPosition) {
                lastSnappedPosition = distance;
                smoothScrollToPosition(distance);

                if (getListener() != null) {
                    getListener().onSnapped(distance);
                }
            } else {
                // Unlike the idle path, this path re-aligns an unchanged position without checking
                // for a drag.
                smoothScrollToPosition(distance);
            }
            userScrolled = false;

            return (true);
        } else {
            return super.fling(velocityX, velocityY);
        }
    }

    public void setAnchor(int anchor) {
        // Unchanged values are skipped; otherwise the layout manager gets the new value so its
        // scroller aligns to the same anchor that findSnapPosition measures.
        if (this.anchor != anchor) {
            this.anchor = anchor;
            layoutManager.setAnchor(anchor);
            requestLayout();
        }
    }

    public void setListener(SnapListener listener) {
        this.listener = listener;
    }

    public void setOrientation(int orientation) {
        if (this.orientation != orientation) {
            this.orientation = orientation;
            layoutManager.setOrientation(orientation == 0 ? VERTICAL : HORIZONTAL);
            requestLayout();
        }
    }

    /**
     * A listener interface for snapping events.
     */
    public interface SnapListener {
        void onSnapped(int position);
        void onScrolled(int dx, int dy);
    }
}
