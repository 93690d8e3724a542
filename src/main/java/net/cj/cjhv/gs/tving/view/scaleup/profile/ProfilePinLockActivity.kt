/*
 * Collects a PIN through four single-character fields and then does one of three things with it:
 * checks it against the server for an existing profile, has it typed twice to create a PIN for the
 * caller, or has it typed twice to replace a profile's PIN on the server. A missing profile-number
 * extra puts the screen in create mode. A returned account-password check (request code 100)
 * switches it to update mode. Otherwise each full entry is verified. The mutable flags createMode,
 * updateMode and firstPin decide what a completed entry does. The activity itself is the text, key
 * and touch listener for every field, which moves focus forward on input, back on delete and
 * restarts entry on tap. Server replies arrive through ProfileRequest lambdas or UserInfoCallback
 * and are routed to companion handlers that receive the activity explicitly.
 */
package net.cj.cjhv.gs.tving.view.scaleup.profile

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.fragment.app.Fragment

import dagger.hilt.android.AndroidEntryPoint

import fo.ProfileRequest

import net.cj.cjhv.gs.tving.network.account.LoginManager as LoginChecker

import net.cj.cjhv.gs.tving.common.util.ViewUtils as StatusBarUtil

import ln.ProfilePinLockBinding

import unnamed.ApiHolder

import unnamed.RequestParams

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser as MovieApi

import net.cj.cjhv.gs.tving.common.util.DeviceUtil as DeviceUtils

import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.view.scaleup.vo.ProfileReqResponseVo

@AndroidEntryPoint
class ProfilePinLockActivity : Hilt_ProfilePinLockActivity(), TextWatcher, View.OnKeyListener, View.OnTouchListener {

