package net.cj.cjhv.gs.tving.view.scaleup.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The banner pager of the older home screens; it tells its indicator of each page selection and scroll. */
public class LoopingViewPager extends ViewPager {

    /** What a banner's indicator hears from the pager. */
    public interface IndicatorPageChangeListener {
        void onPageSelected(int position);

        void onPageScrolled(int position, float positionOffset);
    }

    private IndicatorPageChangeListener indicatorListener;

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicatorListener != null) indicatorListener.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (indicatorListener != null) indicatorListener.onPageScrolled(position, positionOffset);
            }
        });
    }

    public void setIndicatorPageChangeListener(IndicatorPageChangeListener listener) {
        indicatorListener = listener;
    }
}
