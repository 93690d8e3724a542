/*
 * Plain RecyclerView subclass for XML inflation, with no added behaviour.
 */
package net.cj.cjhv.gs.tving.view.scaleup.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Its type matters to SwipeViewPager.canScroll, which reports any shown instance as scrollable.
 */
public class HomeHorizontalRecyclerView extends RecyclerView {

    public HomeHorizontalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeHorizontalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