    /**
     * Holds the extra keys, the launch helpers and the response and dialog handlers; handlers are
     * static-style and take the activity as a parameter.
     */
    companion object Launcher {
        private const val INTENT_EXTRA_PROFILE_NO: String = "INTENT_EXTRA_PROFILE_NO"
        private const val INTENT_EXTRA_PROFILE_PWD: String = "INTENT_EXTRA_PROFILE_PWD"
        private const val INTENT_RESULT_NEW_PASSWORD: String = "INTENT_RESULT_NEW_PASSWORD"
        /**
         * Order fixes each field's index, stored as its tag in init; the array size is also the
         * required PIN length checked in collectPin.
         */
        private val pinEditIds = intArrayOf(R.id.edit_pin_1, R.id.edit_pin_2, R.id.edit_pin_3, R.id.edit_pin_4)

        /**
         * Result of create mode; null when the intent is null or the extra is absent.
         */
        fun getNewPasswordExtra(data: Intent?): String? = data?.getStringExtra(INTENT_RESULT_NEW_PASSWORD)

        /**
         * Set on the result only after a successful verify or server update.
         */
        fun getProfileNoExtra(data: Intent?): String? = data?.getStringExtra(INTENT_EXTRA_PROFILE_NO)

        @JvmStatic
        fun getProfilePwdExtra(data: Intent?): String? = data?.getStringExtra(INTENT_EXTRA_PROFILE_PWD)

        /**
         * Adds no profile number, so init sees an empty value and enters create mode; the
         * confirmed PIN comes back under INTENT_RESULT_NEW_PASSWORD.
         */
        fun launchForNewPin(launcher: Activity?, requestCode: Int) {
            if (launcher == null) return
            Intent(launcher, ProfilePinLockActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                launcher.startActivityForResult(this, requestCode)
            }
        }

        /**
         * A null or empty profileNo here also yields create mode, since init uses
         * TextUtils.isEmpty.
         */
        fun launchFromActivity(launcher: Activity?, requestCode: Int, profileNo: String?) {
            if (launcher == null) return
            Intent(launcher, ProfilePinLockActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra(INTENT_EXTRA_PROFILE_NO, profileNo)
                launcher.startActivityForResult(this, requestCode)
            }
        }

        @JvmStatic
        fun launchFromFragment(launcher: Fragment?, requestCode: Int, profileNo: String?) {
            if (launcher == null) return
            Intent(launcher.context, ProfilePinLockActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra(INTENT_EXTRA_PROFILE_NO, profileNo)
                launcher.startActivityForResult(this, requestCode)
            }
        }

        private fun onBackClicked(activity: ProfilePinLockActivity, view: View) {
            activity.finish()
        }

        /**
         * Plain message dialogs need no follow-up, so their result is dropped.
         */
        private fun onEmptyDialogResult(result: Int, buttonClicked: Int) = Unit

        // Logged-in users get a reset e-mail flow, others must confirm their account password first
        private fun onForgotPinClicked(activity: ProfilePinLockActivity, view: View) {
            if (LoginChecker.isLoggedIn()) {
                val userInfoCall = ApiHolder.apiService()
                    .getUserInfo(
                        RequestParams.PLATFORM,
                        RequestParams.getAppVersion(),
                        RequestParams.getDeviceId(),
                        RequestParams.getDeviceModel(),
                        RequestParams.getOsVersion()
                    )
                // Runs asynchronously; UserInfoCallback later picks which dialog to show. Nothing
                // is sent when the call is null.
                userInfoCall?.enqueue(UserInfoCallback(activity))
            } else {
                // Code 100 is matched in onActivityResult to begin entering a replacement PIN.
                ProfileLoginPasswordActivity.launch(activity, 100)
            }
        }

        private fun onAppleDialogResult(activity: ProfilePinLockActivity, result: Int, buttonClicked: Int) {
            // Only button index 0 sends the reset e-mail request; any other value just closes the
            // dialog.
            if (buttonClicked == 0) {
                activity.requestPinResetEmail()
            }
        }

        private fun onPinFocusChanged(view: View, hasFocus: Boolean) {
            (view as? EditText)?.isCursorVisible = hasFocus
        }

        private fun onPinUpdateResponse(activity: ProfilePinLockActivity, pinNumber: String, state: Int, json: String?) {
            // The progress overlay is hidden before parsing so it clears on every outcome.
            activity.binding.progressLayout.visibility = View.GONE
            // A null parse result is handled the same as a failed response; state is not
            // consulted.
            val response = MovieApi().parseJson(json, ProfileReqResponseVo::class.java)
            if (response != null) {
                if (response.isSuccess) {
                    // The returned PIN is the one captured when the request was sent, not re-read
                    // from the fields.
                    Intent().apply {
                        putExtra(INTENT_EXTRA_PROFILE_NO, activity.profileNo)
                        putExtra(INTENT_EXTRA_PROFILE_PWD, pinNumber)
                    }.also {
                        activity.setResult(Activity.RESULT_OK, it)
                    }
                    activity.finish()
                } else {
                    // Prefers the server's own message and falls back to the generic
                    // update-failure text.
                    val message = if (response.hasMessage()) response.action.message else activity.getString(R.string.profile_message_failed_update_pin)
                    activity.showMessageDialog(message)
                }
            } else {
                activity.showMessageDialog(activity.getString(R.string.profile_message_failed_update_pin))
            }
        }

        /**
         * Only informs the user; the screen stays open whether or not the e-mail was sent.
         */
        private fun onResetEmailResponse(activity: ProfilePinLockActivity, state: Int, json: String?) {
            activity.binding.progressLayout.visibility = View.GONE
            val response = MovieApi().parseJson(json, ProfileReqResponseVo::class.java)
            if (response != null) {
                if (response.isSuccess) {
                    activity.showMessageDialog(activity.getString(R.string.profile_message_reset_pin_for_sns_send_email))
                } else {
                    activity.showMessageDialog(activity.getString(R.string.profile_message_reset_pin_for_sns_send_email_failed))
                }
            } else {
                activity.showMessageDialog(activity.getString(R.string.profile_message_reset_pin_for_sns_send_email_failed))
            }
        }

        /**
         * A success returns the profile number and the verified PIN to the caller and closes the
         * screen.
         */
        private fun onPasswordVerifyResponse(activity: ProfilePinLockActivity, pin: String, state: Int, json: String?) {
            activity.binding.progressLayout.visibility = View.GONE
            val response = MovieApi().parseJson(json, ProfileReqResponseVo::class.java)
            if (response != null) {
                if (response.isSuccess) {
                    Intent().apply {
                        putExtra(INTENT_EXTRA_PROFILE_NO, activity.profileNo)
                        putExtra(INTENT_EXTRA_PROFILE_PWD, pin)
                    }.also {
                        activity.setResult(Activity.RESULT_OK, it)
                    }
                    activity.finish()
                } else {
                    // Also clears all fields and refocuses the first one, so the user can retry
                    // straight away.
                    activity.showMessageRes(R.string.profile_desc_invalid_password)
                }
            } else {
                activity.showMessageRes(R.string.profile_desc_invalid_password)
            }
        }

        private fun onSnsResetDialogResult(activity: ProfilePinLockActivity, result: Int, buttonClicked: Int) {
            if (buttonClicked == 0) {
                activity.requestPinResetEmail()
            }
        }

    }

