/*
 * Binds the dibbed-programs layout to typed fields. inflate builds the tree and passes it to bind,
 * which resolves each child by id. The error-state child gets its own nested binding.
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

/** View binding of layout history_dibs_program: the dibbed-programs grid, its edit bar, loading and error views. */
class HistoryDibsProgramBinding(
    private val rootView: FrameLayout,
    @JvmField val contentContainer: LinearLayout,
    @JvmField val editButton: TextView,
    @JvmField val editBar: LinearLayout,
    @JvmField val deleteButton: TextView,
    @JvmField val filterButton: TextView,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val loadingIndicator: ProgressBar,
    @JvmField val errorState: DibsErrorStateBinding,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HistoryDibsProgramBinding {
            // Inflated detached and added afterwards only when attachToParent is true. With a null
            // parent nothing is added.
            val root = inflater.inflate(R.layout.history_dibs_program, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): HistoryDibsProgramBinding {
            // Each listed view must exist under the root. A missing one throws
            // NullPointerException naming its id's resource name.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // The root must be a FrameLayout, or the cast throws ClassCastException.
            return HistoryDibsProgramBinding(
                root as FrameLayout,
                required(R.id.content_container),
                required(R.id.edit_button),
                required(R.id.edit_bar),
                required(R.id.delete_button),
                required(R.id.filter_button),
                required(R.id.recycler_view),
                required(R.id.loading_indicator),
                DibsErrorStateBinding.bind(required(R.id.error_state)),
            )
        }
    }
}
