/*
 * Holds one shorts page's views as fields: the ConstraintLayout root and seven child views, all
 * passed in through the constructor, so whoever builds it supplies every view.
 */
package unnamed

import android.view.SurfaceView
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

/** View binding of layout fragment_shorts_item: one shorts page (player surface, cover, chain pager, compose overlays). */
class FragmentShortsBinding(
    private val rootView: ConstraintLayout,
    @JvmField val coverImage: ImageView,
    @JvmField val ratioLayout: AspectRatioFrameLayout,
    @JvmField val shortsChainPager: ViewPager2,
    @JvmField val shortsChainSeekBar: ComposeView,
    @JvmField val shortsScreen: ComposeView,
    @JvmField val surfaceView: SurfaceView,
    @JvmField val textDebug: AppCompatTextView,
) : ViewBinding {
    /**
     * Narrows the ViewBinding return type, so callers get a ConstraintLayout without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
