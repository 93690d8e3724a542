/*
 * Inflates the toast layout and exposes its message text for the caller to fill in; the root is
 * attached to the given parent only on request.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import net.cj.cjhv.gs.tving.R

/** View binding of layout/tving_toast. */
class TvingToastBinding private constructor(private val rootView: View, val tvMessage: TextView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TvingToastBinding {
            val root = inflater.inflate(R.layout.tving_toast, parent, false)
            if (attachToParent) parent?.addView(root)
            // requireViewById throws if tv_message is missing, so the binding never holds a null
            // message view.
            return TvingToastBinding(root, root.requireViewById<TextView>(R.id.tv_message))
        }
    }
}
