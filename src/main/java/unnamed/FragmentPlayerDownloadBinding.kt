/*
 * Holds the offline player layout's views as fields, each found once by id. inflate builds the
 * layout unattached, optionally adds it to the parent, then passes the root to bind. bind looks up
 * each of the seven child views and throws a NullPointerException with the resource name of the
 * first one it cannot find.
 */
package unnamed

import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.SubtitleView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import net.cj.cjhv.gs.tving.R

/** View binding of layout fragment_player_download: the offline player's surface, subtitles and controller overlays. */
class FragmentPlayerDownloadBinding(
    private val rootView: ConstraintLayout,
    @JvmField val controllerCompose: ComposeView,
    @JvmField val controllerTableTopCompose: ComposeView,
    @JvmField val endGuideline: Guideline,
    @JvmField val ratioLayout: AspectRatioFrameLayout,
    @JvmField val startGuideline: Guideline,
    @JvmField val subtitleView: SubtitleView,
    @JvmField val surfaceView: SurfaceView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPlayerDownloadBinding {
            // With attachToParent false, inflate returns the layout's own root instead of the
            // parent, which bind then casts to ConstraintLayout.
            val root = inflater.inflate(R.layout.fragment_player_download, parent, false)
            // A null parent skips the add even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): FragmentPlayerDownloadBinding {
            // findChildViewById searches only under root; a null result becomes an exception whose
            // message carries the id's full resource name.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return FragmentPlayerDownloadBinding(
                root as ConstraintLayout,
                required(R.id.controller_compose),
                required(R.id.controller_table_top_compose),
                required(R.id.end_guideline),
                required(R.id.ratio_layout),
                required(R.id.start_guideline),
                required(R.id.subtitle_view),
                required(R.id.surface_view),
            )
        }
    }
}
