/*
 * Binds the views of one short-drama episode page. inflate builds the layout and hands its root to
 * bind. bind looks up the cover image, aspect-ratio frame, subtitle view and video surface by id,
 * and fails at once if any of them is missing.
 */
package unnamed

import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.SubtitleView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import net.cj.cjhv.gs.tving.R

/** View binding of layout fragment_short_drama_item: one short-drama episode page (surface, cover, subtitles). */
class ShortDramaItemBinding(
    private val rootView: ConstraintLayout,
    @JvmField val coverImage: ImageView,
    @JvmField val ratioLayout: AspectRatioFrameLayout,
    @JvmField val subtitleView: SubtitleView,
    @JvmField val surfaceView: SurfaceView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ShortDramaItemBinding {
            // Inflated unattached so that the layout root itself comes back; inflating with
            // attachment would return the parent instead.
            val root = inflater.inflate(R.layout.fragment_short_drama_item, parent, false)
            // With a null parent nothing is attached, even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): ShortDramaItemBinding {
            // The exception message carries the resource name of the missing id.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return ShortDramaItemBinding(
                root as ConstraintLayout,
                required(R.id.cover_image),
                required(R.id.ratio_layout),
                required(R.id.subtitle_view),
                required(R.id.surface_view),
            )
        }
    }
}
