/*
 * Runs a step-by-step sign-up form: ID, password, password confirmation, email, then policy
 * agreement. The init block makes a focus listener and a TextWatcher for each input field with
 * ListenerFactory and exposes them as LiveData, so each text or focus change is copied into a
 * LiveData field. onNextClick checks the current step and advances _inputStep, while the ID check
 * and the policy load run as coroutines that switch _loading on and off. Policy items are kept in
 * policyItems, changed in place by check handlers and their actions, and republished after each
 * change with the all-agreed and required-agreed flags. onJoinClick sends the form values and the
 * checked policy codes to the join use case and publishes the JoinResult.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.member.joinTvingId

import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import an.PolicyAction
import an.PolicyAgreementItem
import an.PolicyAgreementResponse
import ee.PushAgreementEvent
import he.SendEventUseCase
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R
import rn.CheckTvingIdUseCase
import rn.JoinTvingIdUseCase
import rn.PolicyAgreementUseCase
import tm.ResourceStrings
import unnamed.ApiResponse
import unnamed.ErrorType
import xr.EmailState
import io.hackle.sdk.common.Event
import xr.InputStep
import xr.ListenerFactory
import xr.PasswordState
import xr.PolicyCheckType
import xr.PolicyCode
import xr.RePasswordState
import zm.JoinRequest
import zm.JoinResult
import xm.TvingIdCheckResponse

/**
 * Implements JoinTvingIdClickHandler, so the form's buttons call the override functions below, and
 * the onPolicyItemChanged and setter functions are called from outside.
 */
