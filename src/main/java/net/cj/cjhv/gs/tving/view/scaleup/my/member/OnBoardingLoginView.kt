/*
 * Builds the onboarding login screen: it inflates its layout, manages the ID and password fields,
 * and passes button taps to a caller-supplied callback as LoginAction values, logging an analytics
 * event first for most of them. One shared TextWatcher, attached to both fields by addIdWatcher
 * and addPasswordWatcher, keeps the find-account button, the two clear buttons and the password
 * toggle in step with what is typed. A global layout listener, registered at construction, moves
 * the account label's vertical bias on landscape tablets as the keyboard opens or closes. Callers
 * must set sendEventUseCase before any tracked button is tapped, and call unregisterLayoutListener
 * and removeTextWatchers when done.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.member

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.Editable
import android.text.Spannable
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.ralromex.onboarding.presenter.type.AccountType
import databinding.OnBoardingLoginBinding
import action.LoginAction
import net.cj.cjhv.gs.tving.R
import deviceinfo.DeviceTypeResolver
import event.OnBoardingEvent
import com.brilavik.cjenm.resource.ResourceHelper
import unnamed.DeviceType
import unnamed.AnalyticsTracker

/**
 * Login view
 */
class OnBoardingLoginView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseLoginView(context, attrs, defStyleAttr) {
    /**
     * Must be assigned before any tracked button is tapped; every click handler except close and
     * the two clear buttons reads it, and reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sendEventUseCase: AnalyticsTracker
    /**
     * Inflated and attached to this view during construction, so every listener below can reach
     * the child views.
     */
    private val binding = OnBoardingLoginBinding.inflate(LayoutInflater.from(context), this, true)

    // ID, Password 입력 TextWatcher
    private val inputTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

        // Runs for whichever field fired. That field is identified by comparing the hash of the
        // changed text with the hash of each field's current text.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { // 텍스트 변경 시 실행

            // ID와 PW가 모두 입력되면 버튼 활성화
            binding.findAccountButton.isEnabled = !binding.idEditText.text.isNullOrEmpty() && !binding.passwordEditText.text.isNullOrEmpty()

            // 값 삭제 버튼 노출 여부 설정
            val currentHasCode = s.hashCode()
            // If the ID field is non-empty and fired, its clear button is shown. If the ID field
            // is empty and fired, its clear button is hidden. Otherwise the same test runs on the
            // password field, which can only show its button, or hide it when that field is empty.
            if (!binding.idEditText.text.isNullOrEmpty() || currentHasCode != binding.idEditText.text.hashCode()) {
                if (!binding.idEditText.text.isNullOrEmpty() && currentHasCode == binding.idEditText.text.hashCode()) {
                    binding.clearIdButton.visibility = View.VISIBLE
                } else if (!binding.passwordEditText.text.isNullOrEmpty() || currentHasCode != binding.passwordEditText.text.hashCode()) {
                    if (!binding.passwordEditText.text.isNullOrEmpty() && currentHasCode == binding.passwordEditText.text.hashCode()) {
                        binding.clearPasswordButton.visibility = View.VISIBLE
                    }
                } else {
                    binding.clearPasswordButton.visibility = View.GONE
                }
            } else {
                binding.clearIdButton.visibility = View.GONE
            }

