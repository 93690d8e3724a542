/*
 * Binds the dibbed-movies layout to typed fields. inflate builds the view tree and hands it to
 * bind, which looks up each child by id. The empty-state child is wrapped in its own binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import net.cj.cjhv.gs.tving.R

/** View binding of layout history_dibs_movie: the dibbed-movies grid, its edit bar, loading and empty views. */
class HistoryDibsMovieBinding(
    private val rootView: FrameLayout,
    @JvmField val contentLayout: LinearLayout,
    @JvmField val toggleButton: TextView,
    @JvmField val editActionsLayout: LinearLayout,
    @JvmField val secondaryButton: TextView,
    @JvmField val bulkActionButton: TextView,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val loadingView: ProgressBar,
    @JvmField val emptyState: DibsEmptyStateBinding,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HistoryDibsMovieBinding {
            // Inflates without attaching, then adds the root only when asked. A null parent with
            // attachToParent true adds nothing and throws nothing.
            val root = inflater.inflate(R.layout.history_dibs_movie, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): HistoryDibsMovieBinding {
            // Looks up a child by id and throws with the id's resource name when it is absent, so
            // a layout missing any listed view fails at bind time.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // The root is cast to FrameLayout, so binding a view of any other type throws
            // ClassCastException.
            return HistoryDibsMovieBinding(
                root as FrameLayout,
                required(R.id.content_layout),
                required(R.id.toggle_button),
                required(R.id.edit_actions_layout),
                required(R.id.secondary_button),
                required(R.id.bulk_action_button),
                required(R.id.recycler_view),
                required(R.id.loading_view),
                DibsEmptyStateBinding.bind(required(R.id.empty_state)),
            )
        }
    }
}