    private lateinit var binding: ProfilePinLockBinding
    /**
     * True when no profile number was supplied; a confirmed PIN is then returned locally without a
     * server call.
     */
    private var createMode = false
    /**
     * First entry of the two-entry confirmation; null or empty means the next full entry is
     * treated as the first.
     */
    private var firstPin: String? = null
    private var profileNo: String? = null
    /**
     * Initialised in init; every listener reads it, so init must run before any input arrives.
     */
    private lateinit var pinEditTexts: Array<EditText?>
    /**
     * Set only after the account-password check succeeds; a confirmed PIN is then sent with
     * updatePin.
     */
    private var updateMode = false

    /**
     * These internal wrappers let UserInfoCallback reach the private dialog and masking helpers.
     */
    internal fun buildMaskedEmail(emailAddress: String?, emailVendor: String?): String = maskEmail(emailAddress, emailVendor)

    internal fun showErrorDialog(message: String?) {
        showMessageDialog(message)
    }

    internal fun showRegisteredAppleDialog() {
        showAppleRegisteredDialogInternal()
    }

    internal fun showResetPinSnsDialog(message: String?) {
        showResetPinSnsDialogInternal(message)
    }

    /**
     * Concatenates each field's trimmed text and accepts it only if its length equals the field
     * count; for example "1","2","","4" gives "124", which is 3 characters not 4, so the result is
     * null.
     */
    private fun collectPin(): String? {
        val pinBuilder = StringBuilder()
        for (editText in pinEditTexts) {
            pinBuilder.append(editText?.text.toString().trim { it <= ' ' })
        }
        val pin = pinBuilder.toString()
        if (pin.length == pinEditTexts.size && pin.isNotEmpty()) {
            return pin
        }
        return null
    }

    /**
     * The forgot-link is hidden because updateMode is now true. The fields are cleared and the
     * create prompt shown.
     */
    private fun startNewPinEntry() {
        createMode = false
        updateMode = true
        updateForgotLinkVisibility()
        showMessageRes(R.string.profile_desc_input_4_digit_pin_number_create)
    }

    /**
     * Two-pass confirmation. A first entry of "1234" is stored and the user is asked again. A
     * second "1234" is then sent or returned. A second "1243" shows the start-over message and
     * clears firstPin, so the next entry counts as a new first one.
     */
    private fun handlePinEntry() {
        val pin = collectPin()
        if (pin.isNullOrEmpty()) {
            return
        }

        if (firstPin.isNullOrEmpty()) {
            firstPin = pin
            showMessageRes(R.string.profile_desc_input_pin_number_again)
            return
        }

        if (pin == firstPin) {
            if (updateMode) {
                updatePinOnServer(pin)
            } else {
                returnNewPassword(pin)
            }
            return
        }

        // showMessageRes clears the fields before firstPin is reset, so the user starts the whole
        // sequence again.
        showMessageRes(R.string.profile_desc_invalid_pin_number_try_again_from_beginning)
        firstPin = null
    }

    /**
     * Uses the index stored as the tag in init; views that are not EditText give -1.
     */
    private fun getPinIndex(view: View): Int = if (view is EditText) view.tag as Int else -1

