package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * The event screen's page listener: a page change goes on to the pager's default handling; the
 * screen itself reacts to nothing beyond the selected tab that the pager shows.
 */
public final class PagerContent extends ViewPager.SimpleOnPageChangeListener {
    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
    }
}
