/*
 * Holds the short-drama layout's views as fields: the ConstraintLayout root and eight children,
 * all handed to the constructor, so the caller supplies every view.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

/** View binding of layout fragment_short_drama: the short-drama pager, its compose overlays and the loading progress. */
class FragmentShortsBindingHolder(
    private val rootView: ConstraintLayout,
    @JvmField val immersiveLastEpisodeScreen: ComposeView,
    @JvmField val preloadStatusComposeView: ComposeView,
    @JvmField val progress: ConstraintLayout,
    @JvmField val shortDramaPager: ViewPager2,
    @JvmField val shortDramaScreen: ComposeView,
    @JvmField val shortDramaTopBar: ComposeView,
    @JvmField val statusbarPadding: View,
    @JvmField val topGradient: ComposeView,
) : ViewBinding {
    /**
     * Returns the root typed as ConstraintLayout, so callers need no cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
