package com.ralromex.onboarding.host

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.core.content.IntentCompat
import com.ralromex.onboarding.presenter.type.AccountType
import com.ralromex.web.legacy.ScaleupWebActivity
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import net.cj.cjhv.gs.tving.R
import unnamed.AuthRepository
import unnamed.AuthStateManager
import unnamed.CommonComponent
import unnamed.ErrorLogin
import unnamed.LoginStateUseCase
import unnamed.Navigator
import unnamed.OnBoardingLoginCoroutine
import unnamed.OnBoardingLoginViewModel
import unnamed.PreferenceStore
import unnamed.ScreenStateProvider
import unnamed.WidgetKit
import unnamed.WindowInsetsStateProvider

/**
 * The login screen of onboarding: logs in with the account type it is started with ("loginType"), then
 * returns to the screen named by "RedirectActivity". The login page sits in [ActivityOnboardingLoginBinding.hostFragment].
 */
@AndroidEntryPoint
class OnBoardingLoginActivity : Hilt_OnBoardingLoginActivity() {
    @Inject lateinit var preferenceStore: PreferenceStore
    @Inject lateinit var authRepository: AuthRepository
    @Inject lateinit var loginUseCase: LoginStateUseCase
    @Inject lateinit var authStateManager: AuthStateManager
    @Inject lateinit var windowInsetsStateProvider: WindowInsetsStateProvider
    @Inject lateinit var screenStateProvider: ScreenStateProvider
    @Inject lateinit var navigator: Navigator

    lateinit var binding: ActivityOnboardingLoginBinding

    val viewModel: OnBoardingLoginViewModel by viewModels()

    /** The app's preference utilities, read by the login result handler. */
    val getWidgetKit: Lazy<WidgetKit> = lazy { EntryPointAccessors.fromApplication(applicationContext, WidgetKit::class.java) }

    /** The shared cast and web-address services, read by the login result handler. */
    val getCommonComponent: Lazy<CommonComponent> =
        lazy { EntryPointAccessors.fromApplication(applicationContext, CommonComponent::class.java) }

    /** The account type to log in with; NAVER when the caller names none. */
    val loginState: AccountType
        get() = IntentCompat.getParcelableExtra(intent, "loginType", AccountType::class.java) ?: AccountType.NAVER

    /** The class name of the screen that opened login: it decides where a successful login returns to. */
    val checkoutUrl: String
        get() = intent.getStringExtra("RedirectActivity").orEmpty()

    val isAuthGateMode: Boolean
        get() = intent.getBooleanExtra("KEY_AUTH_GATE_MODE", false)

    val oAuthUrl: String?
        get() = intent.getStringExtra("KEY_OAUTH_URL")

    /** Opens the agreements page; only a confirmed agreement closes login. */
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        windowInsetsStateProvider.attachView(binding.root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.host_fragment, OnBoardingLoginFragment()).commit()
        }
        // The login outcomes and the screen state are collected while the screen exists (OnBoardingLoginCoroutine mode 1).
        lifecycleScope.launch { OnBoardingLoginCoroutine(1, viewModel, this@OnBoardingLoginActivity).execute() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
                // Set after finish so that it applies to this close.
                overridePendingTransition(R.anim.none, R.anim.mylogin_exit)
            }
        })
    }

    /** The confirm button of a login error's dialog: opens the agreements page the error names, if any. */
    fun onLoginErrorConfirmed(event: ErrorLogin) {
        openAgreements(event.url, event.title)
    }

    /** Opens the agreements page that a login error names; nothing opens without both its address and title. */
    fun openAgreements(url: String, title: String) {
        if (url.isEmpty() || title.isEmpty()) return
        launcher.launch(
            Intent(this, ScaleupWebActivity::class.java)
                .putExtra("setURL", url)
                .putExtra("setTitle", title)
                .putExtra("setPage", "Agreements"),
        )
    }
}
