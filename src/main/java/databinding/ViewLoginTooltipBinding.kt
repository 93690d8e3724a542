/*
 * Inflates the login tooltip layout and holds only its root; no child view is looked up, so
 * callers reach the layout through getRoot.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import net.cj.cjhv.gs.tving.R

/** View binding of layout/view_login_tooltip. */
class ViewLoginTooltipBinding private constructor(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewLoginTooltipBinding {
            // Attaching only when a parent exists keeps a null parent from failing; the root then
            // stays detached.
            val root = inflater.inflate(R.layout.view_login_tooltip, parent, false)
            if (attachToParent) parent?.addView(root)
            return ViewLoginTooltipBinding(root)
        }
    }
}
