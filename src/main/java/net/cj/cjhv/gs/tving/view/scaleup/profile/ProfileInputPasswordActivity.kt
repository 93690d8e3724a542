/*
 * Screen for entering a four-digit profile PIN, used either to check an existing profile PIN or to
 * choose a new one that is typed twice. The four fields pass focus along as digits arrive. When
 * the last field fills, the entry goes either to a server check or to the two-entry confirmation,
 * depending on isCreateMode and isConfirming. The reset button either emails SNS-login users a
 * reset link or opens the account password screen. A successful account password check puts the
 * screen into the confirm step, where a matching pair of entries is saved through the reset use
 * case. Each outcome ends with setResult extras that the companion getters read back.
 */
package net.cj.cjhv.gs.tving.view.scaleup.profile

import android.app.Activity
import android.content.Intent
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.ralromex.logger.TvingLog
import com.ralromex.logger.getStringPrintStackTrace
import com.ralromex.onboarding.presenter.type.AccountType
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AppPreference as AppConfig
import g70.ProfileInputPasswordBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.common.util.ViewUtils
import net.cj.cjhv.gs.tving.R
import gb.ApiResult
import unnamed.PortraitWindowInsetsState as WindowInsetsState
import so.CheckProfilePasswordUseCase
import so.GetUserEmailInfoUseCase
import so.ResetProfilePasswordUseCase
import so.SendResetMailUseCase

/**
 * 프로필 비밀번호 입력 화면 (PIN 네자리 입력)
 */
@AndroidEntryPoint
class ProfileInputPasswordActivity : Hilt_ProfileInputPasswordActivity(), TextWatcher, View.OnKeyListener, View.OnTouchListener {
    private lateinit var binding: ProfileInputPasswordBinding

    @Inject lateinit var preference: AppConfig
    @Inject lateinit var getUserEmailInfoUseCase: GetUserEmailInfoUseCase
    @Inject lateinit var checkProfilePasswordUseCase: CheckProfilePasswordUseCase
    @Inject lateinit var sendResetMailUseCase: SendResetMailUseCase
    @Inject lateinit var resetProfilePasswordUseCase: ResetProfilePasswordUseCase

    /**
     * Profile number taken from the launching intent; it is null when the screen was started by
     * startForResultOnly.
     */
    private var profileNo : String? = null

    /**
     * True when no profile number was given, meaning a new PIN is being chosen and returned to the
     * caller rather than checked.
     */
    private var isCreateMode = false

    /**
     * Set only after the account password check succeeds; from then on, a matching pair of entries
     * is saved on the server instead of being returned.
     */
    private var isConfirming = false
    /**
     * First of the two entries in the confirm flow; null means the next complete entry is taken as
     * the first.
     */
    private var firstPinInput: String? = null
    /**
     * Account password returned by ProfileLoginPasswordActivity; it is empty unless the reset path
     * ran, and it is passed to the reset use case.
     */
    private var userPassword = ""

    private lateinit var pinEditTexts: Array<EditText?>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileInputPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        WindowCompat.setDecorFitsSystemWindows(window, false)

