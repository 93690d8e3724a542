/*
 * Wraps layout/profile_input_password, whose root is a FrameLayout, with its status-bar padding,
 * close, description, reset and progress views; inflate always builds it unattached.
 */
package g70

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import net.cj.cjhv.gs.tving.R

/** View binding of layout/profile_input_password. */
class ProfileInputPasswordBinding private constructor(
    private val rootView: FrameLayout,
    val layoutRoot: FrameLayout,
    val statusbarPadding: View,
    val closeButton: ImageView,
    val descriptionText: TextView,
    val resetButton: TextView,
    val progress: View,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ProfileInputPasswordBinding {
            // With no parent the root's own layout attributes are not applied, and the cast throws
            // ClassCastException if the layout's root is not a FrameLayout.
            val root = inflater.inflate(R.layout.profile_input_password, null, false) as FrameLayout
            // The root is passed twice, so layoutRoot and getRoot name the same view.
            return ProfileInputPasswordBinding(
                root,
                root,
                root.requireViewById(R.id.statusbar_padding),
                root.requireViewById(R.id.close_button),
                root.requireViewById(R.id.description_text),
                root.requireViewById(R.id.reset_button),
                root.requireViewById(R.id.progress),
            )
        }
    }
}
