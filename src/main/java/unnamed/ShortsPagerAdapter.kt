package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The shorts fragment's vertical pager: one [ShortsItemFragment] page per item of [items], told
 * its index through ARG_POSITION (the item fragment reads its content at that index).
 * Callers replace [items] and announce the change themselves.
 */
class ShortsPagerAdapter(fragment: ShortsFragment) : FragmentStateAdapter(fragment) {
    var items: List<ShortsContent> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment =
        ShortsItemFragment().apply {
            arguments = Bundle().apply { putInt("ARG_POSITION", position) }
        }
}
