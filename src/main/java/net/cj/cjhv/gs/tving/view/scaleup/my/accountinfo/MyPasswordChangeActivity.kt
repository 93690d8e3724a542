/*
 * An Android screen for changing the account password, driven by MyAccountInfoViewModel. onCreate
 * inflates a data-binding layout bound to the view model, then registers LiveData observers that
 * show or hide error labels and toggles, clear the fields and switch password masking. A SUCCESS
 * state saves the new password to AppPrefs and shows a dialog whose confirmation finishes the
 * activity. Pressing back while either password field holds text asks for confirmation before
 * leaving.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.accountinfo

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.viewModels
import qd.PasswordChangeState
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityMyPasswordChangeBinding
import net.cj.cjhv.gs.tving.R
import storage.AppPrefs
import net.cj.cjhv.gs.tving.common.util.ViewUtils as StatusBarColorUtil

@AndroidEntryPoint
class MyPasswordChangeActivity : Hilt_MyPasswordChangeActivity() {

    /**
     * Lateinit; assigned in onCreate before any observer is registered, because every UI handler
     * below dereferences it.
     */
    private lateinit var binding: ActivityMyPasswordChangeBinding
    /**
     * One activity-scoped view model instance, bound to the layout under two variable names and
     * also observed here.
     */
    private val viewModel : MyAccountInfoViewModel by viewModels()

    fun showMessage(msg : String) {
        // 메시지는 표시하지 않음.
    }

    private fun observeViewModel() {
        viewModel.passwordChangeState.observe(this) { handlePasswordChangeResult(it) }
        viewModel.passwordMatchLive.observe(this) { ignoreResult(it) }
        // The close event goes through onBackPressed, so the unsaved-input confirmation still
        // applies.
        viewModel.closeEvent.observe(this, EventObserver{ onBackPressed() })
        viewModel.passwordChange.observe(this) { updatePasswordErrorVisibility(it) }
        viewModel.rePasswordChange.observe(this) { updateRePasswordErrorVisibility(it) }
        // Any emission from userEmail or verifiedPhone clears the matching field; the emitted
        // value itself is ignored.
        viewModel.userEmail.observe(this) { clearPasswordField(it) }
        viewModel.verifiedPhone.observe(this) { clearRePasswordField(it) }
        viewModel.newPasswordVisible.observe(this) { togglePasswordVisibility(it) }
        viewModel.emailFocused.observe(this) { updatePasswordClearVisibility(it) }
        viewModel.domainFocused.observe(this) { updateRePasswordClearVisibility(it) }
        // The re-password masking follows _emailDomainValid rather than newPasswordVisible.
        viewModel._emailDomainValid.observe(this) { toggleRePasswordVisibility(it) }
    }

    private fun ignoreResult(msg : Boolean) {}

    /**
     * Handles the result of a password change operation.
     *
     * If the password change is successful, the new password is stored and a confirmation
     * dialog is shown; confirming it closes this screen.
     */
    private fun handlePasswordChangeResult(result: PasswordChangeState) {
        // Only SUCCESS is handled; every other state leaves the screen unchanged.
        if (result == PasswordChangeState.SUCCESS) {

            // 저장된 비밀번호를 새 비밀번호로 변경
            AppPrefs.put("CUST_PW", viewModel.passwordChange.value)

            showCallbackDialog(
                0,
                0,
                getString(R.string.account_info_tving_password_change_result_success_alert),
                getString(R.string.scaleup_common_ok),
                null,
                false,
                0,
                true) { alertType, selectedIndex -> finishAfterSuccessDialog(alertType, selectedIndex) }
        }
    }

    /**
     * Dialog arguments are ignored; finish() closes the screen directly, skipping the back-press
     * confirmation.
     */
    private fun finishAfterSuccessDialog(alertType: Int, selectedIndex: Int) {
        finish()
    }

    private fun updatePasswordErrorVisibility(errorMsg: String) {
        // Any non-empty message shows the label, e.g. "" hides it and " " shows it.
        if (errorMsg.isNotEmpty()) binding.passwordError.visibility = View.VISIBLE else binding.passwordError.visibility = View.GONE
    }

    private fun updateRePasswordErrorVisibility(errorMsg: String) {
        if (errorMsg.isNotEmpty()) binding.rePasswordError.visibility = View.VISIBLE else binding.rePasswordError.visibility = View.GONE
    }

    private fun clearPasswordField(isNotEmpty: String) {
        binding.passwordEdit.setText("")
    }

    private fun clearRePasswordField(isNotEmpty: String) {
        binding.rePasswordEdit.setText("")
    }

    private fun togglePasswordVisibility(isChecked : Boolean) {

        // The cursor range is saved because swapping the transformation method can reset it.
        val selectionStart: Int = binding.passwordEdit.selectionStart
        val selectionEnd: Int = binding.passwordEdit.selectionEnd
        // true masks the text and deselects the toggle; false reveals it and selects the toggle.
        if (isChecked) {
            // hide password
            binding.passwordToggle.isSelected = false
            binding.passwordEdit.transformationMethod =
                PasswordTransformationMethod.getInstance()
        } else {
            // show password
            binding.passwordToggle.isSelected = true
            binding.passwordEdit.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
        // Restores the saved range so the cursor stays where the user left it.
        binding.passwordEdit.setSelection(selectionStart, selectionEnd)
    }

    private fun toggleRePasswordVisibility(isChecked : Boolean){
        val selectionStart: Int = binding.rePasswordEdit.selectionStart
        val selectionEnd: Int = binding.rePasswordEdit.selectionEnd
        if (isChecked) {
            // hide password
            binding.rePasswordToggle.isSelected = false
            binding.rePasswordEdit.transformationMethod = PasswordTransformationMethod.getInstance()

        } else {
            // show password
            binding.rePasswordToggle.isSelected = true
            binding.rePasswordEdit.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
        binding.rePasswordEdit.setSelection(selectionStart, selectionEnd)
    }

    private fun updatePasswordClearVisibility(showPasswordClear : Boolean) {
        // Shows or removes the visibility toggle itself, not the field's text.
        if (showPasswordClear) binding.passwordToggle.visibility = View.VISIBLE else binding.passwordToggle.visibility = View.GONE
    }

    private fun updateRePasswordClearVisibility(showPasswordClear : Boolean) {
        if (showPasswordClear) binding.rePasswordToggle.visibility = View.VISIBLE else binding.rePasswordToggle.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyPasswordChangeBinding.inflate(layoutInflater).apply {
            // Needed so LiveData used inside the layout's binding expressions updates the views.
            lifecycleOwner = this@MyPasswordChangeActivity
            vm = viewModel
            accountViewModel = viewModel
        }
        setContentView(binding.root)

        StatusBarColorUtil.setStatusBarColor(this@MyPasswordChangeActivity, R.color.scaleup_bg_14)

        // Called after binding is set, since observers may fire immediately with current values.
        observeViewModel()
    }

    override fun onBackPressed() {
        // Either field non-empty triggers the dialog, e.g. "abc" and "" asks, "" and "" leaves at
        // once.
        if(viewModel.passwordChange.value!!.isNotEmpty() || viewModel.rePasswordChange.value!!.isNotEmpty()) {
            showCallbackDialog(
                1,
                1,
                getString(R.string.account_info_tving_password_change_result_save_alert),
                getString(R.string.scaleup_common_cancel),
                getString(R.string.scaleup_common_ok),
                false,
                0,
                true) { alertType, selectedIndex -> onBackPressDialogResult(alertType, selectedIndex) }
        } else super.onBackPressed()
    }

    private fun onBackPressDialogResult(alertType: Int, selectedIndex: Int) {
        // Only index 0 performs the default back action; any other index keeps the screen open.
        if(selectedIndex == 0) {
            super.onBackPressed()
        }
    }
}
