/*
 * Inflates the onboarding permission row's layout and binds its three views: the companion's c
 * looks each one up by id, and the private constructor stores them beside the root that getRoot
 * returns.
 */
package cu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import net.cj.cjhv.gs.tving.R

/** View binding of layout/view_onboarding_permission_item: c icon, d content, e title. */
class e_2 private constructor(private val rootView: View, val c: ImageView, val d: TextView, val e: TextView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun c(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): e_2 {
            // The layout is inflated with attachToParent false and added by hand afterwards, so
            // the parent still supplies the root's layout params while the returned view is the
            // row's root rather than the parent.
            val root = inflater.inflate(R.layout.view_onboarding_permission_item, parent, false)
            // With a null parent the root stays detached even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            // requireViewById throws when an id is missing from the layout, so a renamed id fails
            // here at inflation rather than later on use.
            return e_2(
                root,
                root.requireViewById(R.id.iv_permission_icon),
                root.requireViewById(R.id.tv_permission_content),
                root.requireViewById(R.id.tv_permission_title),
            )
        }
    }
}
