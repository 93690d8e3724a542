/*
 * Finds a child view by id under a root view through ViewBinding, giving null when absent.
 */
package unnamed

import android.view.View
import androidx.viewbinding.ViewBindings

object ViewBindingUtils {
    @JvmStatic fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
