/*
 * The refreshable view is an ObservableScrollView, so callers can cast getRefreshableView() to it
 * and set a ScrollViewListener that hears every change of the scroll offset.
 */
package net.cj.cjhv.gs.tving.common.customview.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** Pull-to-refresh around a scroll view that reports its scrolling. */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    /**
     * x and y are the new scroll offsets, oldx and oldy the previous ones, in pixels.
     */
    public interface ScrollViewListener {
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    /** A ScrollView that tells its listener each scroll change. */
    public static class ObservableScrollView extends ScrollView {
        /**
         * Null until set; with none set, a scroll change is handled only by the ScrollView.
         */
        private ScrollViewListener listener;

        public ObservableScrollView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setScrollViewListener(ScrollViewListener listener) {
            this.listener = listener;
        }

        @Override
        protected void onScrollChanged(int x, int y, int oldx, int oldy) {
            // super runs first, so the ScrollView has finished its own handling before the
            // listener hears of the change.
            super.onScrollChanged(x, y, oldx, oldy);
            if (listener != null) listener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ObservableScrollView scrollView = new ObservableScrollView(context, attrs);
        // An id lets the framework save and restore the view's state; generateViewId gives one
        // that does not clash with the ids built from resources.
        scrollView.setId(android.view.View.generateViewId());
        return scrollView;
    }
}
