// ViewBinding's child lookup (ViewBindings.findChildViewById) under the generated bindings' names.
package unnamed

import android.view.View
import androidx.viewbinding.ViewBindings

object ViewFinder {
    @JvmStatic fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}

object ViewBindingUtils {
    @JvmStatic fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
