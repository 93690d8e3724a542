/*
 * Asks the signed-in user to re-enter the account password and checks it with the server before
 * handing it back to the caller. onCreate inflates the binding, and setupViews wires each view to
 * a companion helper that calls back into the activity. The submit button and the keyboard's Done
 * action both reach verifyPassword, which awaits isPasswordValid in a coroutine. A match returns
 * RESULT_OK with the typed password and finishes; anything else shows an alert and clears the
 * field.
 */
package net.cj.cjhv.gs.tving.view.scaleup.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import gb.ApiResult
import gb.PassCheckUseCase

import javax.inject.Inject

import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.launch

import net.cj.cjhv.gs.tving.R

import pb.UserPrefs

import unnamed.PreferenceStore

import xa.PasswordCheckRequest

import net.cj.cjhv.gs.tving.common.util.ViewUtils

import databinding.ProfileLoginPasswordBinding

@AndroidEntryPoint
class ProfileLoginPasswordActivity : Hilt_ProfileLoginPasswordActivity() {
    /**
     * Set in onCreate before setupViews runs; every listener and helper below reads the views
     * through it.
     */
    private lateinit var binding: ProfileLoginPasswordBinding

    @Inject
    lateinit var preference: PreferenceStore

    override fun onMultiWindowChanged(isInMultiWindowMode: Boolean) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileLoginPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    /**
     * On each finger-down, if an EditText holds focus and the touch's raw point lies outside that
     * field's global visible rectangle, focus is cleared. The event still goes on to super, so the
     * tapped view handles it as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            currentFocus?.let { current ->
                if (current is EditText) {
                    Rect().also { rect ->
                        current.getGlobalVisibleRect(rect)
                        if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                            current.clearFocus()
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun setupViews() {
        ViewUtils.setStatusBarColor(this,R.color.black)
        window.navigationBarColor = this.getColor(R.color.transparent)

        // Root
        binding.root.setOnClickListener { hideKeyboardOnRootClick(this, binding, it) }
        // Password
        binding.passwordLayout.setOnClickListener { hideKeyboardOnPasswordClick(this, binding, it) }
        binding.passwordInput.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(this, v, actionId, event)
        }
        // Buttons
        binding.closeButton.setOnClickListener { onCloseClick(this, it) }
        binding.clearButton.setOnClickListener { onClearClick(this, it) }
        binding.submitButton.setOnClickListener { onSubmitClick(this, it) }
    }

    private fun clearPassword() {
        binding.passwordInput.setText("")
    }

    /**
     * Returns false without a network call when the field is empty. Otherwise the password counts
     * as valid only for an ApiResult.Success carrying the code "Y"; any other result or thrown
     * exception gives false. CancellationException is the one exception rethrown, so a cancelled
     * lifecycleScope job stops instead of showing the error dialog.
     */
    private suspend fun isPasswordValid(): Boolean {
        return try {
            val currentPW = binding.passwordInput.text.toString()
            if (currentPW.isNotEmpty()) {
                // The server checks the signed-in user's password; the device keeps no copy to compare with.
                val result = PassCheckUseCase().execute(PasswordCheckRequest(UserPrefs.custType(), currentPW))
                return result is ApiResult.Success && result.data.data.result.code == "Y"
            } else {
                false
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            false
        }
    }

    /**
     * Runs in lifecycleScope, so the check is cancelled when the activity is destroyed. Each
     * submit press or Done action launches its own check.
     */
    private fun verifyPassword() = lifecycleScope.launch {
        if (isPasswordValid()) {
            // The PIN reset of the profile PIN input takes the password along.
            setResult(RESULT_OK, Intent().putExtra("KEY_USER_PASSWORD", binding.passwordInput.text.toString()))
            finish()
        } else {
            // On a wrong password, empty input or failed call, alerts the user and then empties
            // the field for another try.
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
            clearPassword()
        }
    }

    companion object {
        /** Opens the account password check; the caller gets RESULT_OK once the password matches. */
        @JvmStatic
        fun launch(activity: Activity, requestCode: Int) {
            // Uses startActivityForResult so the caller's onActivityResult receives the outcome
            // under requestCode and can read the KEY_USER_PASSWORD extra.
            activity.startActivityForResult(Intent(activity, ProfileLoginPasswordActivity::class.java), requestCode)
        }

        /**
         * Both tap handlers hide the keyboard for passwordInput, whichever view was tapped.
         */
        private fun hideKeyboardOnRootClick(activity: ProfileLoginPasswordActivity, binding: ProfileLoginPasswordBinding, v: View) {
            ViewUtils.hideKeyboard(activity, binding.passwordInput)
        }
        private fun hideKeyboardOnPasswordClick(activity: ProfileLoginPasswordActivity, binding: ProfileLoginPasswordBinding, v: View) {
            ViewUtils.hideKeyboard(activity, binding.passwordInput)
        }
        /**
         * Finishes without setResult, so the caller gets RESULT_CANCELED.
         */
        private fun onCloseClick(activity: ProfileLoginPasswordActivity, v: View) { activity.finish() }
        private fun onClearClick(activity: ProfileLoginPasswordActivity, v: View) { activity.clearPassword() }
        private fun onSubmitClick(activity: ProfileLoginPasswordActivity, v: View) { activity.verifyPassword() }
        /**
         * Only IME_ACTION_DONE submits, and it consumes the action by returning true. Other
         * actions return false and keep their default handling.
         */
        private fun onEditorAction(activity: ProfileLoginPasswordActivity, v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            return if (actionId == EditorInfo.IME_ACTION_DONE) {
                activity.verifyPassword()
                true
            } else { false }
        }
    }
}
