package net.cj.cjhv.gs.tving.view.scaleup.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of a banner (or clip) pager, each a view the subclass makes and binds. A looping adapter of more than one
 * banner repeats them, so the pager (LoopingViewPager) can be swiped past either end; its banner is the
 * page's real position.
 */
public abstract class BannerPagerAdapterBase extends PagerAdapter {
    /** Rounds of the banners a looping adapter holds. */
    static final int LOOP_ROUNDS = 1000;

    protected final Context context;
    private List<?> objects;
    private final boolean isLoop;
    /** How the subclass fades its items in; 0: no fade. */
    protected int itemFadeOption;

    public BannerPagerAdapterBase(Context context, List<?> objects, boolean isLoop) {
        this.context = context;
        this.objects = objects;
        this.isLoop = isLoop;
    }

    /** Shows these items in place of the ones held. */
    protected void setObjects(List<?> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }

    protected abstract View createView(int position, ViewGroup parent, int itemFadeOption);

    protected abstract void bindView(View view, int itemPosition, int itemFadeOption);

    /** The number of banners, each counted once. */
    public int getRealCount() {
        return objects == null ? 0 : objects.size();
    }

    boolean isLooping() {
        return isLoop && getRealCount() > 1;
    }

    /** The banner a page shows. */
    public int getRealPosition(int position) {
        return getRealCount() == 0 ? 0 : position % getRealCount();
    }

    @Override
    public int getCount() {
        return isLooping() ? getRealCount() * LOOP_ROUNDS : getRealCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createView(position, container, itemFadeOption);
        bindView(view, getRealPosition(position), itemFadeOption);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
