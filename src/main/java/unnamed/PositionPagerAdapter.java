/*
 * Feeds a ViewPager2 one new ShortsChainItemFragment per horizontal page. Each page is tagged with
 * its own position and with the parent fragment's ARG_POSITION as its vertical position.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class PositionPagerAdapter extends FragmentStateAdapter {
    public final ShortsItemFragment parentFragment;

    public PositionPagerAdapter(ShortsItemFragment shortsPageFragment, Fragment fragment) {
        super(fragment);
        this.parentFragment = shortsPageFragment;
    }

    @Override
    public final Fragment createFragment(int position) {
        // requireArguments throws IllegalStateException when the parent has no arguments, and
        // getInt yields 0 when the key is missing.
        int verticalPosition = this.parentFragment.requireArguments().getInt("ARG_POSITION");
        ShortsChainItemFragment itemFragment = new ShortsChainItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ARG_POSITION", position);
        bundle.putInt("ARG_VERTICAL_POSITION", verticalPosition);
        itemFragment.setArguments(bundle);
        return itemFragment;
    }

    @Override
    public final int getItemCount() {
        // Integer.MAX_VALUE pages make horizontal paging effectively unbounded.
        return Integer.MAX_VALUE;
    }
}