        setupViews()
    }

    private fun setupViews() {
        val profileNo = intent?.getStringExtra(PROFILE_NO)
        this.profileNo = profileNo
        // TextUtils.isEmpty treats both null and "" as create mode.
        isCreateMode = TextUtils.isEmpty(profileNo)

        ViewUtils.setStatusBarColor(this, R.color.black)
        window.navigationBarColor = getColor(R.color.transparent)

        updateResetButton()

        binding.progress.visibility = View.GONE
        binding.closeButton.setOnClickListener {
            finish()
        }
        binding.resetButton.setOnClickListener {
            // Only accounts whose login type is neither TVING nor CJONE take the email path; for
            // them, a success with null data shows no dialog.
            if (isSnsAccount()) {
                lifecycleScope.launch {
                    val result = getUserEmailInfoUseCase()
                    when(result) {
                        is ApiResult.Success -> {
                            if (isAppleLogin()) {
                                showAppleRegisteredEmailDialog()
                            } else {
                                val email = result.data
                                if (email != null) {
                                    showResetPinSnsDialog(maskEmail(email))
                                }
                            }
                        }
                        ApiResult.Loading -> {
                        }
                        is ApiResult.Error -> {
                            val email = getString(R.string.profile_message_reset_pin_for_sns_login_type_email_failed)
                            showOkDialog(email)
                        }
                    }
                }
            } else {
                // The account password check gives back the password the PIN reset needs.
                resetLauncher.launch(Intent(this, ProfileLoginPasswordActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            }
        }
        if (isCreateMode)
            binding.descriptionText.setText(R.string.profile_desc_input_4_digit_pin_number_create)
        else
            binding.descriptionText.setText(R.string.profile_desc_input_4_digit_pin_number)

        // One slot per id in PIN_EDIT_IDS, so the array length is also the PIN length that
        // collectPin requires.
        pinEditTexts = arrayOfNulls(PIN_EDIT_IDS.size)
        for (i in PIN_EDIT_IDS.indices) {
            pinEditTexts[i] = findViewById(PIN_EDIT_IDS[i])
            pinEditTexts[i]?.addTextChangedListener(this)
            pinEditTexts[i]?.setOnTouchListener(this)
            pinEditTexts[i]?.setOnKeyListener(this)
            // The cursor is hidden at first and shown only in the focused field through the focus
            // listener below.
            pinEditTexts[i]?.isCursorVisible = false
            pinEditTexts[i]?.setOnFocusChangeListener { v, hasFocus ->
                if (v is EditText) {
                    v.isCursorVisible = hasFocus
                }
            }
            // The tag holds the field's position, which getPinIndex reads in the key and touch
            // handlers.
            pinEditTexts[i]?.tag = i
        }
        pinEditTexts[0]?.requestFocus()
    }

    private fun maskEmail(email: String): String {
        val maxAsterisk = 3
        val atIndex = email.indexOf("@")
        if (atIndex <= 0) return "*".repeat(email.length)

        val localPart = email.substring(0, atIndex)
        val domainPart = email.substring(atIndex) // @포함

        val maskedPart = if (localPart.length > maxAsterisk) {
            val visiblePart = localPart.substring(0, localPart.length - maxAsterisk)
            visiblePart + "*".repeat(maxAsterisk)
        } else {
            "*".repeat(localPart.length)
        }

        return maskedPart + domainPart
    }

    private fun requestSendSnsPasswordResetEmail() {
        val profileNo = this.profileNo
        if (profileNo.isNullOrEmpty()) {
            val string = getString(R.string.profile_message_reset_pin_for_sns_send_email_failed)
            showOkDialog(string)
            return
        }
        lifecycleScope.launch {
            // A profile number that does not parse is logged and sent as -1L instead of stopping
            // the request.
            val profileNoInt = try {
                profileNo.toLong()
            } catch (e: Exception) {
                TvingLog.e(e.getStringPrintStackTrace())
                -1L
            }
            val result = sendResetMailUseCase(profileNoInt)
            when(result) {
                is ApiResult.Success -> {
                    val string = getString(R.string.profile_message_reset_pin_for_sns_send_email)
                    showOkDialog(string)
                    binding.progress.visibility = View.GONE
                }
                // Loading only shows the spinner; the Success and Error branches hide it again.
                ApiResult.Loading -> {
                    binding.progress.visibility = View.VISIBLE
                }
                is ApiResult.Error -> {
                    val string = getString(R.string.profile_message_reset_pin_for_sns_send_email_failed)
                    showOkDialog(string)
                    binding.progress.visibility = View.GONE
                }
            }
        }

    }

    private fun getPinIndex(view: View): Int {
        // Returns -1 for anything that is not an EditText, and both callers skip that value.
        return if (view is EditText) view.tag as Int else -1
    }

    /**
     * Joins the trimmed text of every field and returns it only when its length equals the field
     * count. For example, "1","2","3","4" gives "1234", while an empty third field gives a length
     * of 3 and so null.
     */
    private fun collectPin(): String? {
        val sb = StringBuilder()
        for (edit in pinEditTexts) {
            val v = edit?.text.toString().trim { it <= ' ' }
            sb.append(v)
        }
        val digit = sb.toString()
        return if (digit.length == pinEditTexts.size && digit.isNotEmpty()) digit else null
    }

    /**
     * The resource id -1 means clear the fields without changing the description or announcing
     * anything; this is how onTouch uses it.
     */
    private fun showPinMessage(resId: Int) {
        if (resId != -1) {
            val message = getString(resId)
            resetPinFields(message)
            binding.layoutRoot.announceForAccessibility(message)
        } else {
            resetPinFields(null)
        }
    }

    /**
     * setText("") fires afterTextChanged, but empty text is ignored there, so clearing never moves
     * focus or submits a PIN.
     */
    private fun resetPinFields(message: String?) {
        for (edit in pinEditTexts) {
            edit?.setText("")
            edit?.clearFocus()
        }
        pinEditTexts[0]?.requestFocus()
        if (!message.isNullOrEmpty()) {
            binding.descriptionText.text = message
        }
    }

    /**
     * Hides the reset link while a new PIN is being chosen or confirmed, and shows it underlined
     * only when an existing PIN is being checked.
     */
    private fun updateResetButton() {
        // 등록이면서 비밀번호 등록
        if (isCreateMode || isConfirming) {
            binding.resetButton.visibility = View.GONE
        } else {
            binding.resetButton.paintFlags =
                binding.resetButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.resetButton.visibility = View.VISIBLE
        }
    }

    /**
     * Called after the account password check; clearing isCreateMode and setting isConfirming
     * sends later complete entries to handlePinConfirmation and, once they match, to updatePin.
     */
    private fun switchToConfirmStep() {
        isCreateMode = false
        isConfirming = true
        updateResetButton()
        showPinMessage(R.string.profile_desc_input_4_digit_pin_number_create)
    }

    /**
     * Checks the typed PIN on the server. On success it returns the profile number, the PIN and
     * the token to the caller. A wrong PIN or an error clears the fields and shows the
     * invalid-password message.
     */
    private fun verifyCurrentPassword() {
        val password = collectPin()
        if (password.isNullOrEmpty()) {
            showPinMessage(R.string.profile_desc_invalid_password)
            return
        }
        val profileNo = this.profileNo
        if (profileNo.isNullOrEmpty()) {
            showPinMessage(R.string.profile_desc_invalid_password)
            return
        }

        lifecycleScope.launch {
            val profileNoInt = try {
                profileNo.toLong()
            } catch (e: Exception) {
                TvingLog.e(e.getStringPrintStackTrace())
                -1L
            }
            val result = checkProfilePasswordUseCase(profileNoInt, password)
            when (result) {
                is ApiResult.Success -> {
                    val isValid = result.data
                    if (isValid) {
                        val intent = Intent()
                        intent.putExtra(PROFILE_NO, profileNo)
                        intent.putExtra(PROFILE_PWD, password)
                        intent.putExtra(PROFILE_TOKEN, getProfileToken())
                        setResult(RESULT_OK, intent)
                        binding.layoutRoot.announceForAccessibility(
                            getString(R.string.content_description_check_profile_password)
                        )
                        finish()
                    } else {
                        showPinMessage(R.string.profile_desc_invalid_password)
                    }
                    binding.progress.visibility = View.GONE
                }
                ApiResult.Loading -> {
                    binding.progress.visibility = View.VISIBLE
                }
                is ApiResult.Error -> {
                    showPinMessage(R.string.profile_desc_invalid_password)
                    binding.progress.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The first complete entry is stored and the user is asked to type it again. If the second
     * entry matches, it is saved through updatePin in the confirm step, or returned through
     * returnNewPassword otherwise. On a mismatch the stored entry is dropped, so the next entry
     * starts over as a first entry.
     */
    private fun handlePinConfirmation() {
        val current = collectPin()
        if (current.isNullOrEmpty()) return

        firstPinInput?.let { first ->
            if (firstPinInput.isNullOrEmpty()) {
                firstPinInput = current
                showPinMessage(R.string.profile_desc_input_pin_number_again)
            } else {
                if (current == firstPinInput) {
                    if (isConfirming)
                        updatePin(current)
                    else
                        returnNewPassword(current)
                } else {
                    showPinMessage(R.string.profile_desc_invalid_pin_number_try_again_from_beginning)
                    firstPinInput = null
                }
            }
        } ?: run {
            firstPinInput = current
            showPinMessage(R.string.profile_desc_input_pin_number_again)
        }
    }

    /**
     * Asks the input method to show the soft keyboard for the first field, then reads an
     * accessibility prompt.
     */
    private fun showPinKeyboard() {
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(pinEditTexts[0], InputMethodManager.SHOW_IMPLICIT)
        binding.layoutRoot.announceForAccessibility("프로필 비밀번호를 입력하세요")
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    /**
     * Finds which field changed by comparing Editable identity, then uses its position to move
     * forward or to submit.
     */
    override fun afterTextChanged(s: Editable) {
        var focusIndex = 0
        for (editText in pinEditTexts) {
            // Only non-empty text counts, so deletions and resetPinFields never move focus
            // forward.
            if (s === editText?.editableText && s.isNotEmpty()) {
                // Filling the last field (index 3) ends the entry; focus is cleared before the PIN
                // is handled.
                if (focusIndex == pinEditTexts.size - 1) {
                    editText?.clearFocus()
                    if (isCreateMode || isConfirming) {
                        handlePinConfirmation()
                    } else {
                        verifyCurrentPassword()
                    }
                } else {
                    pinEditTexts[focusIndex + 1]?.requestFocus()
                }
            }
            focusIndex++
        }
    }

    /**
     * On Backspace key up in field n (n > 0), field n-1 is cleared and focused. Returning false
     * lets the field also handle the key itself.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_UP) {
            val index = getPinIndex(v)
            if (index > 0) {
                pinEditTexts[index - 1]?.setText("")
                pinEditTexts[index - 1]?.requestFocus()
            }
        }
        return false
    }

    /**
     * Tapping any PIN field clears all four and restarts at the first field. Returning true
     * consumes the event, so the tapped field does not take focus itself.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            if (getPinIndex(v) >= 0) {
                showPinMessage(-1)
                showPinKeyboard()
                return true
            }
        }
        return false
    }

    /**
     * Sends the account password and the new PIN to the reset use case. The profile number is
     * checked for emptiness before launch, and a value that does not parse becomes -1L.
     */
    private fun updatePin(pwd: String) {
        val profileNo = this.profileNo
        if (profileNo.isNullOrEmpty()) {
            showOkDialog(getString(R.string.profile_message_failed_update_pin))
            return
        }
        lifecycleScope.launch {
            val profileId = try { this@ProfileInputPasswordActivity.profileNo?.toLong() ?: -1L  } catch (e: Exception) { TvingLog.e(e.getStringPrintStackTrace()); -1L }
            val result = resetProfilePasswordUseCase(profileId, userPassword, pwd)
            when (result) {
                is ApiResult.Success -> {
                    binding.progress.visibility = View.GONE
                    val intent = Intent()
                    // The profile number goes back as the same String that verifyCurrentPassword
                    // puts under PROFILE_NO, so the companion's getProfileNo can read it.
                    intent.putExtra(PROFILE_NO, profileNo)
                    intent.putExtra(PROFILE_PWD, pwd)
                    // True only when an account password came back from the reset path.
                    intent.putExtra(PROFILE_PWD_RESET, userPassword.isNotEmpty())
                    intent.putExtra(PROFILE_TOKEN, getProfileToken())
                    setResult(RESULT_OK, intent)
                    finish()
                }
                ApiResult.Loading -> {
                    binding.progress.visibility = View.VISIBLE
                }
                is ApiResult.Error -> {
                    val email = getString(R.string.profile_message_failed_update_pin)
                    showOkDialog(email)
                    binding.progress.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Used when no profile number was given; the chosen PIN goes back unsaved under NEW_PASSWORD
     * together with the echoed token.
     */
    private fun returnNewPassword(pwd: String) {
        val intent = Intent()
        intent.putExtra(NEW_PASSWORD, pwd)
        intent.putExtra(PROFILE_TOKEN, getProfileToken())
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    private val resetLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // 비밀번호 재설정 성공 시 결과 처리
            val data = result.data
            userPassword = data?.getStringExtra("KEY_USER_PASSWORD") ?: ""
            switchToConfirmStep()
        }
    }

    /**
     * Returns the token the caller passed in, or null, so it can be echoed back in every result
     * intent.
     */
    private fun getProfileToken() = intent.getStringExtra(PROFILE_TOKEN)

    /**
     * The status bar spacer takes the top system-bar inset. The bottom padding is the larger of
     * the keyboard and navigation insets, e.g. 800 with the keyboard open over a 48 bar, and 48
     * with it closed.
     */
    override fun applyWindowInsets(view: View, windowInsetsState: WindowInsetsState) {
        binding.statusbarPadding.layoutParams.height =
            windowInsetsState.systemBars.top
        binding.statusbarPadding.requestLayout()

        val paddingBottom = windowInsetsState.ime.bottom.coerceAtLeast(windowInsetsState.systemBars.bottom)
        binding.layoutRoot.setPadding(
            binding.layoutRoot.paddingLeft,
            binding.layoutRoot.paddingTop,
            binding.layoutRoot.paddingRight,
            paddingBottom
        )
    }

    override fun onMultiWindowChanged(isInMultiWindowMode: Boolean) {
    }

    private fun isAppleLogin() : Boolean {
        // Counts as Apple when the stored login type is either the literal name or the Apple
        // custType rendered as a string.
        return preference.getString("TYPE_FOR_AUOT_LOGIN") == "APPLE" ||
                preference.getString("TYPE_FOR_AUOT_LOGIN") == AccountType.APPLE.custType.toString()
    }

    /**
     * Any stored type other than the TVING and CJONE names or their custType strings is treated as
     * SNS.
     */
    private fun isSnsAccount() : Boolean {
        val preferenceType = preference.getString("TYPE_FOR_AUOT_LOGIN")
        return preferenceType != "TVING" && preferenceType != "CJONE" &&
                preferenceType != AccountType.TVING.custType.toString() && preferenceType != AccountType.CJONE.custType.toString()
    }

    private fun showResetPinSnsDialog(resetEmail: String) {
        // Both dialogs are skipped while the activity is finishing, because the coroutine result
        // can arrive after the screen has begun to close.
        if (!isFinishing) {
            val description =
                getString(R.string.profile_message_reset_pin_for_sns_login_type, resetEmail)
            val cancelString = getString(R.string.scaleup_common_cancel)
            val okString = getString(R.string.scaleup_common_ok)
            showMsgBox(
                -1,
                strMsg = description,
                secondaryButtonText = cancelString,
                primaryButtonText = okString,
                isForceClose = false,
                isCancelable = true,
                onClickPrimaryButton = {
                    requestSendSnsPasswordResetEmail()
                }
            )
        }
    }

    private fun showAppleRegisteredEmailDialog() {
        if (!isFinishing) {
            val description = getString(R.string.profile_registered_email_apple)
            val cancelString = getString(R.string.scaleup_common_cancel)
            val okString = getString(R.string.scaleup_common_ok)
            showMsgBox(
                -1,
                strMsg = description,
                secondaryButtonText = cancelString,
                primaryButtonText = okString,
                isForceClose = false,
                isCancelable = true,
                onClickPrimaryButton = {
                    requestSendSnsPasswordResetEmail()
                }
            )
        }
    }

    private fun showOkDialog(message: String) {
        val okString = getString(R.string.scaleup_common_ok)
        showMsgBox(
            -1,
            strMsg = message,
            primaryButtonText = okString,
            isForceClose = false,
            isCancelable = true
        )
    }

    companion object {
        const val PROFILE_NO = "INTENT_EXTRA_PROFILE_NO"
        const val PROFILE_PWD = "INTENT_EXTRA_PROFILE_PWD"
        const val PROFILE_PWD_RESET = "KEY_IS_PROFILE_PASSWORD_RESET"
        const val NEW_PASSWORD = "INTENT_RESULT_NEW_PASSWORD"

        /**
         * Private, because the token is only read from the launching intent and copied into
         * results, never read by callers.
         */
        private const val PROFILE_TOKEN = "INTENT_EXTRA_PROFILE_TOKEN"

        /**
         * Four field ids; their count fixes the PIN length used throughout.
         */
        private val PIN_EDIT_IDS = intArrayOf(
            R.id.edit_pin_1, R.id.edit_pin_2, R.id.edit_pin_3, R.id.edit_pin_4
        )

        /**
         * Gives a profile number, so the screen checks that profile's PIN.
         */
        fun startForReset(
            activity: Activity?,
            requestCode: Int,
            profileNo: String?,
            profileToken: String?
        ) {
            if (activity == null) return
            val intent = Intent(activity, ProfileInputPasswordActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra(PROFILE_NO, profileNo)
            intent.putExtra(PROFILE_TOKEN, profileToken)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Passes no profile number, so the screen opens in create mode and returns the new PIN
         * through getNewPassword.
         */
        fun startForResultOnly(activity: Activity?, requestCode: Int) {
            if (activity == null) return
            val intent = Intent(activity, ProfileInputPasswordActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivityForResult(intent, requestCode)
        }

        fun getProfileNo(intent: Intent?): String? {
            return intent?.getStringExtra(PROFILE_NO)
        }

        fun getNewPassword(intent: Intent?): String? {
            return intent?.getStringExtra(NEW_PASSWORD)
        }

        fun getProfilePassword(intent: Intent?): String? {
            return intent?.getStringExtra(PROFILE_PWD)
        }
    }
}
