package unnamed

import android.view.View
import androidx.viewbinding.ViewBindings

// ViewBinding's child lookup (ViewBindings.findChildViewById) under the generated bindings' names.

object ViewFinder {
    @JvmStatic fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
