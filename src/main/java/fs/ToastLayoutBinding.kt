/*
 * Wraps layout/toast_layout's inflated root and its message text view; inflate builds the binding,
 * and getRoot hands back that root.
 */
package fs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import net.cj.cjhv.gs.tving.R

/** View binding of layout/toast_layout. */
class ToastLayoutBinding private constructor(private val rootView: View, val tvMessage: TextView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ToastLayoutBinding {
            // Inflating unattached returns the layout's own root rather than the parent, and
            // adding it afterwards keeps that same root when attachToParent is true.
            val root = inflater.inflate(R.layout.toast_layout, parent, false)
            if (attachToParent) parent?.addView(root)
            return ToastLayoutBinding(root, root.requireViewById<TextView>(R.id.tv_message))
        }
    }
}
