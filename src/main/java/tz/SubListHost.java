package tz;

import androidx.core.widget.NestedScrollView;

/** A screen that hosts a scrolling sub list and follows how far it has scrolled. */
public interface SubListHost {

    /** Told each scroll of the sub list's scroll view. */
    interface OnSubListScrollListener {
        void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
