/*
 * Wraps the empty-state layout's root and its four child views; bind finds each child by id and
 * builds the binding in one step.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import net.cj.cjhv.gs.tving.R

/** View binding of layout history_dibs_empty: the dibbed-movies tab's empty view, with one button. */
class DibsEmptyStateBinding(
    private val rootView: LinearLayout,
    @JvmField val titleText: TextView,
    @JvmField val messageText: TextView,
    @JvmField val button: View,
    @JvmField val buttonText: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(root: View): DibsEmptyStateBinding {
            // A missing child throws NullPointerException naming its resource, so a mismatched
            // layout fails at bind, not later.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // root must itself be a LinearLayout or the cast throws.
            return DibsEmptyStateBinding(root as LinearLayout, required(R.id.title_text), required(R.id.message_text), required(R.id.button), required(R.id.button_text))
        }
    }
}
