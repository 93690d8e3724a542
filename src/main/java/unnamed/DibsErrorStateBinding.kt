/*
 * Wraps the error-state layout's LinearLayout root with its title, message and retry views; bind
 * resolves every child by id before constructing.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import net.cj.cjhv.gs.tving.R

/** View binding of layout history_dibs_error: the dibbed-programs tab's failed-load view, with a retry button. */
class DibsErrorStateBinding(
    private val rootView: LinearLayout,
    @JvmField val titleView: TextView,
    @JvmField val messageView: TextView,
    @JvmField val retryButton: View,
    @JvmField val retryTextView: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(root: View): DibsErrorStateBinding {
            // Any absent id throws NullPointerException with the resource name, so a layout
            // missing one of the four views fails immediately in bind.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // Passing a non-LinearLayout root throws ClassCastException.
            return DibsErrorStateBinding(root as LinearLayout, required(R.id.title_view), required(R.id.message_view), required(R.id.retry_button), required(R.id.retry_text_view))
        }
    }
}
