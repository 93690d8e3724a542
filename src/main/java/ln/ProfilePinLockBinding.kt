/*
 * Binds layout profile_pin_lock: inflate builds the view tree without attaching it and looks up
 * the back button, description, reset-PIN text and progress layout once, so callers read typed
 * fields instead of searching views.
 */
package ln

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import net.cj.cjhv.gs.tving.R

/** View binding of layout/profile_pin_lock. */
class ProfilePinLockBinding private constructor(
    private val rootView: View,
    val backButton: ImageView,
    val descriptionText: TextView,
    val resetPinText: TextView,
    val progressLayout: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ProfilePinLockBinding {
            // A null parent with false keeps the root unattached, so the caller adds getRoot to
            // its own container; requireViewById throws if any id is absent.
            val root = inflater.inflate(R.layout.profile_pin_lock, null, false)
            return ProfilePinLockBinding(
                root,
                root.requireViewById(R.id.back_button),
                root.requireViewById(R.id.description_text),
                root.requireViewById(R.id.reset_pin_text),
                root.requireViewById(R.id.progress_layout),
            )
        }
    }
}
