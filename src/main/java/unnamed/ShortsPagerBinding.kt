/*
 * Holds typed references to the fragment_shorts views, found once by bind so callers skip repeated
 * lookups.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import net.cj.cjhv.gs.tving.R

/** View binding of layout fragment_shorts: the shorts feed's vertical pager under pull-to-refresh, its compose overlay and the header space above it. */
class ShortsPagerBinding(
    private val rootView: ConstraintLayout,
    @JvmField val composeView: ComposeView,
    @JvmField val headerView: View,
    @JvmField val layoutSwipeRefresh: SwipeRefreshLayout,
    @JvmField val shortsPlayerPager: ViewPager2,
) : ViewBinding {
    /**
     * The root is the ConstraintLayout that bind was given.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * The root is cast to ConstraintLayout and each child is found with requireViewById, so a
         * wrong or incomplete layout throws at once instead of leaving a field null.
         */
        @JvmStatic
        fun bind(view: View): ShortsPagerBinding = ShortsPagerBinding(
            view as ConstraintLayout,
            view.requireViewById(R.id.compose_view),
            view.requireViewById(R.id.header_view),
            view.requireViewById(R.id.layout_swipe_refresh),
            view.requireViewById(R.id.shorts_player_pager),
        )
    }
}
