/*
 * Inflates the tooltip layout and exposes its message text and its close button; the root is
 * attached to the parent only when asked and when a parent is given.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import net.cj.cjhv.gs.tving.R

/** View binding of layout/tving_tool_tip. */
class TvingToolTipBinding private constructor(private val rootView: View, val tvMessage: TextView, val btnClose: ImageView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TvingToolTipBinding {
            val root = inflater.inflate(R.layout.tving_tool_tip, parent, false)
            if (attachToParent) parent?.addView(root)
            // Both views are required; a missing id throws at inflation instead of leaving a null
            // field.
            return TvingToolTipBinding(root, root.requireViewById<TextView>(R.id.tv_message), root.requireViewById<ImageView>(R.id.btn_close))
        }
    }
}
