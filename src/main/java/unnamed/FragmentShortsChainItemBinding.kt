/*
 * Holds one shorts chain page's views as fields, each found once by id. inflate builds the layout
 * unattached, optionally adds it to the parent, and passes the root to bind. bind resolves each of
 * the four children, throwing a NullPointerException that names any missing id's resource.
 */
package unnamed

import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import net.cj.cjhv.gs.tving.R

/** View binding of layout fragment_shorts_chain_item: one page of a shorts chain (surface, cover, the chain's compose screen). */
class FragmentShortsChainItemBinding(
    private val rootView: ConstraintLayout,
    @JvmField val coverImage: ImageView,
    @JvmField val ratioLayout: AspectRatioFrameLayout,
    @JvmField val shortsChainScreen: ComposeView,
    @JvmField val surfaceView: SurfaceView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentShortsChainItemBinding {
            // Inflating unattached returns the layout's own root, which bind casts to
            // ConstraintLayout.
            val root = inflater.inflate(R.layout.fragment_shorts_chain_item, parent, false)
            // A null parent skips the add even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): FragmentShortsChainItemBinding {
            // Only views under root are searched; a null result stops the bind with the id's
            // resource name.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return FragmentShortsChainItemBinding(
                root as ConstraintLayout,
                required(R.id.cover_image),
                required(R.id.ratio_layout),
                required(R.id.shorts_chain_screen),
                required(R.id.surface_view),
            )
        }
    }
}