    // Hides the last three characters of the local part, or all of it when it is that short
    private fun maskEmail(emailAddress: String?, emailVendor: String?): String {
        var maskedEmail = ""
        if (emailAddress != null && emailVendor != null) {
            // For example "abcdef" with vendor "vendor" gives "abc***@vendor"; "ab" gives
            // "**@vendor". A null address or vendor returns an empty string.
            maskedEmail = if (emailAddress.length > 3) {
                (0 until 3).fold(emailAddress.substring(0, emailAddress.length - 3)) { acc, _ -> "$acc*" }
            } else {
                emailAddress.indices.joinToString(separator = "") { "*" }
            }
            maskedEmail += "@$emailVendor"
        }
        return maskedEmail
    }

    /**
     * -1 means clear the fields but keep the current description; onTouch relies on this.
     */
    private fun showMessageRes(resId: Int) {
        if (resId != -1) {
            clearPinsAndShowMessage(getString(resId))
        } else {
            clearPinsAndShowMessage(null)
        }
    }

    /**
     * Clearing sets empty text, which afterTextChanged ignores, so no focus jump or submission is
     * triggered here.
     */
    private fun clearPinsAndShowMessage(message: String?) {
        pinEditTexts.forEach {
            it?.setText("")
            it?.clearFocus()
        }
        // Focus returns to the first field so the next digit fills index 0.
        pinEditTexts[0]?.requestFocus()
        if (!message.isNullOrEmpty()) {
            binding.descriptionText.text = message
        }
    }

    /**
     * The forgot-PIN link is shown only in verify mode; the underline flag is OR-ed in, so
     * repeated calls keep it set.
     */
    private fun updateForgotLinkVisibility() {
        if (createMode || updateMode) {
            binding.resetPinText.visibility = View.GONE
        } else {
            binding.resetPinText.paintFlags = binding.resetPinText.paintFlags.or(Paint.UNDERLINE_TEXT_FLAG)
            binding.resetPinText.visibility = View.VISIBLE
        }
    }

    /**
     * Used in create mode only; the caller receives the PIN and nothing is sent to the server.
     */
    private fun returnNewPassword(newPassword: String) {
        Intent().apply {
            putExtra(INTENT_RESULT_NEW_PASSWORD, newPassword)
        }.also {
            setResult(Activity.RESULT_OK, it)
        }
        finish()
    }

    private fun updatePinOnServer(newPassword: String) {
        binding.progressLayout.visibility = View.VISIBLE
        // The progress overlay stays visible until onPinUpdateResponse hides it. The lambda
        // captures newPassword so the handler returns exactly what was sent.
        ProfileRequest(this) { state, json ->
            onPinUpdateResponse(this, newPassword, state, json)
        }.updatePin(0, profileNo, newPassword)
    }

    private fun requestPinResetEmail() {
        binding.progressLayout.visibility = View.VISIBLE
        ProfileRequest(this) { state, json ->
            onResetEmailResponse(this, state, json)
        }.requestResetEmail(0, profileNo)
    }

    /**
     * An incomplete entry is rejected locally with the invalid-password message and no request is
     * made.
     */
    private fun verifyPasswordAndProceed() {
        val password = collectPin()
        if (password != null && password.isNotEmpty()) {
            binding.progressLayout.visibility = View.VISIBLE
            ProfileRequest(this) { state, json ->
                onPasswordVerifyResponse(this, password, state, json)
            }.verifyPassword(0, profileNo, password)
        } else {
            showMessageRes(R.string.profile_desc_invalid_password)
        }
    }

