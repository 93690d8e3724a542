package net.cj.cjhv.gs.tving.common.customview.pulltorefresh;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A view that refreshes when pulled down (on androidx SwipeRefreshLayout): it holds the refreshable
 * view {@code T} and tells its listener.
 */
public abstract class PullToRefreshBase<T extends View> extends SwipeRefreshLayout {

    public enum State { RESET, REFRESHING }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    /** The spinner's circle (SwipeRefreshLayout's own first child). */
    private final View indicator;
    private final android.widget.FrameLayout refreshableViewFrame;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator = getChildAt(0);
        refreshableView = createRefreshableView(context, attrs);
        // The refreshable view stands in a frame that also takes its empty view when it is given one.
        refreshableViewFrame = new android.widget.FrameLayout(context);
        refreshableViewFrame.addView(refreshableView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(refreshableViewFrame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * A fragment that recycles its views (CNUtility.recursiveRecycle) clears every background before it takes the views
     * off the window; the spinner's circle is drawn on its background when this layout leaves the window, so it gets a
     * plain one back first.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (indicator != null && indicator.getBackground() == null) {
            indicator.setBackground(new android.graphics.drawable.ShapeDrawable(new android.graphics.drawable.shapes.OvalShape()));
        }
        super.onDetachedFromWindow();
    }

    /** Whether the refreshable view can scroll up further (the pull refreshes only at its top). */
    @Override
    public boolean canChildScrollUp() {
        return refreshableView.canScrollVertically(-1);
    }

    /** Puts the empty view that the refreshable view shows while it has nothing into this layout, in the refreshable view's frame. */
    protected final void placeEmptyView(View emptyView) {
        if (emptyView == null || refreshableViewFrame == null || emptyView.getParent() == refreshableViewFrame) return;
        if (emptyView.getParent() instanceof ViewGroup) ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        refreshableViewFrame.addView(emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setOnRefreshListener(final OnRefreshListener<T> listener) {
        setOnRefreshListener(listener == null ? null : (SwipeRefreshLayout.OnRefreshListener) () -> listener.onRefresh(this));
    }

    /** Ends the refresh the pull started. */
    public final void onRefreshComplete() {
        setRefreshing(false);
    }

    public final State getState() {
        return isRefreshing() ? State.REFRESHING : State.RESET;
    }

    /** The indicator's settings; the spinner takes the label colour, labels and drawables have no place in it. */
    public final ILoadingLayout getLoadingLayoutProxy() {
        return new ILoadingLayout() {
            @Override
            public void setTextTypeface(Typeface typeface) {}

            @Override
            public void setPullLabel(CharSequence label) {}

            @Override
            public void setRefreshingLabel(CharSequence label) {}

            @Override
            public void setReleaseLabel(CharSequence label) {}

            @Override
            public void setRefreshingDrawable(Drawable drawable) {}

            @Override
            public void setLoadingDrawable(Drawable drawable) {}

            @Override
            public void setRefreshingTextColor(int argb) {
                setColorSchemeColors(argb);
            }

            @Override
            public void setLastUpdatedLabel(CharSequence label) {}
        };
    }
}
