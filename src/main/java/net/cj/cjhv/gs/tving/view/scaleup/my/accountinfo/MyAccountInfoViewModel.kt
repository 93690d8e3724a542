/*
 * Backs the account-info screen: it loads the user's stored account data, holds editable email and
 * phone fields in LiveData, runs a phone verification flow with a countdown, and submits account
 * and password changes through injected use cases. Text watchers and focus listeners built in init
 * are handed to the view through LiveData. Each one writes a keystroke or focus change into a
 * fixed backing field, and the click handlers below then read those fields. The phone flow is a
 * state machine on _certifyState (EMPTY, READY, SEND, COMPLETE, FAIL, TIME_OUT), moved by input,
 * button clicks, server replies and the timer. Every use case call runs in viewModelScope.
 * getAccountInfo fills the original* snapshots that validateForm and isDuplicatePassword compare
 * against.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.accountinfo

import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gb.ChangePasswordAccountInfoUseCase
import gb.GetDigitCodeVerificationUseCase
import gb.ModifyAccountUserInfoUseCase
import gb.PassCheckUseCase
import gb.RequestMobileVerificationUseCase
import gb.UserInfoUseCase
import java.util.regex.Pattern
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import gb.ApiResult
import qd.CertifyState
import qd.DuplicateState
import qd.FillState
import qd.PasswordChangeState
import qd.TextWatcherFactory
import qd.YesNo
import net.cj.cjhv.gs.tving.common.util.Logger
import pb.UserPrefs
import wa.ModifyRequest
import xa.PasswordCheckRequest

class MyAccountInfoViewModel(
    savedStateHandle: SavedStateHandle,
    private val passCheckUseCase: PassCheckUseCase,
    private val userInfoUseCase: UserInfoUseCase,
    private val getDigitCodeVerificationUseCase: GetDigitCodeVerificationUseCase,
    private val requestMobileVerificationUseCase: RequestMobileVerificationUseCase,
    private val modifyAccountUserInfoUseCase: ModifyAccountUserInfoUseCase,
    private val changePasswordAccountInfoUseCase: ChangePasswordAccountInfoUseCase
) : ViewModel(), AccountInfoClickListener {

    /**
     * Handle of the running countdown coroutine. startDigitTimer cancels any previous one before
     * storing the new job, so a restart does not leave an old countdown ticking.
     */
    private var timerJob: Job? = null


    private val booleanEvent = MutableLiveData<Event<Boolean>>()

    /**
     * Filled by userIdWatcher on each keystroke. onPasswordCheckClick sends its text to the
     * password check.
     */
    private val _userId = MutableLiveData<String>("")

    val userId: LiveData<String> = _userId

    private val _userIdWatcher = MutableLiveData<TextWatcher>()
    val userIdWatcher: LiveData<TextWatcher> = _userIdWatcher

    private val _passwordVisible = MutableLiveData<Boolean>(true)
    val passwordVisible: LiveData<Boolean> = _passwordVisible


    private val _userEmail = MutableLiveData<String>("")
    val userEmail: LiveData<String> = _userEmail

    private val _newPasswordVisible = MutableLiveData<Boolean>(true)
    val newPasswordVisible: LiveData<Boolean> = _newPasswordVisible


    private val _verifiedPhone = MutableLiveData<String>("")
    val verifiedPhone: LiveData<String> = _verifiedPhone

    /**
     * Starts as a default PasswordVerifyResult and is replaced by the code and message of each
     * successful password check. Other results leave it unchanged.
     */
    private val _passwordVerifyResult = MutableLiveData(PasswordVerifyResult())
    val passwordVerifyResult: LiveData<PasswordVerifyResult> = _passwordVerifyResult


    /**
     * Receives the user id loaded by getAccountInfo.
     */
    private val _authNumber = MutableLiveData<String>("")
    val authNumber: LiveData<String> = _authNumber

    /**
     * Receives the phone field of the loaded user info.
     */
    private val _newEmail = MutableLiveData<String>("")
    val newEmail: LiveData<String> = _newEmail

    /**
     * Set once in init to the stored login type string as is.
     */
    private val _birthDate = MutableLiveData<String>("")
    val birthDate: LiveData<String> = _birthDate


    /**
     * Email id part. It is loaded by getAccountInfo, edited through nameWatcher, and sent as
     * emailId on save.
     */
    private val _emailPrefix = MutableLiveData<String>("")
    val emailPrefix: LiveData<String> = _emailPrefix

    /**
     * Holds domain + "@" + domain name after loading and is edited through phoneInputWatcher.
     * validateForm and saveAccountInfo use it as the domain text.
     */
    val _email = MutableLiveData<String>("")
    val email: LiveData<String> = _email

    private val emailDomain = MutableLiveData<String>("")

    /**
     * Phone number as shown in the field. onPhoneInputChanged writes it, onPhoneButtonClick clears
     * it, and it is sent in the verification and modify requests.
     */
    val phoneMutable = MutableLiveData<String>("")

    val phone: LiveData<String> = phoneMutable
    private val _phoneWatcher = MutableLiveData<TextWatcher>()
    val phoneWatcher: LiveData<TextWatcher> get() = _phoneWatcher


    /**
     * Verification code typed through phoneWatcher. It is cleared after a successful match and
     * before a resend.
     */
    val _digitNumber = MutableLiveData<String>("")
    val digitNumber: LiveData<String> = _digitNumber


    private val _phoneFormatWatcher = MutableLiveData<TextWatcher>()
    val phoneFormatWatcher: LiveData<TextWatcher> get() = _phoneFormatWatcher

    private val _emailWatcher = MutableLiveData<TextWatcher>()
    val emailWatcher: LiveData<TextWatcher> get() = _emailWatcher

    private val _birthWatcher = MutableLiveData<TextWatcher>()
    val birthWatcher: LiveData<TextWatcher> get() = _birthWatcher

    private val _nameWatcher = MutableLiveData<TextWatcher>()
    val nameWatcher: LiveData<TextWatcher> get() = _nameWatcher

    private val _phoneInputWatcher = MutableLiveData<TextWatcher>()
    val phoneInputWatcher: LiveData<TextWatcher> get() = _phoneInputWatcher

    /**
     * FULL when the loaded info had an email id, EMPTY otherwise.
     */
    private val _emailFillState = MutableLiveData<FillState>(FillState.EMPTY)
    val emailFillState: LiveData<FillState> = _emailFillState


    private val _certifyState = MutableLiveData<CertifyState>(CertifyState.EMPTY)
    val certifyState: LiveData<CertifyState> get() = _certifyState


    /**
     * Set through phoneWatcher to whether any code text is present, not by the countdown.
     */
    private val _timerExpired = MutableLiveData<Boolean>()
    val timerExpired: LiveData<Boolean> get() = _timerExpired


    /**
     * Seconds left on the countdown, reset to 180 by startDigitTimer.
     */
    private val _digitTimerCount = MutableLiveData<Int>(180)
    val digitTimerCount: MutableLiveData<Int> get() = _digitTimerCount


    /**
     * Starts as false, so the YesNo derived from it in saveAccountInfo is non-null even before
     * getAccountInfo loads the flag.
     */
    val _userIdValid = MutableLiveData<Boolean>(false)
    private val userIdValid: LiveData<Boolean> get() = _userIdValid


    /**
     * Loaded from the user's phone flag, flipped by onRePasswordVisibilityClick, and sent as the
     * second YesNo flag on save.
     */
    val _emailDomainValid = MutableLiveData<Boolean>(false)
    private val emailDomainValid: LiveData<Boolean> get() = _emailDomainValid
    /**
     * Reflects whether the last successful save returned code Y.
     */
    private val _userPhoneValid = MutableLiveData<Boolean>(false)
    val userPhoneValid: LiveData<Boolean> get() = _userPhoneValid


    /**
     * NONE; EMPTY when the phone text is empty at validation; DUPLICATION when the entered phone
     * equals originalPhone.
     */
    private val _duplicateState = MutableLiveData<DuplicateState>(DuplicateState.NONE)
    val duplicateState: LiveData<DuplicateState> get() = _duplicateState


    private val _emailEmpty = MutableLiveData<Boolean>(false)
    val emailEmpty: LiveData<Boolean> get() = _emailEmpty


    private val _domainEmpty = MutableLiveData<Boolean>(false)
    val domainEmpty: LiveData<Boolean> get() = _domainEmpty


    /**
     * Only ever set to true, by onRequestDialogClick.
     */
    private val _confirmEnabled = MutableLiveData<Boolean>(false)
    val confirmEnabled: LiveData<Boolean> get() = _confirmEnabled


    /**
     * New password text, written by emailWatcher. Together with _rePasswordChange it feeds
     * passwordMatch and the change request.
     */
    private val _passwordChange = MutableLiveData<String>("")
    val passwordChange: LiveData<String> get() = _passwordChange


    /**
     * Confirmation password text, written by birthWatcher.
     */
    private val _rePasswordChange = MutableLiveData<String>("")
    val rePasswordChange: LiveData<String> get() = _rePasswordChange


    /**
     * Carries the server message when a password change is refused.
     */
    private val _emailSuffix = MutableLiveData<String>("")
    val emailSuffix: LiveData<String> get() = _emailSuffix


    /**
     * Stays START until onPasswordChangeClick reports NOTEQUALS, INVALID, SUCCESS or EQUALS.
     */
    private val _passwordChangeState = MutableLiveData<PasswordChangeState>(PasswordChangeState.START)
    val passwordChangeState: LiveData<PasswordChangeState> get() = _passwordChangeState

    /**
     * Snapshots taken by getAccountInfo. originalEmailPrefix decides between alert and save in
     * validateForm. originalPhone is compared in isDuplicatePassword and moves to a newly verified
     * phone once it is stored.
     */
    var originalEmail: String = ""
    var originalEmailPrefix: String = ""
    var originalPhone: String = ""


    private val _emailFocusListener = MutableLiveData<View.OnFocusChangeListener>()
    val emailFocusListener: LiveData<View.OnFocusChangeListener> get() = _emailFocusListener

    private val _emailFocused = MutableLiveData<Boolean>()
    val emailFocused: LiveData<Boolean> = _emailFocused


    private val _domainFocusListener = MutableLiveData<View.OnFocusChangeListener>()

    val domainFocusListener: LiveData<View.OnFocusChangeListener> get() = _domainFocusListener

    private val _domainFocused = MutableLiveData<Boolean>()
    val domainFocused: LiveData<Boolean> = _domainFocused

    private val _alertVisible = MutableLiveData<Boolean>()
    val alertVisible: LiveData<Boolean> get() = _alertVisible

    private val _emailIdFocusListener = MutableLiveData<View.OnFocusChangeListener>()
    val emailIdFocusListener: LiveData<View.OnFocusChangeListener> get() = _emailIdFocusListener


    private val _emailDomainFocusListener = MutableLiveData<View.OnFocusChangeListener>()
    val emailDomainFocusListener: LiveData<View.OnFocusChangeListener> get() = _emailDomainFocusListener


    private val _phoneFocusListener = MutableLiveData<View.OnFocusChangeListener>()
    val phoneFocusListener: LiveData<View.OnFocusChangeListener> get() = _phoneFocusListener


    private val _birthFocusListener = MutableLiveData<View.OnFocusChangeListener>()
    val birthFocusListener: LiveData<View.OnFocusChangeListener> get() = _birthFocusListener


    private val _genderFocusListener = MutableLiveData<View.OnFocusChangeListener>()
    val genderFocusListener: LiveData<View.OnFocusChangeListener> get() = _genderFocusListener

    private val _verifyEnabled = MutableLiveData<Boolean>()
    val verifyEnabled: LiveData<Boolean> get() = _verifyEnabled

    private val _codeSendEnabled = MutableLiveData<Boolean>()
    val codeSendEnabled: LiveData<Boolean> get() = _codeSendEnabled

    private val _codeInputEnabled = MutableLiveData<Boolean>()
    val codeInputEnabled: LiveData<Boolean> get() = _codeInputEnabled

    private val _timerVisible = MutableLiveData<Boolean>()
    val timerVisible: LiveData<Boolean> get() = _timerVisible

    private val _passwordFieldEnabled = MutableLiveData<Boolean>()
    val passwordFieldEnabled: LiveData<Boolean> get() = _passwordFieldEnabled

    private val passwordMatchState = MutableLiveData<Boolean>()
    /**
     * Recomputed whenever either password field changes, through the sources added in init.
     */
    private val passwordMatch = MediatorLiveData<Boolean>()
    val passwordMatchLive: LiveData<Boolean> = passwordMatch


    private val _closeEvent = MutableLiveData<Event<Unit>>()
    val closeEvent: LiveData<Event<Unit>> get() = _closeEvent

    /**
     * Decided once in init from the stored customer and login types.
     */
    private val _showPasswordBlock = MutableLiveData<Boolean>()
    val showPasswordBlock: LiveData<Boolean> get() = _showPasswordBlock

    /**
     * Becomes false once account info has loaded successfully.
     */
    private val _passwordShown = MutableLiveData<Boolean>(true)
    val passwordShown: LiveData<Boolean> = _passwordShown

    init {
        // Both sources call the same check, so the result stays current whichever field the user
        // edits last.
        passwordMatch.addSource(_passwordChange) {
            checkPasswordsMatch()
        }
        passwordMatch.addSource(_rePasswordChange) {
            checkPasswordsMatch()
        }
        // Each watcher below writes the full current text into one backing field on every change.
        // The pairing is fixed here, so binding a watcher to another input changes which field
        // that input fills.
        _userIdWatcher.value = TextWatcherFactory().createTextWatcher {
            _userId.value = it.toString()
        }
        _nameWatcher.value = TextWatcherFactory().createTextWatcher {
            _emailPrefix.value = it.toString()
        }
        _phoneInputWatcher.value = TextWatcherFactory().createTextWatcher {
            _email.value = it.toString()
        }
        // Formats the number as the user types, using the conventions of the KR region.
        _phoneFormatWatcher.value = PhoneNumberFormattingTextWatcher("KR")
        // Besides storing the code, it sets _timerExpired to true whenever the field is non-empty.
        _phoneWatcher.value = TextWatcherFactory().createTextWatcher { text ->
            _digitNumber.value = text.toString()
            _timerExpired.value = text.isNotEmpty()
        }
        _birthWatcher.value = TextWatcherFactory().createTextWatcher {
            _rePasswordChange.value = it.toString()
        }
        _emailWatcher.value = TextWatcherFactory().createTextWatcher {
            _passwordChange.value = it.toString()
        }
        // Each focus listener copies hasFocus into one Boolean field and ignores the view itself.
        _emailFocusListener.value = TextWatcherFactory().createFocusChangeListener { view, hasFocus ->
            _emailFocused.value = hasFocus
        }
        _domainFocusListener.value = TextWatcherFactory().createFocusChangeListener { view, hasFocus ->
            _domainFocused.value = hasFocus
        }
        _emailIdFocusListener.value = TextWatcherFactory().createFocusChangeListener { view, hasFocus ->
            _verifyEnabled.value = hasFocus
        }
        _emailDomainFocusListener.value = TextWatcherFactory().createFocusChangeListener { view, hasFocus ->
            _codeSendEnabled.value = hasFocus
        }
        _phoneFocusListener.value = TextWatcherFactory().createFocusChangeListener { view, hasFocus ->
            _codeInputEnabled.value = hasFocus
        }
        _birthFocusListener.value = TextWatcherFactory().createFocusChangeListener { view, hasFocus ->
            _timerVisible.value = hasFocus
        }
        _genderFocusListener.value = TextWatcherFactory().createFocusChangeListener { view, hasFocus ->
            _passwordFieldEnabled.value = hasFocus
        }

        // Only the three listed customer types can show the password block, and only when the
        // login type is not Y. Every other type hides it.
        when (UserPrefs.custType()) {
            "10", "40", "90" -> _showPasswordBlock.value = UserPrefs.loginType() != "Y"
            else -> _showPasswordBlock.value = false
        }
        _birthDate.value = UserPrefs.loginType()
    }
    /**
     * Matches 8 to 15 characters with at least one digit, one ASCII letter and one character from
     * the bracketed set. For example, "abcd123!" passes, and "abcdefgh" fails because it has
     * neither a digit nor a symbol.
     */
    private fun isValidPassword(password: String): Boolean {
        val regex = "^.*(?=^.{8,15}\$)(?=.*\\d)(?=.*[a-zA-Z])(?=.*[(~!@#$%^&*)]).*\$"
        val p = Pattern.matches(regex, password)
        return p
    }

    /**
     * Pattern.matches requires the whole string to fit. So "123-4567-8901" and "123-456-7890"
     * pass, while "12345678901" without dashes fails.
     */
    private fun isValidPhoneNumber(phoneNumber: String): Boolean {
        val phoneRegex = "\\d{3}-\\d{3,4}-\\d{4}"
        return Pattern.matches(phoneRegex, phoneNumber)
    }

    /**
     * Compares the entered phone with originalPhone, records DUPLICATION or NONE in
     * _duplicateState, and returns whether they matched. phone.value is unwrapped with !!, so a
     * phone value must be set.
     */
    private fun isDuplicatePassword(): Boolean {
        if (originalPhone == phone.value!!) {
            _duplicateState.value = DuplicateState.DUPLICATION
            return true
        } else {
            _duplicateState.value = DuplicateState.NONE
            return false
        }
    }

    /**
     * Reports true when both password fields are non-empty. It does not compare their contents;
     * onPasswordChangeClick does that. The !! unwraps rely on the empty-string initial values.
     */
    fun checkPasswordsMatch() {
        val state =
            if (_passwordChange.value!!.isNotEmpty() && _rePasswordChange.value!!.isNotEmpty()) {
                true
            } else {
                false
            }
        passwordMatch.value = state
    }


    override fun onPasswordVisibilityClick(view: View) {
        _passwordVisible.value = !_passwordVisible.value!!
    }

    /**
     * Only a Success reply updates _passwordVerifyResult. Any other result is ignored, so the view
     * keeps the previous result.
     */
    fun checkPasswordInput(userType: String, password: String) {
        viewModelScope.launch {
            val result = passCheckUseCase.execute(PasswordCheckRequest(userType, password))
            when (result) {
                is ApiResult.Success -> {
                    _passwordVerifyResult.value =
                        PasswordVerifyResult(
                            result.data.data.result.code,
                            result.data.data.result.message
                        )
                }
                else -> {}
            }

        }
    }

    /**
     * Moves only between EMPTY and READY. EMPTY becomes READY when the input is a dashed phone
     * number, and READY returns to EMPTY when the input is cleared. Any other state or input
     * leaves the state as it is. For example, "123-4567-8901" from EMPTY gives READY, while "1234"
     * stays EMPTY.
     */
    fun updateCertifyState(input: String) {
        if (_certifyState.value == CertifyState.EMPTY && input.isNotEmpty() && isValidPhoneNumber(
                input
            )
        ) {
            _certifyState.value = CertifyState.READY
        } else if (_certifyState.value == CertifyState.READY && input.isEmpty()) {
            _certifyState.value = CertifyState.EMPTY
        }
    }




    /**
     * On a non-success reply it cancels the countdown started by sendVerificationCode and drops
     * the state back to READY, so a code can be requested again. Success changes nothing here.
     */
    fun requestMobileVerification() {
        viewModelScope.launch {
            val result = requestMobileVerificationUseCase.execute(phone.value!!)
            when (result) {
                is ApiResult.Success -> {}
                else -> {
                    stopDigitTimer()
                    _certifyState.value = CertifyState.READY
                }
            }

        }
    }

    /**
     * Any non-empty phone is marked COMPLETE, so a number loaded by getAccountInfo counts as
     * already verified. An empty one leaves the state unchanged.
     */
    fun onPhoneInputChanged(phoneInput: String) {
        if (phoneInput.isNotEmpty()) {
            _certifyState.value = CertifyState.COMPLETE
        }
        phoneMutable.value = phoneInput
    }

    /**
     * The request is launched asynchronously, so the state is SEND and the timer starts before the
     * server replies; a failed request stops the timer and returns the state to READY.
     */
    fun sendVerificationCode() {
        //Code Send
        requestMobileVerification()
        _certifyState.value = CertifyState.SEND
        startDigitTimer()
    }


    /**
     * Always refreshes the empty flags and the phone EMPTY/NONE state first, so the view can show
     * which field is missing. The save path runs only when the phone is COMPLETE and email id,
     * domain and phone are all non-empty.
     */
    fun validateForm() {
        val emailText = _emailPrefix.value
        val domainText = _email.value
        val phoneNumberText = phone.value
        _emailEmpty.value = emailText.isNullOrEmpty()
        _domainEmpty.value = domainText.isNullOrEmpty()
        if (phoneNumberText != null && phoneNumberText.isEmpty()) {
            _duplicateState.value = DuplicateState.EMPTY
        } else {
            _duplicateState.value = DuplicateState.NONE
        }
        if (_certifyState.value!! == CertifyState.COMPLETE) {
            if (emailText!!.isNotEmpty()) {
                if (domainText!!.isNotEmpty()) {
                    if (phoneNumberText!!.isNotEmpty()) {
                        // When the loaded account had no email id but one was typed, an alert is
                        // shown instead of saving. For example, originalEmailPrefix "" with email
                        // id "abc" shows the alert.
                        if (originalEmailPrefix.isEmpty() && emailText.isNotEmpty()) {
                            _alertVisible.value = true
                        } else {
                            saveAccountInfo()
                        }
                    }
                }
            }
        }
    }

    /**
     * Values are read before launching, so the request uses the field state at click time. The two
     * flags come from _userIdValid and _emailDomainValid through YesNo.fromBoolean, and all five
     * request values are unwrapped with !!.
     */
    fun saveAccountInfo() {
        val userIdYN = userIdValid.value?.let { YesNo.fromBoolean(it) }
        val useYN = emailDomainValid.value?.let { YesNo.fromBoolean(it) }
        val emailId = emailPrefix.value
        val emailDomain = email.value
        val phoneNumber = phone.value

        viewModelScope.launch {
            val result = modifyAccountUserInfoUseCase.execute(
                ModifyRequest(
                    emailId!!,
                    emailDomain!!,
                    phoneNumber!!,
                    userIdYN!!,
                    useYN!!
                )
            )

            when (result) {
                is ApiResult.Success -> {
                    // A successful reply with code Y marks the phone valid and any other code sets
                    // false. Errors leave the flag alone.
                    _userPhoneValid.value = result.data.data.result.code == "Y"
                }
                else -> {}
            }
        }
    }


    /**
     * Each click is wrapped in a new Event, so every close produces a distinct value.
     */
    override fun onCloseClick(view: View) {
        _closeEvent.postValue(Event(Unit))
    }

    override fun onRequestDialogClick(view: View) {
        _confirmEnabled.value = true
    }


    /**
     * Nothing happens when no code was typed. A reply code other than Y sets FAIL and leaves the
     * timer running. Code Y stops the timer, marks COMPLETE, clears the code, and then stores the
     * phone with a modify request whose other four fields are empty strings.
     */
    override fun onAuthNumberClick(view: View) {
        val isNumber = digitNumber.value!!
        if (isNumber.isNotEmpty()) {
            viewModelScope.launch {
                val result = getDigitCodeVerificationUseCase.execute(digitNumber.value!!)
                when (result) {
                    is ApiResult.Success -> {
                        if (result.data.data.result.code != "Y") {
                            _certifyState.value = CertifyState.FAIL
                        } else {
                            stopDigitTimer()
                            _certifyState.value = CertifyState.COMPLETE
                            _digitNumber.value = ""
                            val result = modifyAccountUserInfoUseCase.execute(
                                ModifyRequest(
                                    "",
                                    "",
                                    phone.value!!,
                                    "",
                                    ""
                                )
                            )
                            // originalPhone moves to the new number only when that store succeeds,
                            // so later isDuplicatePassword checks compare against it. A failure
                            // sets READY, so the phone has to be verified again.
                            when (result) {
                                is ApiResult.Success -> {
                                    //인증번호가 일치할때 폰SET초기값
                                    originalPhone = phone.value.toString()
                                }
                                else -> {
                                    _certifyState.value = CertifyState.READY
                                }
                            }
                        }
                    }
                    else -> {

                    }
                }
            }
        }
    }


    override fun onClearPasswordClick(view: View) {
        _userEmail.value = ""
    }

    override fun onClearFieldClick(view: View) {
        _verifiedPhone.value = ""
    }

    /**
     * Checks run in order. Differing texts give NOTEQUALS before any format check, then each text
     * must pass isValidPassword or the state becomes INVALID, and only then is the change sent. A
     * Y reply gives SUCCESS, any other code gives EQUALS with the server message in _emailSuffix,
     * and a failed call changes nothing. For example, "abcd123!" twice is sent, while "abcd1234"
     * twice is INVALID.
     */
    override fun onPasswordChangeClick(view: View) {
        if (!_passwordChange.value.equals(_rePasswordChange.value, ignoreCase = false)) {
            _passwordChangeState.value = PasswordChangeState.NOTEQUALS
        } else if (!isValidPassword(_passwordChange.value!!)) {
            _passwordChangeState.value = PasswordChangeState.INVALID
        } else if (!isValidPassword(_rePasswordChange.value!!)) {
            _passwordChangeState.value = PasswordChangeState.INVALID
        } else {
            viewModelScope.launch {
                val checkReChangePassword =
                    changePasswordAccountInfoUseCase.execute(passwordChange.value.toString())
                when (checkReChangePassword) {
                    is ApiResult.Success -> {

                        if (checkReChangePassword.data.data.result.code == "Y") {
                            _passwordChangeState.value = PasswordChangeState.SUCCESS
                        } else {
                            _passwordChangeState.value = PasswordChangeState.EQUALS
                            _emailSuffix.value = checkReChangePassword.data.data.result.message
                        }
                    }
                    else -> {}
                }
            }
        }


    }

    /**
     * The current userId text is passed as the password argument alongside the stored customer
     * type. Nothing is sent while it is null.
     */
    override fun onPasswordCheckClick(view: View) {
        userId.value?.let {
            checkPasswordInput(UserPrefs.custType(), it)
        }
    }

    /**
     * COMPLETE clears the phone to start over. READY or SEND sends a code unless the phone equals
     * originalPhone. FAIL or TIME_OUT clears the typed code and resends without the duplicate
     * check. EMPTY does nothing.
     */
    override fun onPhoneButtonClick(view: View) {
        when (_certifyState.value) {
            CertifyState.COMPLETE -> {
                _certifyState.value = CertifyState.EMPTY
                phoneMutable.value = ""
            }
            CertifyState.READY, CertifyState.SEND -> {
                // A duplicate phone sets DUPLICATION and sends nothing.
                if (!isDuplicatePassword()) {
                    sendVerificationCode()
                }
            }
            CertifyState.FAIL, CertifyState.TIME_OUT -> {
                _digitNumber.value = ""
                sendVerificationCode()
            }
            else -> {}
        }
    }

    override fun onNewPasswordVisibilityClick(view: View) {
        _newPasswordVisible.value = !_newPasswordVisible.value!!

    }

    /**
     * Flips _emailDomainValid, which saveAccountInfo sends as its second YesNo flag.
     */
    override fun onRePasswordVisibilityClick(view: View) {
        _emailDomainValid.value = !emailDomainValid.value!!
    }

    /**
     * 타이머 동작
     */
    fun startDigitTimer() {
        // Cancelling first keeps a restart from leaving an old countdown writing to
        // _digitTimerCount.
        stopDigitTimer()
        _digitTimerCount.value = 180
        timerJob = viewModelScope.launch {
            // Counts 180, 179 and so on down to 0, pausing one second after each value, about 181
            // seconds in all. Cancellation stops the loop at a delay, so TIME_OUT is set only when
            // the loop reaches 0.
            for (i in _digitTimerCount.value!! downTo 0) {
                _digitTimerCount.value = i
                delay(1000)
            }
            if (_digitTimerCount.value == 0) {
                _certifyState.value = CertifyState.TIME_OUT
            }
        }
    }

    /**
     * Cancels the job but leaves the count and the certify state as they are.
     */
    fun stopDigitTimer() {
        timerJob?.cancel()
    }


    /**
     * Maps the loaded user info into the fields. On an Error result only a log line is written and
     * nothing changes.
     */
    fun getAccountInfo() {
        viewModelScope.launch {
            val result = userInfoUseCase.execute(Unit)
            when (result) {
                is ApiResult.Success -> {
                    val userInfo = result.data.data
                    _authNumber.value = userInfo.userId
                    _newEmail.value = userInfo.phone
                    if (userInfo.email.isNullOrEmpty()) {
                        _emailPrefix.value = ""
                        _emailFillState.value = FillState.EMPTY
                    } else {
                        _emailPrefix.value = userInfo.email
                        _emailFillState.value = FillState.FULL
                    }
                    originalEmailPrefix = _emailPrefix.value.toString()

                    if (!userInfo.emailDomain.isNullOrEmpty()) {
                        // When emailDomain is empty, _email keeps its prior value, and
                        // originalEmail then copies that value.
                        _email.value = userInfo.emailDomain + "@" + userInfo.emailDomainName
                    }
                    originalEmail = email.value.toString()
                    /** -- 개인정보 > 핸드폰번호 초기 세팅 */
                    var phoneNumber = ""
                    val phoneFirst = userInfo.phoneNumber
                    // The phone is joined only when its first part is present and not the literal
                    // text "null". For example, "123", "4567" and "8901" give "123-4567-8901".
                    // Otherwise phoneNumber stays empty and originalPhone keeps its prior value.
                    if (!phoneFirst.isNullOrEmpty() && phoneFirst != "null") {
                        phoneNumber = phoneFirst + "-" + userInfo.phoneNumberMiddle + "-" + userInfo.phoneNumberLast
                        originalPhone = phoneNumber
                    }

                    // Both flags are unwrapped with !!, so each must be present in a successful
                    // reply.
                    _userIdValid.value = YesNo.fromString(userInfo.userIdFlag!!)
                    _emailDomainValid.value = YesNo.fromString(userInfo.phoneFlag!!)

                    /** -- 인증요청하는 폰번호 SET */
                    onPhoneInputChanged(phoneNumber)
                    _passwordShown.value = false
                }
                is ApiResult.Error -> {
                    Logger.log("+++ MyAccountInfoViewModel = ${result.message}")
                }
                else -> {}
            }

        }
    }


    /**
     * Saving goes through validateForm, which may show the alert or do nothing instead of calling
     * saveAccountInfo.
     */
    override fun onSaveAccountInfoClick(view: View) {
        validateForm()
    }
}