    private fun showSoftKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Always targets the first field, matching where clearPinsAndShowMessage puts focus.
        inputMethodManager.showSoftInput(pinEditTexts[0], InputMethodManager.SHOW_IMPLICIT)
    }

    private fun showMessageDialog(message: String?) {
        // One-button dialog whose result is ignored.
        showCallbackDialog(-1, 0, message, getString(R.string.scaleup_common_ok), null, false, 0, true) { result, buttonClicked ->
            onEmptyDialogResult(result, buttonClicked)
        }
    }

    private fun showAppleRegisteredDialogInternal() {
        // The dialog follows an asynchronous reply, so nothing is shown if the activity is already
        // closing.
        if (!isFinishing) {
            showCallbackDialog(-1, 1, getString(R.string.profile_registered_email_apple), getString(R.string.scaleup_common_cancel), getString(R.string.scaleup_common_ok), false, 0, true) { result, buttonClicked ->
                onAppleDialogResult(this, result, buttonClicked)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun init() {
        // A missing or empty profile number selects create mode.
        profileNo = intent?.getStringExtra(INTENT_EXTRA_PROFILE_NO)
        createMode = TextUtils.isEmpty(profileNo)

        StatusBarUtil.setStatusBarColor(this, R.color.black)
        window.navigationBarColor = getColor(R.color.transparent)

        // Runs after createMode is set and while updateMode is still false, so the link appears
        // only in verify mode.
        updateForgotLinkVisibility()
        binding.progressLayout.visibility = View.GONE
        binding.backButton.setOnClickListener { onBackClicked(this, it) }
        binding.resetPinText.setOnClickListener { onForgotPinClicked(this, it) }

        if (createMode) {
            binding.descriptionText.setText(R.string.profile_desc_input_4_digit_pin_number_create)
        } else {
            binding.descriptionText.setText(R.string.profile_desc_input_4_digit_pin_number)
        }

        // Each field gets this activity as its text, touch and key listener. The cursor stays
        // hidden until the field gains focus. Its index is stored as the tag for getPinIndex.
        pinEditTexts = arrayOfNulls(pinEditIds.size)
        for (i in pinEditTexts.indices) {
            pinEditTexts[i] = findViewById(pinEditIds[i])
            pinEditTexts[i]?.addTextChangedListener(this)
            pinEditTexts[i]?.setOnTouchListener(this)
            pinEditTexts[i]?.setOnKeyListener(this)
            pinEditTexts[i]?.isCursorVisible = false
            pinEditTexts[i]?.setOnFocusChangeListener { view, hasFocus ->
                onPinFocusChanged(view, hasFocus)
            }
            pinEditTexts[i]?.tag = i
        }
        pinEditTexts[0]?.requestFocus()
    }

    private fun showResetPinSnsDialogInternal(message: String?) {
        if (!isFinishing) {
            showCallbackDialog(
                -1,
                1,
                getString(R.string.profile_message_reset_pin_for_sns_login_type, message),
                getString(R.string.scaleup_common_cancel),
                getString(R.string.scaleup_common_ok),
                false,
                0,
                true
            ) { result, buttonClicked ->
                onSnsResetDialogResult(this, result, buttonClicked)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    /**
     * Finds the changed field by identity of its Editable. A non-empty change moves focus to the
     * next field. In the last field it submits the entry: handlePinEntry in create or update mode,
     * verifyPasswordAndProceed otherwise.
     */
    override fun afterTextChanged(s: Editable) {
        pinEditTexts.forEachIndexed { index, editText ->
            if (s === editText?.getEditableText() && s.isNotEmpty()) {
                if (index == pinEditTexts.size - 1) {
                    editText?.clearFocus()
                    if (createMode || updateMode) {
                        handlePinEntry()
                    } else {
                        verifyPasswordAndProceed()
                    }
                } else {
                    pinEditTexts[index + 1]?.requestFocus()
                }
            }
        }
    }

    /**
     * Only an OK result for request code 100, the account-password screen, switches to update
     * mode; other results leave the screen as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == RESULT_OK) {
            startNewPinEntry()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before init, which reads it throughout.
        binding = ProfilePinLockBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Delete on key-up clears the previous field and moves focus to it. Nothing happens in the
        // first field. Returning false lets default handling go on.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_UP) {
            val index = getPinIndex(v)
            if (index > 0) {
                pinEditTexts[index - 1]?.setText("")
                pinEditTexts[index - 1]?.requestFocus()
            }
        }
        return false
    }

    fun onFocusStateChanged(hasFocus: Boolean) = Unit

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onResume() {
        super.onResume()
        // Phones are locked to portrait on every resume; tablets keep their orientation.
        if (!DeviceUtils.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Lifting a tap on any PIN field clears every field and restarts at the first. Returning
        // true consumes the touch, so the tapped field does not take focus itself. firstPin is
        // kept.
        return if (event.action == MotionEvent.ACTION_UP && getPinIndex(v) >= 0) {
            showMessageRes(-1)
            showSoftKeyboard()
            true
        } else {
            false
        }
    }

    override fun onMessageReceived(message: String) = Unit
}
