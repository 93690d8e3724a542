/*
 * Binds the password-check step. The field's text watcher and focus listener come from the view
 * model, and eventCallback connects the back, clear, visibility and confirm buttons. The vm setter
 * observes no LiveData and never reads lifecycleOwner, so vm and lifecycleOwner can be set in
 * either order. As in the other hand-written bindings, each view is found with !!, so a missing id
 * fails on inflation.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.view.scaleup.my.accountinfo.AccountInfoClickListener
import net.cj.cjhv.gs.tving.view.scaleup.my.accountinfo.MyAccountInfoViewModel

/** Binding of layout/tving_password, the account info's password step: the typed password goes to the view model, the clicks to [eventCallback]. */
class TvingPasswordBinding private constructor(private val rootView: View) : ViewBinding {
    val backButton: ImageView = rootView.findViewById<ImageView>(R.id.backButton)!!
    val passwordEditText: EditText = rootView.findViewById<EditText>(R.id.passwordEditText)!!
    val clearInputView: ImageView = rootView.findViewById<ImageView>(R.id.clearInputView)!!
    val passwordToggleView: ImageView = rootView.findViewById<ImageView>(R.id.passwordToggleView)!!
    val confirmButton: TextView = rootView.findViewById<TextView>(R.id.confirmButton)!!

    var lifecycleOwner: LifecycleOwner? = null

    var vm: MyAccountInfoViewModel? = null
        set(value) {
            field = value
            // A null view model is stored and nothing is attached.
            if (value == null) return
            // The watcher is read from the LiveData's value at the moment vm is set; a value
            // posted later does not reach the field.
            passwordEditText.addTextChangedListener(value.userIdWatcher.value)
            // This replaces any focus listener the field already had.
            passwordEditText.onFocusChangeListener = value.emailFocusListener.value
        }

    var eventCallback: AccountInfoClickListener? = null
        set(value) {
            field = value
            if (value == null) return
            // Each bound method reference receives the clicked view as an OnClickListener would.
            backButton.setOnClickListener(value::onCloseClick)
            clearInputView.setOnClickListener(value::onClearPasswordClick)
            passwordToggleView.setOnClickListener(value::onPasswordVisibilityClick)
            confirmButton.setOnClickListener(value::onPasswordCheckClick)
        }

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): TvingPasswordBinding =
            TvingPasswordBinding(inflater.inflate(R.layout.tving_password, null, false))
    }
}
