/*
 * Shows a password check screen that must pass before account editing opens, using its own
 * activity-scoped MyAccountInfoViewModel. Observers turn view model state into view changes:
 * userId sets the confirm button and clear icon, passwordVisible switches masking, a userEmail
 * emission empties the field and emailFocused shows the toggle. A passwordVerifyResult with code
 * "Y" replaces this screen with MyAccountInfoActivity. Any other result shows an invalid-password
 * alert, but only when its message is non-empty.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.accountinfo

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import databinding.TvingPasswordBinding
import net.cj.cjhv.gs.tving.common.util.ViewUtils as StatusBarColorUtil
import net.cj.cjhv.gs.tving.R

@AndroidEntryPoint
class MyAccountInfoTvingPasswordActivity : Hilt_MyAccountInfoTvingPasswordActivity() {
    private lateinit var binding: TvingPasswordBinding
    private val viewModel: MyAccountInfoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TvingPasswordBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@MyAccountInfoTvingPasswordActivity
            vm = viewModel
            eventCallback = viewModel
        }
        setContentView(binding.root)

        StatusBarColorUtil.setStatusBarColor(this, R.color.scaleup_bg_14)
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.userId.observe(this) { onPasswordInputChanged(it) }
        viewModel.passwordVisible.observe(this) { onPasswordVisibilityChanged(it) }
        viewModel.userEmail.observe(this) { onPasswordReset(it) }
        viewModel.emailFocused.observe(this) { onFocusChanged(it) }
        viewModel.passwordVerifyResult.observe(this) { onVerificationResult(it) }
        viewModel.closeEvent.observe(this, EventObserver {
            onBackPressed()
        })
    }

    private fun onPasswordInputChanged(password: String) {
        // For example, "" disables confirm and hides the clear icon, while "a" enables confirm and
        // shows the icon.
        binding.confirmButton.isEnabled = password.isNotEmpty()
        binding.clearInputView.visibility = if (password.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun onPasswordVisibilityChanged(showPassword: Boolean) {
        // The selection is saved here because changing the transformation method can move the
        // cursor; it is restored after the switch.
        val startPosition = binding.passwordEditText.selectionStart
        val endPosition = binding.passwordEditText.selectionEnd

        // A true value applies masking and deselects the toggle, and a false value shows plain
        // text.
        if (showPassword) {
            binding.passwordToggleView.isSelected = false
            binding.passwordEditText.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            binding.passwordToggleView.isSelected = true
            binding.passwordEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
        binding.passwordEditText.setSelection(startPosition, endPosition)
    }

    private fun onPasswordReset(shouldReset: String) {
        // Every emission clears the field, whatever its value.
        binding.passwordEditText.setText("")
    }

    private fun onFocusChanged(isFocusing: Boolean) {
        binding.passwordToggleView.visibility = if (isFocusing) View.VISIBLE else View.GONE
    }

    private fun onVerificationResult(result: PasswordVerifyResult) {
        if (result.resultCode() == "Y") {
            startActivity(Intent(this, MyAccountInfoActivity::class.java))
            // Finishing here means going back from account info does not return to this check.
            finish()
        } else {
            // An empty message shows nothing, and a non-empty one shows the fixed invalid-password
            // string rather than the message itself.
            if (result.message().isNotEmpty()) {
                showAlertDialog(
                    -1,
                    0,
                    getString(R.string.profile_desc_invalid_password),
                    getString(R.string.scaleup_common_ok),
                    null,
                    false,
                    0,
                    true
                )
            }
        }
    }

    fun onPasswordInput(password: String) {
    }
}