class JoinTvingIdViewModel(
    private val checkTvingIdUseCase: CheckTvingIdUseCase,
    private val joinTvingIdUseCase: JoinTvingIdUseCase,
    private val policyAgreementUseCase: PolicyAgreementUseCase,
    private val sendEventUseCase: SendEventUseCase
) : ViewModel(), JoinTvingIdClickHandler {
    /************************************************************************
     * variables
     *************************************************************************/
    private val policyItems = mutableListOf<PolicyAgreementItem>()

    /**
     * Starts at INPUT_ID, and both onNextClick and onBackClick choose what to do by this value.
     */
    private val _inputStep = MutableLiveData<InputStep>(InputStep.INPUT_ID)
    val inputStepLive: LiveData<InputStep> = _inputStep

    private val _idText = MutableLiveData("")
    val idTextLive: LiveData<String> = _idText

    private val _idFocused = MutableLiveData<Boolean>()
    val idFocusedLive: LiveData<Boolean> = _idFocused

    private val _idFocusListener = MutableLiveData<View.OnFocusChangeListener>()
    val idFocusListenerLive: LiveData<View.OnFocusChangeListener> = _idFocusListener

    private val _idWatcher = MutableLiveData<TextWatcher>()
    val idWatcherLive: LiveData<TextWatcher> = _idWatcher

    private val _errorType = MutableLiveData(ErrorType.NONE)
    val errorTypeLive: LiveData<ErrorType> = _errorType

    private val _errorMessage = MutableLiveData<String>()
    val errorMessageLive: LiveData<String> = _errorMessage

    private val _passwordText = MutableLiveData("")
    val passwordTextLive: LiveData<String> = _passwordText

    private val _passwordFocused = MutableLiveData<Boolean>()
    val passwordFocusedLive: LiveData<Boolean> = _passwordFocused

    private val _passwordFocusListener = MutableLiveData<View.OnFocusChangeListener>()
    val passwordFocusListenerLive: LiveData<View.OnFocusChangeListener> = _passwordFocusListener

    private val _passwordWatcher = MutableLiveData<TextWatcher>()
    val passwordWatcherLive: LiveData<TextWatcher> = _passwordWatcher

    /**
     * Starts true and is only flipped by onTogglePasswordVisibilityClick.
     */
    private val _passwordVisible = MutableLiveData(true)
    val passwordVisibleLive: LiveData<Boolean> = _passwordVisible

    private val _passwordState = MutableLiveData(PasswordState.NONE)
    val passwordStateLive: LiveData<PasswordState> = _passwordState

    private val _rePasswordText = MutableLiveData("")
    val rePasswordTextLive: LiveData<String> = _rePasswordText

    private val _rePasswordFocused = MutableLiveData<Boolean>()
    val rePasswordFocusedLive: LiveData<Boolean> = _rePasswordFocused

    private val _rePasswordFocusListener = MutableLiveData<View.OnFocusChangeListener>()
    val rePasswordFocusListenerLive: LiveData<View.OnFocusChangeListener> = _rePasswordFocusListener

    private val _rePasswordWatcher = MutableLiveData<TextWatcher>()
    val rePasswordWatcherLive: LiveData<TextWatcher> = _rePasswordWatcher

    private val _emailExpanded = MutableLiveData(true)
    val emailExpandedLive: LiveData<Boolean> = _emailExpanded

    private val _rePasswordState = MutableLiveData(RePasswordState.NONE)
    val rePasswordStateLive: LiveData<RePasswordState> = _rePasswordState

    private val _emailText = MutableLiveData("")
    val emailTextLive: LiveData<String> = _emailText

    /**
     * Despite its name, this is written by the email field's focus listener, and onNextClick sets
     * it to false once a valid email is accepted.
     */
    private val _emailPending = MutableLiveData<Boolean>()
    val emailPendingLive: LiveData<Boolean> = _emailPending

    private val _emailFocusListener = MutableLiveData<View.OnFocusChangeListener>()
    val emailFocusListenerLive: LiveData<View.OnFocusChangeListener> = _emailFocusListener

    private val _emailWatcher = MutableLiveData<TextWatcher>()
    val emailWatcherLive: LiveData<TextWatcher> = _emailWatcher

    private val _emailState = MutableLiveData(EmailState.NONE)
    val emailStateLive: LiveData<EmailState> = _emailState

    /**
     * A new Event object is posted each time, so observers get a fresh value even though the
     * payload is always Unit.
     */
    private val _dialogEvent = MutableLiveData<Event<Unit>>()
    val dialogEventLive: LiveData<Event<Unit>> = _dialogEvent

    private val _allAgreed = MutableLiveData(false)
    val allAgreedLive: LiveData<Boolean> = _allAgreed

    private val _requiredAgreed = MutableLiveData(false)
    val requiredAgreedLive: LiveData<Boolean> = _requiredAgreed

    private val _loading = MutableLiveData(false)
    val loadingLive: LiveData<Boolean> = _loading

    private val _policyVisible = MutableLiveData(false)
    val policyVisibleLive: LiveData<Boolean> = _policyVisible

    private val _joinResult = MutableLiveData<JoinResult>()
    val joinResultLive: LiveData<JoinResult> = _joinResult

    /**
     * Always receives the same policyItems instance, so observers see the in-place changes because
     * each setValue dispatches again.
     */
    private val _policyItemsMutable = MutableLiveData<List<PolicyAgreementItem>>()
    val policyItemsLive: LiveData<List<PolicyAgreementItem>> = _policyItemsMutable

    /************************************************************************
     * init
     *************************************************************************/
    init {
        // Each listener only copies state into its LiveData, and text watchers turn the editable
        // text into a String with toString.
        _idFocusListener.value = ListenerFactory().focusListener { _, focused ->
            _idFocused.value = focused
        }
        _idWatcher.value = ListenerFactory().textWatcher {
            _idText.value = it.toString()
        }

        _passwordFocusListener.value = ListenerFactory().focusListener { _, focused ->
            _passwordFocused.value = focused
        }
        _passwordWatcher.value = ListenerFactory().textWatcher {
            _passwordText.value = it.toString()
       }

        _rePasswordFocusListener.value = ListenerFactory().focusListener { _, focused ->
            _rePasswordFocused.value = focused
        }
        _rePasswordWatcher.value = ListenerFactory().textWatcher {
            _rePasswordText.value = it.toString()
        }
        
        // The email focus state goes to _emailPending, not to a separate focused field like the
        // other inputs.
        _emailFocusListener.value = ListenerFactory().focusListener { _, focused ->
            _emailPending.value = focused
        }
        _emailWatcher.value = ListenerFactory().textWatcher {
            _emailText.value = it.toString()
        }
    }

    /************************************************************************
     * private functions
     *************************************************************************/
    private fun updateRequiredAgreement() {
        // Starts true, so an empty policyItems list counts as all required items agreed.
        var allRequired = true

        policyItems.forEach { parent ->
            if (parent.requiredFlag() == "Y" && !parent.isChecked()) {
                allRequired = false
            }

            // A null children list is skipped, and only items whose requiredFlag is exactly "Y"
            // are checked.
            parent.children()?.forEach { child ->
                if (child.requiredFlag() == "Y" && !child.isChecked()) {
                    allRequired = false
                }
            }
        }

        _requiredAgreed.value = allRequired
    }

    // the part after '@' may be at most 51 characters long
    private fun isValidEmail(mail: String): Boolean {
        return mail.substring(mail.indexOf("@") + 1).length <= 51 && mail.matches(Regex("^[_a-zA-Z0-9-!#$%&'*+/=?`{|}~^-]{1,64}+(?:\\.[\\w!#$%&\'*+/=?`{|}~^-]+)*@[a-zA-Z0-9]([-.]?[0-9a-zA-Z])*\\.[a-zA-Z]{2,}$"))
    }

    // 8 to 15 characters with a letter, a digit and a special character
    private fun isValidPassword(password: String): Boolean {
        // The leading negative lookahead rejects any password with a bracket, a backslash, an
        // underscore or a backtick, and the allowed special characters are only ~!@#$%^&*.
        val pattern = "^(?!.*[\\[\\]\\\\\\_`])(?=.*[A-z])(?=.*[~!@#\$%^&*])(?=.*[0-9])[A-z\\d~!@#\$%^&*]{8,15}\$".toRegex()
        return pattern.matches(password)
    }

    // parent, child 둘 다 대상
    private fun syncPolicyItem(item: PolicyAgreementItem) {
        // An action runs when its trigger matches the item's current state: a CHECK trigger on a
        // checked item, or an UNCHECK trigger on an unchecked one. For example, a checked item
        // with a CHECK-triggered SHOW action aimed at code X sets expandFlag "Y" on every item
        // coded X.
        item.actions()?.forEach { action ->
            val shouldExecute =
                (action.trigger() == PolicyCheckType.CHECK.toString() && item.isChecked()) ||
                        (action.trigger() == PolicyCheckType.UNCHECK.toString() && item.isChecked().not())

            if (shouldExecute) {
                // The action is tried against every parent and child in the whole list, not only
                // the changed item's own subtree.
                policyItems.forEach { parent ->
                    applyPolicyAction(action, parent)

                    parent.children()?.forEach { child ->
                        applyPolicyAction(action, child)
                    }
                }
            }
        }
    }

    /**
     * Both agreement flags are reset before loading, so a reload starts with nothing agreed.
     */
    private fun requestPolicyAgreementItems() {
        _allAgreed.value = false
        _requiredAgreed.value = false
        _loading.value = true

        viewModelScope.launch {
            val response = policyAgreementUseCase.execute(Unit)
            _loading.value = false
            // Any response that is not Success, or a Success with no result or items, gives null.
            val result: List<PolicyAgreementItem>? = when (response) {
                is ApiResponse.Success -> {
                    val response = response.value as PolicyAgreementResponse?
                    response?.result()?.items()
                }

                else -> {
                    null
                }
            }

            if (result != null) {
                // The list is replaced rather than appended to, because the user can go back and
                // pass the email step again.
                policyItems.clear()
                policyItems.addAll(result)
                _policyItemsMutable.value = policyItems
                _policyVisible.value = true
                _inputStep.value = InputStep.AGREE_TERMS
            } else {
                // On failure the form stays at the email step with the policy panel hidden.
                _policyVisible.value = false
                _inputStep.value = InputStep.INPUT_EMAIL
            }
        }
    }

    /**
     * Loading is shown while the ID is checked on the server.
     */
    private fun requestTvingIdCheck(id: String) {
        _loading.value = true

        viewModelScope.launch {
            val response = checkTvingIdUseCase.execute(id)
            _loading.value = false

            when (response) {
                is ApiResponse.Success -> {
                    val response = response.value as TvingIdCheckResponse
                    val result = response.data().result()
                    // A "Y" flag, in any case, moves on to the password step; any other flag shows
                    // the server's message as an error.
                    if (result.flag().equals("Y", ignoreCase = true)) {
                        _passwordState.value = PasswordState.NONE
                        _inputStep.value = InputStep.INPUT_PASSWORD
                        _errorType.value=ErrorType.NONE
                    } else {
                        _errorType.value=ErrorType.ERROR
                        _errorMessage.value = result.message()
                    }
                }

                else -> {}
            }
        }
    }

    private fun updateAllAgreed() {
        // all() is true for an empty list, and a null children list counts as fully checked.
        val all = policyItems.all { parent ->
            parent.isChecked() && (parent.children()?.all { it.isChecked() } ?: true)
        }
        _allAgreed.value = all
    }

    private fun applyPolicyAction(
        policyAction: PolicyAction,
        item: PolicyAgreementItem
    ) {
        // Items are matched to actions only by code, so several items sharing a code are all
        // changed.
        if (policyAction.targetCode() != item.code()) return

        // Action strings are compared with the enum names, and unknown actions are ignored.
        when (policyAction.action()) {
            PolicyCheckType.CHECK.toString() -> item.setChecked(true)
            PolicyCheckType.UNCHECK.toString() -> item.setChecked(false)
            PolicyCheckType.SHOW.toString() -> item.setExpandFlag("Y")
            PolicyCheckType.HIDE.toString() -> item.setExpandFlag("N")
        }
    }

    // parent 면서 type = AC 인 경우 : 모든 자식 체크 여부 확인 후 자식과 같이 체크
    // parent 면서 type = AU 인 경우 : 모든 자식 체크 여부 확인 후 체크해제, 부모 자식 모두 체크해제시 강제 닫기
    private fun updateParentAgreement(parent: PolicyAgreementItem, child: PolicyAgreementItem) {
        // A checked child only checks an AC parent once every child is checked, and it returns
        // early so AU parents are never checked here.
        if (child.isChecked()) {
            if (parent.type() == PolicyCode.AC.toString()) {
                if (parent.children()?.all { it.isChecked() } == true) {
                    parent.setChecked(true)
                }
            }
            return
        }

        // When a child is unchecked, work goes on only if the parent has a non-null child list
        // with none checked.
        if (parent.children()?.none { it.isChecked() } != true) return

        if (parent.type() == PolicyCode.AU.toString()) {
            parent.setChecked(false)
        }

        // The expand flag is cleared on the children, while the parent's own flag is left as it
        // is.
        if (parent.expandFlag() == "Y") {
            parent.children()?.forEach { child1 ->
                child1.setExpandFlag("N")
            }
        }
    }

    /************************************************************************
     * override functions
     *************************************************************************/
    override fun onResetClick(view: View) {
        // policyItems are left unchanged here, so the last loaded list remains until the next load
        // replaces it.
        _inputStep.value = InputStep.INPUT_EMAIL
        _policyVisible.value = false
    }

    override fun onTogglePasswordVisibilityClick(view: View) {
        _passwordVisible.value = _passwordVisible.value?.not()
    }

    override fun onClearIdClick(view: View) {
        _idText.value = ""
    }

    /**
     * At the first step, back asks the view to show a dialog; every other step goes one step back,
     * and leaving AGREE_TERMS also hides the policy panel.
     */
    override fun onBackClick(view: View) {
        when (_inputStep.value) {
            InputStep.INPUT_ID -> _dialogEvent.postValue(Event(Unit))
            InputStep.INPUT_PASSWORD -> _inputStep.value = InputStep.INPUT_ID
            InputStep.INPUT_RE_PASSWORD -> _inputStep.value = InputStep.INPUT_PASSWORD
            InputStep.INPUT_EMAIL -> _inputStep.value = InputStep.INPUT_RE_PASSWORD
            InputStep.AGREE_TERMS -> {
                _inputStep.value = InputStep.INPUT_EMAIL
                _policyVisible.value = false
            }

            else -> {}
        }
    }

    override fun onAllAgreeClick(view: View) {
        // Returns without change if the flag is null, which its initial value false normally
        // prevents.
        val newState = !(_allAgreed.value ?: return)

        _allAgreed.value = newState

        // Each item is set before it is synced. An action from an earlier item that targets a
        // later item is therefore overwritten when that item's own setChecked runs.
        policyItems.forEach { parent ->
            parent.setChecked(newState)
            syncPolicyItem(parent)

            parent.children()?.forEach { child ->
                child.setChecked(newState)
                syncPolicyItem(child)
            }
        }

        _policyItemsMutable.value = policyItems
        // Only the required flag is recomputed, because _allAgreed was already set directly above.
        updateRequiredAgreement()
    }

    override fun onToggleEmailClick(view: View) {
        _emailExpanded.value = _emailExpanded.value?.not()
    }

    override fun onClearEmailClick(view: View) {
        _emailText.value = ""
    }

    override fun onClearPasswordClick(view: View) {
        _passwordText.value = ""
    }

    override fun onClearRePasswordClick(view: View) {
        _rePasswordText.value = ""
    }

    override fun onNextClick(view: View) {
        if (_inputStep.value == InputStep.INPUT_ID) {
            _idText.value?.let {
                requestTvingIdCheck(it)
            }
        } else if (_inputStep.value == InputStep.INPUT_PASSWORD) {
            // A null password text counts as invalid.
            val isValidPassword = _passwordText.value?.let { isValidPassword(it) } ?: false
            if (isValidPassword) {
                _rePasswordState.value = RePasswordState.NONE
                _inputStep.value = InputStep.INPUT_RE_PASSWORD
                _passwordState.value = PasswordState.NONE
            } else {
                _passwordState.value = PasswordState.INVALID
            }
        } else if (_inputStep.value == InputStep.INPUT_RE_PASSWORD) {
            // Plain string equality, so a confirmation that differs only in case fails.
            if (_passwordText.value == _rePasswordText.value) {
                _rePasswordState.value = RePasswordState.NONE
                _emailState.value = EmailState.NONE
                _inputStep.value = InputStep.INPUT_EMAIL
            } else {
                _rePasswordState.value = RePasswordState.INVALID
            }
        } else if (_inputStep.value== InputStep.INPUT_EMAIL) {
            // An empty email gets EMPTY, which is kept apart from an INVALID format.
            if (_emailText.value.isNullOrEmpty()) {
                _emailState.value = EmailState.EMPTY
            } else {
                if (_emailText.value?.let { isValidEmail(it) } == true) {
                    _emailState.value = EmailState.NONE
                    _emailPending.value = false
                    // A valid email does not advance the step here; requestPolicyAgreementItems
                    // sets the next step when its response arrives.
                    requestPolicyAgreementItems()
                } else {
                    _emailState.value = EmailState.INVALID
                }
            }
        }
    }

    /**
     * Loading is turned on before the codes are collected and stays on until the join response
     * arrives.
     */
    override fun onJoinClick(view: View) {
        _loading.value = true

        val selectedCodes = mutableListOf<String>()
        var isPushAgreed = false

        policyItems.forEach { parent ->
            if (parent.isChecked()) {
                val code = parent.code()
                // A checked parent's code is added on its own, apart from its children, so parent
                // and child codes both go into the request.
                if (!code.isNullOrEmpty()) selectedCodes.add(code)
            }
            parent.children()?.forEach { child ->
                if (child.isChecked()) {
                    val code = child.code()
                    if (!code.isNullOrEmpty()) {
                        selectedCodes.add(code)

                        // Push agreement is only detected among checked children with a non-empty
                        // code, by comparing the child's key with the string resource.
                        if (child.key() ==  ResourceStrings.getString(null, R.string.notification_channel_push_name)) {
                            isPushAgreed = true
                        }
                    }
                }
            }
        }

        // The form values are read as they are when the coroutine runs, and any may be null in the
        // request.
        viewModelScope.launch {
            val response = joinTvingIdUseCase.execute(
                JoinRequest(
                    tvingId = _idText.value,
                    password = _passwordText.value,
                    tvingIdMail = _emailText.value,
                    agreeCodes = selectedCodes
                )
            )
            _loading.value = false
            when (response) {
                is ApiResponse.Success -> {
                    // Only a Success posts a result; on failure nothing is published beyond
                    // clearing the loading flag.
                    _joinResult.postValue(response.value as JoinResult)
                }

                else -> {

                }
            }
        }
        // The push event is sent right after the join coroutine starts, before its response and
        // whatever the outcome.
        sendEventUseCase.send(PushAgreementEvent(isPushAgreed))
    }

    /************************************************************************
     * public functions
     *************************************************************************/
    fun onPolicyItemChanged(changedItem: PolicyAgreementItem) {
        // Items are found by equality. A matching parent exits the outer loop, but the break for a
        // matching child only leaves the inner loop, so later parents are still scanned.
        for (parent in policyItems) {
            if (parent == changedItem) {
                parent.setChecked(changedItem.isChecked())
                syncPolicyItem(parent)
                break
            }

            for (child in parent.children().orEmpty()) {
                if (child == changedItem) {
                    child.setChecked(changedItem.isChecked())
                    syncPolicyItem(child)
                    // After the child's own actions run, the parent is checked or unchecked to
                    // follow its children, according to its type.
                    updateParentAgreement(parent, child)
                    break
                }
            }
        }

        // The list is republished and both agreement flags are recomputed after every single item
        // change.
        _policyItemsMutable.value = policyItems
        updateAllAgreed()
        updateRequiredAgreement()
    }

    /**
     * These setters let the view reset or set the validation states directly, outside the
     * onNextClick flow.
     */
    fun setEmailState(type: EmailState) {
        _emailState.value = type
    }

    fun setPasswordState(type: PasswordState) {
        _passwordState.value = type
    }

    fun setRePasswordState(type: RePasswordState) {
        _rePasswordState.value = type
    }

    fun setErrorMessage(message: String) {
        _errorMessage.value = message
    }

    fun setErrorType(type: ErrorType) {
        _errorType.value = type
    }
}
