package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.ralromex.account.my.base.MyBaseActivity

/** The pager adapter of a My screen: one page per tab entry of [activity], titled by the entry. */
@Suppress("DEPRECATION")
class TabPagerAdapter(private val activity: MyBaseActivity, fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    // A screen without tab entries has no pages.
    override fun getCount(): Int = activity.tabItems?.size ?: 0

    override fun getItem(position: Int): Fragment = activity.tabItems!![position].fragment

    override fun getPageTitle(position: Int): CharSequence = activity.tabItems!![position].title
}
