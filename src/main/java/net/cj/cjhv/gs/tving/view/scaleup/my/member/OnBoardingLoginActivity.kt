/*
 * Runs a login screen that, in auth gate mode, starts an SNS sign-in at once for the account type
 * in the intent, then routes the user after authentication. Most types open an in-app web auth
 * activity. FACEBOOK opens a custom tab instead, and its outcome is read back from preferences in
 * onNewIntent or in the oauthLauncher callback. startStateCollection turns AuthViewModel events
 * into member loading, scheme handling, push registration and routing on success, or into a
 * confirm dialog on error. loginType carries the chosen account type across these steps and
 * survives recreation through the saved-state bundle.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.member

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import android.view.animation.ScaleAnimation
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ralromex.core.domain.config.type.WebViewUrlType
import com.ralromex.core.ui.model.TransitionAnimation
import com.ralromex.logger.TvingLog
import com.ralromex.onboarding.presenter.type.AccountType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import transition.ActivityTransition
import databinding.OnBoardingLoginBinding
import authstate.AuthState
import launcher.launch
import authviewmodel.AuthViewModel
import account.AccountViewModel
import util.resolve
import util.setStatusBarTransparent
import util.start
import authevent.AuthEvent
import snslogin.SnsLoginHelper
import unnamed.DeviceType
import push.PushTokenManager
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.view.scaleup.MainActivity
import com.ralromex.web.legacy.ScaleupWebActivity
import net.cj.cjhv.gs.tving.view.scaleup.webnew.TvingWebActivity
import com.ralromex.web.scaleup.type.WebViewType
import login.CheckIsLoginUseCase
import player.PlayerActivity
import unnamed.PreferenceStore
import eventtype.EventTypes
import session.SessionManager
import tracking.TrackEvent
import analytics.SendEventUseCase
import callback.CallbackHolder

@AndroidEntryPoint
class OnBoardingLoginActivity : Hilt_OnBoardingLoginActivity() {

    private lateinit var binding: OnBoardingLoginBinding

    @Inject
    lateinit var preference: PreferenceStore

    @Inject
    lateinit var sendEventUseCase: SendEventUseCase

    @Inject
    lateinit var checkIsLoginUseCase: CheckIsLoginUseCase

    @Inject
    lateinit var gcmRegisterManager: PushTokenManager

    @Inject
    lateinit var sessionManager: SessionManager

    private val resultHolder: CallbackHolder = CallbackHolder()

    private val authViewModel: AuthViewModel by viewModels()
    private val accountViewModel: AccountViewModel by viewModels()
    private val snsLoginHelper: SnsLoginHelper by lazy { SnsLoginHelper() }
    /**
     * Defaults to NAVER, then is overwritten in this order: by the intent extra in setupView, by
     * the saved bundle on recreation, and by launchWebAuth; its custType is what the success
     * handler sends to loadMemberInfo.
     */
    private var loginType: AccountType = AccountType.NAVER
    /**
     * Matched by routeAfterLogin; the empty default matches no branch, so the screen stays open
     * after a successful login.
     */
    private var redirectActivity: String = ""

    /**
     * Built during field initialisation, which reads snsLoginHelper.session and so creates the
     * lazy helper before onCreate runs.
     */
    private val customTabsIntent: CustomTabsIntent =
        CustomTabsIntent.Builder(snsLoginHelper.session).build()

    /**
     * Receives the result of the web auth activity started by launchWebAuth; registering at field
     * initialisation keeps it ahead of the STARTED state, as the Activity Result API requires.
     */
    private val intentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            finishIfBridgeFailed(result)
        }

    private val agreementsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onAgreementsResult,
        )

    /**
     * Only RESULT_OK from the agreements page closes this screen; any other result returns the
     * user here.
     */
    private fun onAgreementsResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            finish()
        }
    }

    /**
     * When the custom tab returns with no stored OAuth token, the screen closes; with a token it
     * stays open for onNewIntent to read it.
     */
    private val oauthLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { _ ->
            if (preference.getString("PREF_OAUTH_TOKEN").isEmpty()) {
                finish()
            }
        }

    /**
     * Read from the current intent on every access, so after handleLoginScheme calls setIntent
     * this reflects the replacement intent.
     */
    private val oAuthUrl: String?
        get() = intent.getStringExtra("KEY_OAUTH_URL")

    /**
     * Like oAuthUrl, this getter re-reads getIntent() each time; a missing extra means false.
     */
    private val isAuthGateMode: Boolean
        get() = intent.getBooleanExtra("KEY_AUTH_GATE_MODE", false)

    /**
     * Back and the close button both end here, closing with the mylogin_exit animation and no
     * enter animation for the screen underneath.
     */
    private val onBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
                overridePendingTransition(R.anim.none, R.anim.mylogin_exit)
            }
        }

    /**
     * Only loginType is persisted; redirectActivity is re-read from the intent in setupView
     * instead.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("loginType", loginType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnBoardingLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setStatusBarTransparent(this, true)

        setupView(savedInstanceState)
        startStateCollection()
    }

    override fun onStart() {
        super.onStart()
        sendEventUseCase.send(TrackEvent(EventTypes.Screen.OnBoarding.LOGIN))
        snsLoginHelper.bind(this)
    }

    /**
     * getIntent() is not replaced here, so isAuthGateMode still reflects the starting intent; in
     * that mode a new intent is taken as the return from the custom tab.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (isAuthGateMode) {
            handleOAuthResultFromTab()
            return
        }
        // Slides in only when no SNS token is stored; otherwise the transition has no animation.
        overridePendingTransition(
            if (preference.getString("TVING_TOKEN_SNS").isEmpty()) {
                R.anim.mylogin_enter
            } else {
                R.anim.none
            },
            R.anim.none,
        )
    }

    /**
     * Replays the icon animation so the icon is re-laid out and shown for the new window size.
     */
    override fun onMultiWindowChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowChanged(isInMultiWindowMode)
        startIconAnimation()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus) {
            startIconAnimation()
        }
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        startIconAnimation()
    }

    /**
     * Push resources are released before the superclass teardown and the SNS helper is unbound
     * after it.
     */
    override fun onDestroy() {
        gcmRegisterManager.release()
        super.onDestroy()
        snsLoginHelper.unbind(this)
    }

    /**
     * Registers back handling, sets the entry transition, resolves loginType, may start the login,
     * then wires the close button and the redirect target.
     */
    private fun setupView(savedInstanceState: Bundle?) {
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        overridePendingTransition(
            if (preference.getString("TVING_TOKEN_SNS").isEmpty()) {
                R.anim.mylogin_enter
            } else {
                R.anim.none
            },
            R.anim.none,
        )
        // A missing extra falls back to NAVER, so gate mode with no type still starts a NAVER
        // login.
        loginType = intent?.getParcelableExtra<AccountType>("loginType") ?: AccountType.NAVER
        // On first creation, auth gate mode starts the SNS login at once, using the type from the
        // intent, before any saved state is read.
        if (isAuthGateMode && savedInstanceState == null) {
            handleAuthState(AuthState.Loaded(loginType))
        }
        binding.oboardingLoginBtnClose.setOnClickListener { onCloseClicked(it) }
        // orEmpty turns a missing extra into an empty string, which routeAfterLogin matches
        // against no branch.
        setRedirectActivity(intent.getStringExtra("RedirectActivity").orEmpty())

        // On recreation the saved type replaces the one from the intent, since any login started
        // before recreation used the type saved from that run.
        if (savedInstanceState != null) {
            loginType =
                savedInstanceState.getParcelable<AccountType>("loginType")
                    ?: AccountType.NAVER
            savedInstanceState.remove("isLocalLoginView")
            savedInstanceState.remove("edtId")
            savedInstanceState.remove("edtPassword")
        }
    }

    /**
     * Applies device-specific image and aspect ratio first, then builds a fade from 0 to 1 over
     * 1000 ms combined with a shrink from 1.0488 to 1.0 about the centre over 2000 ms.
     */
    private fun startIconAnimation() {
        val iconView = binding.oboardingLoginImgTvingT
        applyIconConstraints()

        runCatching {
            // Clearing first means repeated calls from focus, multi-window and enter-animation
            // callbacks replace the previous set rather than stacking on it.
            iconView.clearAnimation()
            val alphaAnim = AlphaAnimation(0f, 1f).apply {
                duration = 1000L
                interpolator = LinearInterpolator()
                fillAfter = true
            }
            val scaleAnim = ScaleAnimation(
                1.0488f, 1.0f, 1.0488f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f

            ).apply {
                duration = 2000L
                interpolator = PathInterpolator(0.42f, 0f, 0.58f, 1f)
                fillAfter = true
            }
            iconView.visibility = View.INVISIBLE

            val animation = AnimationSet(true).apply {
                addAnimation(alphaAnim)
                addAnimation(scaleAnim)
            }
            iconView.animation = animation
        }.onFailure {
            TvingLog.e(it)
        }

        // Runs after the runCatching block, so the icon is made visible even when building the
        // animation failed and was only logged.
        iconView.visibility = View.VISIBLE
    }

    /**
     * Collects while the lifecycle is at least CREATED, so auth events are still handled while the
     * activity is stopped behind the web or custom-tab screen.
     */
    private fun startStateCollection() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // collectLatest cancels handling of an earlier event if a newer one arrives
                    // before it completes.
                    authViewModel.events.collectLatest { event ->
                        when (event) {
                            is AuthEvent.Success -> {
                                binding.oboardingLoginFrameLoading.visibility = View.GONE
                                // Uses the loginType that launchWebAuth stored, so member info is
                                // loaded for the account type actually used.
                                accountViewModel.loadMemberInfo(loginType.custType.toString())
                                handleLoginScheme()
                            }

                            is AuthEvent.Error -> {
                                binding.oboardingLoginFrameLoading.visibility = View.GONE
                                // An empty server message is replaced by the generic error text; a
                                // blank but non-empty one is shown as is.
                                val errorMsg = event.message.ifEmpty {
                                    getString(R.string.dialog_unknown_error_msg)
                                }

                                // The event's url and title decide whether confirming opens the
                                // agreements page.
                                showConfirmDialog(errorMsg, event.url, event.title)
                            }

                            is AuthEvent.UnknownError -> {
                                binding.oboardingLoginFrameLoading.visibility = View.GONE
                                showConfirmDialog(
                                    getString(R.string.dialog_unknown_error_msg),
                                    "",
                                    "",
                                )
                            }

                            is AuthEvent.Idle -> Unit
                        }
                    }
                }
                launch {
                    // Keeps binding.view's height equal to the bottom inset each time a new inset
                    // state is emitted.
                    windowInsetsStateProvider.state.collect { insets ->
                        binding.view.layoutParams.height = insets.bottom
                    }
                }
            }
        }
    }

    /**
     * Loaded is the only state handled here; it forwards its account type to handleSnsLogin.
     */
    private fun handleAuthState(state: AuthState) {
        when (state) {
            is AuthState.Loaded -> handleSnsLogin(state.accountType)
        }
    }

    private fun handleBack() {
        onBackPressed()
    }

    private fun onCloseClicked(it: View) {
        handleBack()
    }

    // Any result code other than 1 from the web auth flow closes this screen.
    private fun finishIfBridgeFailed(result: ActivityResult) {
        if (result.resultCode != 1) {
            finish()
        }
    }

    /**
     * Passes through only the five SNS types; any other account type is ignored and nothing is
     * launched.
     */
    private fun handleSnsLogin(accountType: AccountType) {
        when (accountType) {
            AccountType.NAVER -> startSnsLogin(AccountType.NAVER)
            AccountType.KAKAO -> startSnsLogin(AccountType.KAKAO)
            AccountType.FACEBOOK -> startSnsLogin(AccountType.FACEBOOK)
            AccountType.TWITTER -> startSnsLogin(AccountType.TWITTER)
            AccountType.APPLE -> startSnsLogin(AccountType.APPLE)
            else -> Unit
        }
    }

    /**
     * FACEBOOK goes through a custom tab whose return is handled by oauthLauncher; the other four
     * share the web auth activity.
     */
    private fun startSnsLogin(accountType: AccountType) {
        when (accountType) {
            AccountType.NAVER, AccountType.KAKAO, AccountType.TWITTER, AccountType.APPLE -> {
                launchWebAuth(accountType, oAuthUrl)
            }
            AccountType.FACEBOOK -> {
                // A missing URL becomes an empty string, so Uri.parse still receives a non-null
                // value.
                val oAuthUrl = oAuthUrl.orEmpty()
                val oAuthUri = Uri.parse(oAuthUrl)
                SnsLoginHelper.launchCustomTab(
                    this,
                    customTabsIntent,
                    oAuthUri,
                    oauthLauncher,
                ) { _, uri ->
                    runCatching {
                        // The callback opens the given uri with a plain ACTION_VIEW intent; if no
                        // activity can handle it, the exception is logged, not thrown.
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }.onFailure {
                        TvingLog.e(it.message)
                    }
                }
            }

            else -> Unit
        }
    }

    /**
     * Starts the view model's auth flow before opening the web activity; a null URL is sent as an
     * empty string, and the activity's result goes to finishIfBridgeFailed.
     */
    private fun launchWebAuth(
        accountType: AccountType,
        url: String?,
    ) {
        authViewModel.startAuthFlow()
        intentLauncher.launch(
            context = this,
            activityClass = TvingWebActivity::class.java,
            params =
                mapOf(
                    "KEY_URL_RECEIVED_FROM_BRIDGE" to (url ?: ""),
                    "KEY_WEB_VIEW_TYPE" to WebViewType.AUTH_FLOW,
                    "KEY_TRANSITION_ANIMATION" to
                        TransitionAnimation(
                            ActivityTransition.ENTER_SLIDE_BOTTOM_TO_TOP,
                            ActivityTransition.EXIT_SLIDE_TOP_TO_BOTTOM,
                        ),
                ),
        )
        // Set after launch, so the success handler later loads member info for this type.
        loginType = accountType
    }

    /**
     * The dialog can't be cancelled; confirming opens the agreements page only when both url and
     * title are non-empty, e.g. UnknownError passes empty strings, so confirming does nothing
     * further.
     */
    private fun showConfirmDialog(
        message: String,
        url: String,
        title: String,
    ) {
        showAlertDialog(
            dialogType = 0,
            message = message,
            subMessage = "",
            positiveButtonText = resources.getString(R.string.common_confirm),
            isCancelable = false,
            positiveButtonCallback = {
                if (url.isNotEmpty() && title.isNotEmpty()) {
                    startAgreementsPage(url, title)
                }
            },
        )
    }

    /**
     * Launched through agreementsLauncher so that RESULT_OK from the agreements page also closes
     * this screen.
     */
    private fun startAgreementsPage(
        url: String,
        title: String,
    ) {
        Intent(this, ScaleupWebActivity::class.java).apply {
            putExtra("setURL", url)
            putExtra("setTitle", title)
            putExtra("setPage", "Agreements")
        }.let { intent ->
            agreementsLauncher.launch(intent)
        }
    }

    /**
     * Shows the loading frame, then attaches the activity and sets the callback before calling
     * register, so a result reported by register finds the callback already in place.
     */
    private fun registerGcm() {
        binding.oboardingLoginFrameLoading.visibility = View.VISIBLE
        gcmRegisterManager.attach(activity = this)
        gcmRegisterManager.setResultCallback { result -> onGcmRegisterResult(result) }
        gcmRegisterManager.register()
    }

    private fun onGcmRegisterResult(result: Boolean) {
        val onRegistered = PushTokenManager.ResultCallback { _ -> }
    }

    /**
     * Both keys are read and then removed, so a later call finds them empty. An empty token
     * returns RESULT_CANCELED; a token with an empty id returns RESULT_OK carrying only
     * KEY_OAUTH_TOKEN.
     */
    private fun handleOAuthResultFromTab() {
        val token = preference.getString("PREF_OAUTH_TOKEN")
        val id = preference.getString("PREF_OAUTH_ID")

        preference.remove("PREF_OAUTH_TOKEN")
        preference.remove("PREF_OAUTH_ID")

        if (token.isEmpty()) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }

        val result =
            Intent().apply {
                putExtra("KEY_OAUTH_TOKEN", token)
                if (id.isNotEmpty()) {
                    putExtra("KEY_OAUTH_ID", id)
                }
            }
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    /**
     * Sets the device-specific image, then clones the parent's constraints, replaces only the
     * icon's dimension ratio and applies them back; a non-ConstraintLayout parent gets the image
     * but keeps its ratio.
     */
    private fun applyIconConstraints() {
        val iconView = binding.oboardingLoginImgTvingT
        iconView.setImageResource(loginIconRes)

        val parent = iconView.parent as? ConstraintLayout ?: return
        val constraintSet = ConstraintSet().apply {
            clone(parent)
            setDimensionRatio(iconView.id, aspectRatio)
        }
        constraintSet.applyTo(parent)
    }

    /**
     * The when covers all three DeviceType cases with no else branch.
     */
    @get:DrawableRes
    private val loginIconRes: Int
        get() = when (resolve(this)) {
            DeviceType.Tablet.Landscape -> R.drawable.icon_tving_main_site
            DeviceType.Tablet.Portrait -> R.drawable.icon_tving_main_site_h
            DeviceType.Phone -> R.drawable.icon_tving_main
        }

    /**
     * Width:height strings for ConstraintSet, e.g. a phone gets "360:740" and a portrait tablet
     * gets "800:1280".
     */
    private val aspectRatio: String
        get() = when (resolve(this)) {
            DeviceType.Tablet.Landscape -> "1280:800"
            DeviceType.Tablet.Portrait -> "800:1280"
            DeviceType.Phone -> "360:740"
        }

    private fun setRedirectActivity(redirectActivity: String) {
        this@OnBoardingLoginActivity.redirectActivity = redirectActivity
    }

    /**
     * A stored scheme string is parsed as an intent URI with its selector cleared and becomes this
     * activity's intent, which routeAfterLogin may forward; a parse failure is only logged.
     */
    private fun handleLoginScheme() {
        val schemeIntent = preference.getString("PREF_LOGIN_SCHEME")
        if (schemeIntent.isNotEmpty()) {
            runCatching { Intent.parseUri(schemeIntent, 0).apply { selector = null } }
                .onSuccess(::setIntent)
                .onFailure { TvingLog.w(it.message) }
        }

        // The scheme is cleared whether or not it parsed, so it applies to one login only; the
        // view model is then reset before push registration and routing.
        preference.remove("PREF_LOGIN_SCHEME")
        authViewModel.resetState()
        registerGcm()
        routeAfterLogin()
    }

    /**
     * Has no else branch: an empty or unknown redirect key leaves this screen open.
     */
    private fun routeAfterLogin() {
        when (redirectActivity) {
            "CNPurchaseActivity" -> {
                start(
                    destination = ScaleupWebActivity::class.java,
                    params =
                        mapOf(
                            "setURL" to
                                authViewModel.getUrl(WebViewUrlType.PlanSubscription),
                            "setTitle" to resources.getString(R.string.mylogin_redirect),
                            "setPage" to "purchase",
                        ),
                )
            }
            "CNOldMainActivity" -> finish()
            "MAIN_ACTIVITY_CREATE" -> {
                // Clears the task and carries the current intent, which may be the one rebuilt
                // from the login scheme.
                start(
                    destination = MainActivity::class.java,
                    flags = listOf(Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_CLEAR_TASK),
                    intent = getIntent(),
                )
            }
            "CNPlayerActivity",
            "CNBeginnerguide_Logo",
            "VodPlayerActivity",
            PlayerActivity::class.java.name,
            -> {
                // Player and beginner-guide callers get RESULT_OK with no data.
                setResult(RESULT_OK)
                finish()
            }
            "KEY_STYLE_ON" -> {
                // Returns the current intent as result data, so extras set by a login scheme reach
                // the caller.
                setResult(RESULT_OK, intent)
                finish()
            }
            ScaleupWebActivity::class.java.name -> {
                // Opens the web activity with the current intent's extras and leaves this screen
                // open.
                start(
                    destination = ScaleupWebActivity::class.java,
                    intent = intent,
                )
            }
            "CNSettingActivity" -> {
                // A failed check is logged and treated as not logged in; RESULT_OK is set only for
                // a true result, and the screen closes in either case.
                val isLoggedIn = checkIsLoginUseCase.execute().onFailure {
                    TvingLog.e(it)
                }.getOrDefault(false)
                if (isLoggedIn) {
                    setResult(RESULT_OK)
                }
                finish()
            }
        }
    }

    companion object
}
