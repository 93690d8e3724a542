/*
 * Inflates the profile login password layout with no parent and exposes its input field and the
 * four views around it: the password layout and the close, clear and submit buttons, each typed
 * only as View.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import net.cj.cjhv.gs.tving.R

/** View binding of layout/profile_login_password. */
class ProfileLoginPasswordBinding private constructor(
    private val rootView: View,
    val passwordLayout: View,
    val passwordInput: EditText,
    val closeButton: View,
    val clearButton: View,
    val submitButton: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ProfileLoginPasswordBinding {
            // With no parent the root is never attached here; the caller places it, for example as
            // a dialog's or a screen's content.
            val root = inflater.inflate(R.layout.profile_login_password, null, false)
            return ProfileLoginPasswordBinding(
                root,
                root.requireViewById(R.id.password_layout),
                root.requireViewById(R.id.password_input),
                root.requireViewById(R.id.close_button),
                root.requireViewById(R.id.clear_button),
                root.requireViewById(R.id.submit_button),
            )
        }
    }
}
