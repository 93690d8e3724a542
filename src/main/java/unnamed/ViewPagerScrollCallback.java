/*
 * Connects a ViewPager2 in ShortsItemFragment to the feed view model. At idle the pager's input is
 * re-enabled, the current item is stored as the index and CollectSuspendLambda kind 4 is launched.
 * Dragging launches kind 3, and any other scroll state is ignored. Each page selection sends the
 * new position, together with the shorts playback position read at that moment, to updatePosition.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerScrollCallback extends ViewPager2.OnPageChangeCallback {
    public final ShortsItemFragment host;
    public final ViewPager2 pager;

    public ViewPagerScrollCallback(ShortsItemFragment shortsItemFragment, ViewPager2 viewPager2) {
        this.host = shortsItemFragment;
        this.pager = viewPager2;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        ShortsItemFragment fragment = this.host;
        ViewPager2 viewPager2 = this.pager;
        // Input is disabled while settling and re-enabled only at idle, so the user cannot start a
        // new drag mid-settle.
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            viewPager2.setUserInputEnabled(true);
            // setIndex runs before the launch, on the callback's thread.
            fragment.getFeedViewModel().setIndex(viewPager2.getCurrentItem());
            ChannelListViewModel feedViewModel = fragment.getFeedViewModel();
            CoroutineLauncher.launch(ColorUtils.getViewModelScope(feedViewModel), null, null, new CollectSuspendLambda(feedViewModel, null, 4), 3);
        } else if (state != ViewPager2.SCROLL_STATE_DRAGGING) {
            // Only the three known scroll states are handled. Any other value returns without
            // changes.
            if (state != ViewPager2.SCROLL_STATE_SETTLING) {
                return;
            }
            viewPager2.setUserInputEnabled(false);
        } else {
            ChannelListViewModel feedViewModel2 = fragment.getFeedViewModel();
            CoroutineLauncher.launch(ColorUtils.getViewModelScope(feedViewModel2), null, null, new CollectSuspendLambda(feedViewModel2, null, 3), 3);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        ShortsItemFragment fragment = this.host;
        ChannelListViewModel feedViewModel = fragment.getFeedViewModel();
        // The playback position's value must be a Number. It is read when the page is selected,
        // not when it was last played.
        long longValue = ((Number) fragment.getShortsViewModel().playbackPosition.getValue()).longValue();
        feedViewModel.updatePosition(position, longValue);
    }
}
