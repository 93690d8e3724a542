package net.cj.cjhv.gs.tving.view.scaleup.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The banner pager of the older home screens; it tells its indicator of each page selection and scroll (by the
 * banner's position when a BannerPagerAdapterBase repeats its banners).
 */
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
                if (indicatorListener != null) indicatorListener.onPageSelected(realPosition(position));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (indicatorListener != null) indicatorListener.onPageScrolled(realPosition(position), positionOffset);
            }
        });
    }

    /** A looping adapter starts in the middle of its rounds, on its first banner. */
    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof BannerPagerAdapterBase && ((BannerPagerAdapterBase) adapter).isLooping()) {
            BannerPagerAdapterBase banners = (BannerPagerAdapterBase) adapter;
            setCurrentItem(banners.getRealCount() * (BannerPagerAdapterBase.LOOP_ROUNDS / 2), false);
        }
    }

    private int realPosition(int position) {
        PagerAdapter adapter = getAdapter();
        return adapter instanceof BannerPagerAdapterBase ? ((BannerPagerAdapterBase) adapter).getRealPosition(position) : position;
    }

    public void setIndicatorPageChangeListener(IndicatorPageChangeListener listener) {
        indicatorListener = listener;
    }
}
