/*
 * Binds the password-change layout. The two password entries feed the view model's watchers and
 * focus listeners, and the change button follows passwordMatchLive. showErrors redraws both error
 * lines whenever passwordChangeState or emailSuffix changes. lifecycleOwner must be set before vm
 * for any of this wiring to happen; accountViewModel connects the back button, the two visibility
 * toggles and the change button. Every view is found in the constructor with !!, so a missing id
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
import qd.PasswordChangeState

/** Binding of layout/activity_my_password_change: the two entries go to the view model, whose change state the error lines show; the clicks go to [accountViewModel]. */
class ActivityMyPasswordChangeBinding private constructor(private val rootView: View) : ViewBinding {
    val backButton: ImageView = rootView.findViewById<ImageView>(R.id.backButton)!!
    val passwordEdit: EditText = rootView.findViewById<EditText>(R.id.passwordEdit)!!
    val passwordToggle: ImageView = rootView.findViewById<ImageView>(R.id.passwordToggle)!!
    val passwordError: TextView = rootView.findViewById<TextView>(R.id.passwordError)!!
    val rePasswordEdit: EditText = rootView.findViewById<EditText>(R.id.rePasswordEdit)!!
    val rePasswordToggle: ImageView = rootView.findViewById<ImageView>(R.id.rePasswordToggle)!!
    val rePasswordError: TextView = rootView.findViewById<TextView>(R.id.rePasswordError)!!
    val changeButton: TextView = rootView.findViewById<TextView>(R.id.changeButton)!!

    var lifecycleOwner: LifecycleOwner? = null

    var vm: MyAccountInfoViewModel? = null
        set(value) {
            field = value
            val owner = lifecycleOwner
            // If either is null the field is stored and nothing is attached: no watcher, focus
            // listener or observer.
            if (value == null || owner == null) return
            passwordEdit.addTextChangedListener(value.emailWatcher.value)
            // Setting onFocusChangeListener replaces any focus listener already on the field,
            // whereas addTextChangedListener adds to the ones present.
            passwordEdit.onFocusChangeListener = value.emailFocusListener.value
            rePasswordEdit.addTextChangedListener(value.birthWatcher.value)
            rePasswordEdit.onFocusChangeListener = value.domainFocusListener.value
            // The change button is enabled only while passwordMatchLive holds true.
            value.passwordMatchLive.observe(owner) { changeButton.isEnabled = it }
            // Both observers call showErrors, which reads both values afresh, so the lines reflect
            // the current pair whichever of them changed last.
            value.passwordChangeState.observe(owner) { showErrors(value) }
            value.emailSuffix.observe(owner) { showErrors(value) }
        }

    var accountViewModel: AccountInfoClickListener? = null
        set(value) {
            field = value
            if (value == null) return
            backButton.setOnClickListener(value::onCloseClick)
            passwordToggle.setOnClickListener(value::onNewPasswordVisibilityClick)
            rePasswordToggle.setOnClickListener(value::onRePasswordVisibilityClick)
            changeButton.setOnClickListener(value::onPasswordChangeClick)
        }

    /** The rule line under the password (the server's message when it refused), the mismatch under the second entry. */
    private fun showErrors(vm: MyAccountInfoViewModel) {
        val context = rootView.context
        // For example, INVALID puts the invalid text under the first entry and leaves the second
        // empty; NOTEQUALS puts the rule text under the first and the mismatch text under the
        // second; a null state puts the rule text first and leaves the second empty.
        val state = vm.passwordChangeState.value
        passwordError.text = when (state) {
            PasswordChangeState.INVALID -> context.getString(R.string.account_info_password_invalid)
            // EQUALS shows emailSuffix's current value; a null value leaves the line empty,
            // because TextView shows null text as empty.
            PasswordChangeState.EQUALS -> vm.emailSuffix.value
            else -> context.getString(R.string.account_info_password_rule)
        }
        rePasswordError.text = if (state == PasswordChangeState.NOTEQUALS) context.getString(R.string.account_info_password_not_equals) else ""
    }

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityMyPasswordChangeBinding =
            ActivityMyPasswordChangeBinding(inflater.inflate(R.layout.activity_my_password_change, null, false))
    }
}