            // 비밀번호 보기 버튼 노출여부 설정
            val isPasswordChanged = !s.isNullOrEmpty() && start > -1
            // The toggle stays visible while the password field has focus, or while the ID field
            // has focus and a password exists. Otherwise it shows only if the password is
            // non-empty, this change came from the password field, and s is non-empty.
            binding.passwordToggleButton.visibility = if ((!binding.idEditText.hasFocus() || binding.passwordEditText.text.isNullOrEmpty()) && !binding.passwordEditText.hasFocus()) {
                if (binding.passwordEditText.text.isNullOrEmpty() || currentHasCode != binding.passwordEditText.text.hashCode() || (!isPasswordChanged && !binding.passwordEditText.hasFocus())) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            } else {
                View.VISIBLE
            }
        }

        override fun afterTextChanged(s: Editable?) { }
    }

    // 키보드 레이아웃 변경 시 레이아웃 조정
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // Recomputed on every layout pass, so the device type is resolved again each time.
        val context = binding.root.context
        val deviceType = DeviceTypeResolver.resolve(context)

        // DEFAULT devices skip all work; only the two landscape tablet types ever change the bias.
        if (deviceType != DeviceType.DEFAULT) {
            val rect = Rect().apply {
                getWindowVisibleDisplayFrame(this)
            }
            // Uses this view's own height. With height 2000 and a visible frame bottom of 1400,
            // 600 is hidden; that exceeds 15% (300), so the keyboard counts as shown.
            val screenHeight = height
            val keyboardHeight = screenHeight - rect.bottom
            val isKeyboardVisible = keyboardHeight > screenHeight * 0.15
            if (isKeyboardVisible) {
                if (deviceType == DeviceType.TABLET_10INCH_LANDSCAPE || deviceType == DeviceType.TABLET_7INCH_LANDSCAPE) {
                    setViewBias(0.015151516f)
                }
            } else if (deviceType == DeviceType.TABLET_10INCH_LANDSCAPE || deviceType == DeviceType.TABLET_7INCH_LANDSCAPE) {
                setViewBias(0.12834224f)
            }
        }
    }

    /**
     * Runs after binding, inputTextWatcher and layoutListener are initialised, because Kotlin runs
     * initialisers in declaration order and setupViews needs all three.
     */
    init {
        // View 초기 설정
        setupViews()
    }

    // 키패드 브이에 따른 위치 조정
    private fun setViewBias(verticalBias: Float) {
        // The account label is the view whose vertical bias is adjusted.
        val bottomView = binding.accountLabel as View

        // The bias is applied only when the label sits directly in a ConstraintLayout; otherwise
        // nothing changes.
        if (bottomView.parent is ConstraintLayout) {
            val sConstraintSet = ConstraintSet().apply {
                p(bottomView.parent as ConstraintLayout)
                Y(bottomView.id, verticalBias)
            }
            sConstraintSet.i(bottomView.parent as ConstraintLayout)
        }
    }

    private fun setupViews() {
        // Stays registered until unregisterLayoutListener removes the same instance.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        // Pads only the top, by the system window top inset, and returns the insets unconsumed.
        binding.rootLayout.setOnApplyWindowInsetsListener { view, insets ->
            view.setPadding(0, insets.getSystemWindowInsetTop(), 0, 0)
            insets
        }

        // 계정 찾기/ 로그인 버튼
        binding.findAccountButton.isEnabled = false
        // The cast requires the button's text to be Spannable. All three spans run from index 14
        // to the end, so the text must be at least 14 characters long or setSpan throws.
        binding.otherLoginButton.text.let {
            val spannableContent = it as Spannable
            spannableContent.setSpan(Paint(Paint.UNDERLINE_TEXT_FLAG), 14, it.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            spannableContent.setSpan(UnderlineSpan(), 14, it.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            spannableContent.setSpan(ForegroundColorSpan(binding.otherLoginButton.resources.getColor(R.color.gray900, null)), 14, it.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        // Same styling as the other-login button, applied to the TVING login label.
        binding.tvingLoginButton.text.let {
            val spannableContent = it as Spannable
            spannableContent.setSpan(Paint(Paint.UNDERLINE_TEXT_FLAG), 14, it.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            spannableContent.setSpan(UnderlineSpan(), 14, it.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            spannableContent.setSpan(ForegroundColorSpan(binding.tvingLoginButton.resources.getColor(R.color.gray900, null)), 14, it.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }

        // 비밀번호 보기/숨기기 버튼 활성화 설정
        binding.passwordToggleButton.isSelected = false
        // The password starts masked, matching the unselected toggle state set just above.
        binding.passwordEditText.transformationMethod = PasswordTransformationMethod.getInstance()
    }

    /**
     * 입력 데이터 검증
     *
     * @param emptyIdDialog     아이디 미입력시 수행 로직
     * @param emptyPasswordDialog 비밀번호 미입력시 수행 로직
     */
    fun validateInput(emptyIdDialog: () -> Unit, emptyPasswordDialog: () -> Unit): Boolean = when {
        // The ID is trimmed, so a whitespace-only ID counts as empty; the password is not trimmed.
        // The ID is checked first, so at most one callback runs.
        inputtedId.isEmpty() -> {
            emptyIdDialog()
            false
        }

        inputtedPassword.isEmpty() -> {
            emptyPasswordDialog()
            false
        }

        else -> true
    }

    // 레이아웃 리스너 해제
    fun unregisterLayoutListener() {
        // Must be given the same listener instance added in setupViews, or nothing is removed.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    // TextWatcher 해제
    fun removeTextWatchers() {
        // Both fields share one watcher instance, so removing it from each field detaches it
        // everywhere.
        binding.idEditText.removeTextChangedListener(inputTextWatcher)
        binding.passwordEditText.removeTextChangedListener(inputTextWatcher)
    }

    /**
     * 기존 입력된 계정 정보 채우기
     *
     * @param id       기존 입력 ID
     * @param password  기존 입력 PW
     */
    fun setCredentials(id: String, password: String) {
        // Replacing the text fires the shared watcher if it is attached, so the buttons update to
        // match the filled values.
        binding.idEditText.text = Editable.Factory.getInstance().newEditable(id) // ID 세팅
        binding.passwordEditText.text = Editable.Factory.getInstance().newEditable(password) // PW 세팅
    }

    val inputtedId: String
        get() = binding.idEditText.text.toString().trim() // 입력 ID 반환

    val inputtedPassword: String
        get() = binding.passwordEditText.text.toString() // 입력 PW 반환

    /**
     * ID 입력시 변경 감지
     */
    fun addIdWatcher() = with<EditText, Unit>(binding.idEditText) {
        // Adds the shared watcher; the focus listener swaps the background drawable between its
        // focused and unfocused versions.
        addTextChangedListener(inputTextWatcher)
        this.setOnFocusChangeListener { _, hasFocus ->
            this.background = ResourceHelper.getDrawable(this.context, if (hasFocus) R.drawable.scaleup_bg_2e_radius3_ababab else R.drawable.scaleup_bg_2e_radius3)
        }
    }

    /**
     * PW 입력시 변경 감지
     *
     * @param action    PW 입력 Done버튼 클릭 시 수행
     */
    fun addPasswordWatcher(action: () -> Unit) = with<EditText, Unit>(binding.passwordEditText) {
        addTextChangedListener(inputTextWatcher)
        // Returning false lets the editor's default Done handling still run after action.
        this.setOnEditorActionListener { _, actionId, _ ->
            // 완료버튼 (actionId 6)
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                action()
            }
            false
        }
        // Besides the background swap, the toggle is hidden only when the field loses focus while
        // empty.
        this.setOnFocusChangeListener { _, hasFocus ->
            this.background = ResourceHelper.getDrawable(this.context, if (hasFocus) R.drawable.scaleup_bg_2e_radius3_ababab else R.drawable.scaleup_bg_2e_radius3)
            // 비밀번호 토글 버튼
            binding.passwordToggleButton.visibility = if (!hasFocus && this.text.length <= 0) View.GONE else View.VISIBLE
        }
    }


    /**
     * Registers every button handler at once. Calling this again replaces the earlier handlers,
     * because each view keeps a single click listener.
     */
    fun setOnClickListener(action: (LoginAction) -> Unit) {
        // 뷰 클릭 리스너 설정
        // 닫기 버튼
        binding.closeButton.setOnClickListener {
            action(LoginAction.ActionClose)
        }

        // ID 초기화 버튼
        binding.clearIdButton.setOnClickListener {
            // Clearing fires the shared watcher, which hides this clear button once the field is
            // empty.
            binding.idEditText.text = Editable.Factory.getInstance().newEditable("")
        }

        // 비밀번호 초기화 버튼
        binding.clearPasswordButton.setOnClickListener {
            binding.passwordEditText.text = Editable.Factory.getInstance().newEditable("")
        }

        // 비밀번호 보기 버튼
        binding.passwordToggleButton.setOnClickListener {
            // Selected means the password is shown in plain text; unselected masks it again.
            it.isSelected = !it.isSelected
            binding.passwordEditText.apply {
                this.transformationMethod =
                    if (it.isSelected) HideReturnsTransformationMethod.getInstance()
                    else PasswordTransformationMethod.getInstance()
                // Puts the cursor back at the end of the text after the transformation method is
                // swapped.
                this.setSelection(this.text.length)
            }
        }

        // 계정찾기 버튼
        binding.findAccountButton.setOnClickListener {
            // Each tracked button logs its event before handing the action to the caller.
            sendEventUseCase.track(OnBoardingEvent.OnBoardingEventType.FindAccount)
            action(LoginAction.ActionFindAccount)
        }

        // 회원가입 버튼
        binding.signUpButton.setOnClickListener {
            sendEventUseCase.track(OnBoardingEvent.OnBoardingEventType.SignUp)
            // Sign-up passes no account type.
            action(LoginAction.ActionSignUp(null))
        }

        // 비밀번호 찾기 버튼
        binding.findPasswordButton.setOnClickListener {
            sendEventUseCase.track(OnBoardingEvent.OnBoardingEventType.FindPassword)
            action(LoginAction.ActionFindPassword)
        }

        // 기타 계정으로 로그인 버튼
        binding.otherLoginButton.setOnClickListener {
            sendEventUseCase.track(OnBoardingEvent.OnBoardingEventType.Login)
            // The other-account login passes a null account type, while the TVING button below
            // passes AccountType.TVING.
            action(LoginAction.ActionLogin(null))
        }

        // 티빙 계정으로 로그인 버튼
        binding.tvingLoginButton.setOnClickListener {
            sendEventUseCase.track(OnBoardingEvent.OnBoardingEventType.Login)
            action(LoginAction.ActionLogin(AccountType.TVING))
        }
    }

    fun setSelectedAccountInLoginView(accountType: AccountType?) {
        // The label is empty when accountType is null or yields no label resource.
        binding.accountLabel.text = accountType?.labelRes()?.let { resId -> resources.getString(resId) } ?: ""
        // At most one login button is visible: TVING shows the TVING button, CJONE shows the
        // other-account button, and any other value, including null, hides both.
        binding.tvingLoginButton.visibility = if (accountType == AccountType.TVING) View.VISIBLE else View.GONE
        binding.otherLoginButton.visibility = if (accountType == AccountType.CJONE) View.VISIBLE else View.GONE
    }
}
