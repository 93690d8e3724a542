/*
 * Handles deep-link entry into the app. It parses the launching intent, rejects invalid hosts and
 * emulators, and reports UTM parameters. It then waits for the view model's first non-idle app
 * status, which either shows a block or update dialog or calls goNext. goNext branches on login
 * state and the parsed action to the intro screen, main screen, onboarding login, an SSO result
 * activity or SchemeRouter. actionIntent is set once in initActivity and read by every later
 * routing step, so initActivity must run before the state collection and requestAppStatus. A
 * separate collector handles one-off view model events, where Finish clears the intent data and
 * goes to main.
 */
package net.cj.cjhv.gs.tving.view.scaleup.scheme

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import auth.ScaleupController
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.core.developer.DeveloperConfiguration
import com.ralromex.logger.TvingLog
import dagger.hilt.android.AndroidEntryPoint
import unnamed.DebugConfig
import deeplink.SchemeIntent
import deeplink.SchemeParser
import unnamed.EventCollector
import extension.isAppRunning
import extension.navigateTo
import extension.navigateWithExtras
import extension.setNavigationBarColorRes
import extension.setStatusBarColorRes
import host.SchemeHost
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import navigation.SchemeRouter
import navigation.SsoLauncher
import net.cj.cjhv.gs.tving.CNApplication
import net.cj.cjhv.gs.tving.common.data.CNGCMMessageInfo
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity
import net.cj.cjhv.gs.tving.view.scaleup.MainActivity
import com.ralromex.onboarding.presentation.intro.ScaleupIntroActivity
import net.cj.cjhv.gs.tving.view.scaleup.my.member.OnBoardingLoginActivity
import net.cj.cjhv.gs.tving.view.scaleup.webnew.TvingWebActivity
import session.SessionManager
import com.ralromex.core.data.remote.source.security.AuthTokenPolicy
import net.cj.cjhv.gs.tving.common.util.DeviceUtil
import util.RedirectUtil
import util.StringUtil
import java.net.URLEncoder

/**
 * Hilt fills the injected fields during super.onCreate, so they are usable only from onCreate
 * onward.
 */
@AndroidEntryPoint // <1> Hilt 주입 허용
class ScaleupSchemeActivity : BaseScaleupActivity() {

    //region ## Instance 변수
    private var actionIntent: SchemeIntent? = null
    /**
     * Stored from a MarketUrl state and parsed later by move2Market; if parsing or launching it
     * throws, move2Market falls back to openWebMarket.
     */
    private var marketUrl: String? = null
    /**
     * Written in checkAction2 from the "GCM_INFO" extra; when that read or cast throws, the error
     * is only logged and the previous value stays.
     */
    private var gcmInfo: CNGCMMessageInfo? = null
    //endregion

    //region ## Injected 변수
    @Inject
    lateinit var authStateManager: ScaleupController
    /**
     * Supplies both the parameter key read from the login callback and the preference key that
     * value is stored under.
     */
    @Inject
    lateinit var authTokenPolicy: AuthTokenPolicy
    @Inject
    lateinit var sessionManager: SessionManager
    /**
     * Read once in onCreate to switch the global debug flag on.
     */
    @Inject
    lateinit var developerConfiguration: DeveloperConfiguration
    /**
     * Receives the UTM values from trackUtmParams.
     */
    @Inject
    lateinit var eventCollector: EventCollector
    //endregion

    //region Other variables
    private val preferences4 = CNApplication.instance().preferences()
    /**
     * Source of the app status flow, the one-off event flow, redirect decisions, OTP saving and
     * logout.
     */
    private val viewModel: SchemeViewModel by viewModels()
    /**
     * Registered while the activity is being constructed, as the result API requires, so the SSO
     * screen launched later can deliver its result to handleActivityResult.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
                                                                   ::handleActivityResult)
    //endregion

    //region ## Override ~ Life Cycle Methods
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The order matters: initActivity sets actionIntent and may end the screen, and only after it
     * succeeds are the collectors started and the status requested.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 개발자 설정이 켜져 있으면 디버그 모드 활성화
        if (developerConfiguration.isDebugEnabled()) {
            // The flag is only ever set to true here, never cleared.
            DebugConfig.enabled = true
        }

        // On failure nothing is collected and no status is requested, so no routing happens; the
        // activity is finishing or showing the emulator dialog.
        if (!initActivity()) {
            return
        }

        //region ## Collect SchemeState
        lifecycleScope.launch {
            // Suspends until the first non-idle state, so each creation of this activity acts on
            // exactly one state; null means the flow ended without one.
            val schemeState = repeatOnLifecycleSource()

            schemeState?.let {
                when (it) {
                    is SchemeState.MarketUrl -> {
                        // The URL is kept for move2Market, and the flow then continues as in
                        // Proceed.
                        marketUrl = it.url
                        goNext()
                    }
                    is SchemeState.Proceed -> goNext()
                    is SchemeState.Blocked -> showBlockMessage(it.message)
                    is SchemeState.ForceUpdate -> {
                        // From this dialog the only ways on are the market or killing the app.
                        showForceUpdateDialog(it.message)
                    }
                    is SchemeState.NormalUpdate -> {
                        showNormalUpdateDialog(it.message)
                    }
                    // Idle is filtered out in repeatOnLifecycleSource, so this branch only keeps
                    // the when exhaustive.
                    SchemeState.Idle -> Unit
                }
            }
        }
        //endregion

        //region ## Collect SchemeEvent
        lifecycleScope.launch {
            // Events are collected only while the activity is at least STARTED, and collection
            // restarts on every start; collectLatest cancels an unfinished handler when a newer
            // event arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.schemeEvent()
                        .collectLatest { handleEvent(it) }
                }
            }
        }
        //endregion

        viewModel.requestAppStatus()

        applyStatusBarColors()
    }

    //endregion

    //region ## Private Methods

    // SchemeState.Idle을 제외한 첫번째 SchemeState를 반환한다.
    private suspend fun repeatOnLifecycleSource(): SchemeState? {
        // flowWithLifecycle collects only while the lifecycle is at least STARTED, and firstOrNull
        // cancels the upstream once a match is found.
        return viewModel.schemeState().flowWithLifecycle(lifecycle) // lifecycle을 감지하는 SchemeState Flow로 만든다.
            .firstOrNull { it !is SchemeState.Idle } // 초기값 제외
    }

    // ActionIntent 식별 후 UTM Tracking. 진행할 수 없으면 false
    private fun initActivity(): Boolean {
        TvingLog.d(">> ScaleupSchemeActivity::initActivity()")

        val intent = intent

        // ActionIntent 식별
        val schemeIntent = SchemeIntent(intent)
        // Stored before validation, so it is already set even when the screen finishes right
        // below.
        actionIntent = schemeIntent

        val validActionHost = schemeIntent.isValidActionHost()

        TvingLog.d(">> initActivity()::intent =$intent")
        TvingLog.d(">> isValidActionHost:----------------------------=$validActionHost")

        // An intent without a valid action host ends the screen silently.
        if (!validActionHost) {
            finish()
            return false
        }

        // The dialog's dismiss callback finishes the activity, and false stops onCreate from going
        // further meanwhile.
        if (DeviceUtil.isEmulator(this)) { // 에뮬레이터에서 실행 중이라면 안내 후 종료한다.
            showMsgBox(24,
                       resources.getString(net.cj.cjhv.gs.tving.R.string.dialog_title_not_running_on_emulator),
                       resources.getString(net.cj.cjhv.gs.tving.R.string.dialog_description_not_running_on_emulator),
                       strRightBtn = StringUtil.getString(this, net.cj.cjhv.gs.tving.R.string.scaleupscheme_msgboxappcloseleft),
                       cancelable = true,
                       onDismiss = ::finish)
            return false
        }

        TvingLog.d(">> ScaleupSchemeActivity:--------------------------------------------------------------------------------------------------")

        // UTM values are sent only after both checks pass, so rejected launches are never counted.
        trackUtmParams()
        return true
    }

    // SchemeEvent 분기
    private fun handleEvent(event: SchemeEvent) {
        when (event) {
            SchemeEvent.Finish -> {
                // Clearing the data means routeToMain, including a redirect, works from an intent
                // without the original deep-link URI.
                intent?.data = null // Intent Data 초기화
                routeToMain() // 메인 화면으로 이동
            }
        }
    }

    // 리다이렉트 대상이면 리다이렉트, 아니면 메인 이동.
    private fun routeToMain() {
        // When no redirect applies, MainActivity is opened with CLEAR_TOP and SINGLE_TOP so an
        // existing instance is reused, and the RELOAD_MENU extra is passed under "NAME".
        if (viewModel.shouldRedirect()) {
            RedirectUtil.redirect(this, intent)
        } else {
            navigateTo(MainActivity::class.java,
                       listOf(Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_SINGLE_TOP),
                       mapOf("NAME" to "RELOAD_MENU"))
        }
    }

    // 인트로 화면으로
    private fun goMainView2(mgrIntent: SchemeIntent? = null) {
        TvingLog.d(">> ScaleupSchemeActivity::goMainView()")
        // The new, cleared task removes this screen with everything else. The skip_ttv extra is
        // added only when the parameter equals "Y" ignoring case, for example skip_ttv=y gives
        // true, while "N", a missing value or a null mgrIntent adds nothing.
        navigateTo(ScaleupIntroActivity::class.java,
                   listOf(Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK),
                   intent = Intent().apply {
                       if (mgrIntent != null && "Y".equals(mgrIntent.params()?.get("skip_ttv"),
                                                           ignoreCase = true)
                       ) {
                           putExtra("skip_ttv",
                                    true)
                       }
                   })
    }

    // 로그인 상태와 진입 Action에 따라 다음 화면으로 라우팅
    private fun goNext() {
        // Leaves the incoming URI as a Crashlytics log entry before any branch runs, so a later
        // crash report shows which link started it.
        FirebaseCrashlytics.getInstance().log("ScaleupSchemeActivity data: ${actionIntent?.intent()?.data}")

        // The logged-out branch needs both no login and no "otp" parameter, read from the
        // SchemeParser singleton rather than actionIntent; with an otp present even a logged-out
        // user goes straight to checkAction2.
        if (!authStateManager.loggedInState().value && SchemeParser.getInstance().getParameter("otp").isEmpty()) {
            /**
             * 로그인 정보가 없는 경우
             */
            if (SsoScheme.isSsoRequest(actionIntent?.action(),
                                       actionIntent?.hostPath())
            ) {
                // SSO requests open the SSO screen, and handleActivityResult continues routing
                // once it returns.
                launchPendingAction()
                return
            }

            val isComTvingHome = SchemeHost.COM_TVING_HOME.value == actionIntent?.action()
            val isOauth = "oauth" == actionIntent?.action()
            val isHttpLogin = isComTvingHome && actionIntent?.hostPath() == "com.ralromex.home/login"
            val isHttpOauth = isComTvingHome && actionIntent?.hostPath()?.contains("oauth") == true
            // For example, the home action with host path "com.ralromex.home/oauth/x" sets
            // isHttpOauth, while the login path must match exactly.
            val isOAuth = isOauth || isHttpLogin || isHttpOauth

            // 회원가입 후 복귀
            val isJoin = actionIntent?.intent()?.dataString?.contains("isJoin") == true

            if (isOAuth) { // Oauth처리를 여기서 한다.
                actionIntent?.let { handleSchemeAction(it) }
                // handleSchemeAction starts the next screen itself, so this screen can finish at
                // once.
                finish()
            } else if (isJoin) {
                navigateWithExtras(OnBoardingLoginActivity::class.java,
                                   listOf(Intent.FLAG_ACTIVITY_CLEAR_TOP,
                                          Intent.FLAG_ACTIVITY_CLEAR_TASK),
                                   mapOf("RedirectActivity" to "CNOldMainActivity"),
                                   actionIntent?.intent())
            } else {
                // Any other logged-out entry still reaches checkAction2 unless a redirect applies.
                goMainWithTracking()
            }
            return
        }

        /**
         * 로그인 정보가 있는 경우
         */
        checkAction2(actionIntent)
    }

    /**
     * Redirect wins and ends this screen; otherwise the action is handled as for a logged-in user.
     */
    private fun goMainWithTracking() {
        if (viewModel.shouldRedirect()) {
            RedirectUtil.redirect(this, intent)
            finish()
        } else {
            checkAction2(actionIntent)
        }
    }

    // 진입 Action별로 처리
    private fun checkAction2(mgrIntent: SchemeIntent?) {
        TvingLog.d(">> ScaleupSchemeActivity::checkAction()")

        try {
            // A null mgrIntent throws here and lands in the outer catch, which opens the intro
            // screen without an intent.
            val action = mgrIntent!!.action()
            try {
                // A separate try so that a bad GCM extra is only logged and does not stop routing.
                gcmInfo = mgrIntent.intent()
                    .getSerializableExtra("GCM_INFO") as CNGCMMessageInfo?
            } catch (e: Exception) {
                TvingLog.e(e.message)
            }

            TvingLog.d("dbg>> Action = $action")

            when {
                // An empty action or an intent that asks for intro or restart goes to the intro
                // screen; any otp is saved first so the intro flow can use it.
                StringUtil.isEmpty(action) ||
                mgrIntent.isIntroRequired() ||
                mgrIntent.isRestartRequired() -> {
                    // otp가 있으면 전달
                    if (SchemeParser.getInstance().getParameter("otp").isNotEmpty()) {
                        viewModel.saveOtp(SchemeParser.getInstance().getParameter("otp"))
                    }

                    // 인트로 화면으로 이동
                    goMainView2(mgrIntent)
                }
                // Only the exact logout path matches, and unlike the other branches this one
                // neither navigates nor finishes here.
                action == SchemeHost.COM_TVING_HOME.value && mgrIntent.hostPath() == "com.ralromex.home/logout" -> {
                    // 로그아웃 요청
                    viewModel.logout()
                }
                else -> {
                    // All remaining actions are handed to SchemeRouter with the raw intent, then
                    // this screen closes.
                    SchemeRouter.route(this,
                                       mgrIntent.intent())
                    finish()
                }
            }
        } catch (e: Exception) {
            TvingLog.e(e.message)

            // The fallback passes no intent, so skip_ttv is never applied on this path.
            goMainView2()
        }
    }

    // SNS / ID 로그인 스킴 처리
    private fun handleSchemeAction(mgrIntent: SchemeIntent) {
        // The OAuth path stores the social token and then always opens onboarding login with the
        // current intent, even when no token came in.
        if (mgrIntent.hostPath()?.contains("oauth") == true) {
            var token = ""
            var oauthId = ""
            if (!mgrIntent.params()["token"]
                    .isNullOrEmpty()
            ) {
                // After the null-or-empty check, token holds the parameter value or stays empty;
                // oauthId below follows the same rule.
                token = mgrIntent.params()["token"].orEmpty()
            }

            if (!mgrIntent.params()["oauthId"]
                    .isNullOrEmpty()
            ) {
                oauthId = mgrIntent.params()["oauthId"].orEmpty()
            }

            // SNS토큰 저장
            if (token.isNotEmpty()) {
                preferences4.putString("PREF_OAUTH_TOKEN",
                                       token)
                // The id is stored only together with a non-empty token.
                if (oauthId.isNotEmpty()) {
                    preferences4.putString("PREF_OAUTH_ID",
                                           oauthId)
                }
            }
            navigateTo(OnBoardingLoginActivity::class.java,
                       listOf(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                       intent = intent)
        } else if (mgrIntent.hostPath() == "com.ralromex.home/login") {
            // 스킴 방식 callback 로그인
            var encodeTvingToken = ""
            val oUT = mgrIntent.params()["ut"]
            val tvingToken = mgrIntent.params()["tvingToken"].orEmpty()
            // The parameter name is not fixed but comes from authTokenPolicy.
            val oAUT = mgrIntent.params()[authTokenPolicy.paramKey()]
            val securityNum = mgrIntent.params()["accessToken"]

            try {
                // Percent-encodes the token, for example "a+b/c" becomes "a%2Bb%2Fc"; an empty
                // tvingToken encodes to empty and takes the routeToMain branch.
                encodeTvingToken = URLEncoder.encode(tvingToken, "UTF-8")
            } catch (e: Exception) {
                TvingLog.e(e.message)
            }

            // All six preferences are written only when a token arrived; the other parameters are
            // stored as they are, including null when absent.
            if (!TextUtils.isEmpty(encodeTvingToken)) {
                preferences4.putString("SNS_OAUTH_LOGIN_TOKEN",
                                       oUT)
                preferences4.putString("TVING_MASTER_TOKEN",
                                       tvingToken)
                preferences4.putString("TVING_TOKEN",
                                       tvingToken)
                preferences4.putString("TVING_TOKEN_SNS",
                                       encodeTvingToken)
                preferences4.putString(authTokenPolicy.preferenceKey(),
                                       oAUT)
                preferences4.putString("ACCESS_TOKEN",
                                       securityNum)

                // The activity's own intent is extended and set back, so the "isJoin" value and
                // the raw token travel with the extras to onboarding login.
                val intent = getIntent()
                intent.putExtra("isJoin",
                                mgrIntent.params()["isJoin"])

                intent.putExtra("tvingToken",
                                tvingToken)
                setIntent(intent)

                navigateWithExtras(OnBoardingLoginActivity::class.java,
                                   listOf(Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_CLEAR_TASK),
                                   mapOf("RedirectActivity" to "MAIN_ACTIVITY_CREATE"),
                                   getIntent())

                // Reached only on this successful callback-login path.
                TvingWebActivity.reset()
            } else {
                routeToMain()
            }
        } else {
            routeToMain()
        }
    }

    // SSO 로그인 화면 실행
    private fun launchPendingAction() {
        // Delegates to launchResultActivity.
        launchResultActivity()
    }
    //endregion

    //region ## 앱 진입(런처 페이지이동) ~ UI 스타일
    // UI 스타일 정의
    private fun applyStatusBarColors() {
        // 상단 상태바 색상, 하단 버튼바 색상
        setStatusBarColorRes(net.cj.cjhv.gs.tving.R.color.black)
        // Paired with the black status bar set on the line above.
        setNavigationBarColorRes(net.cj.cjhv.gs.tving.R.color.transparent)
    }

    private fun launchResultActivity() {
        // The result comes back to handleActivityResult through the launcher registered at
        // construction.
        SsoLauncher.launch(this, activityResultLauncher)
    }

    // 결과 처리
    private fun handleActivityResult(result: ActivityResult) {
        // The result's code and data are not read; only the login state after the SSO screen
        // decides the branch.
        if (authStateManager.loggedInState().value) { // 로그인 상태에 따른 분기
            checkAction2(actionIntent)
        } else {
            startMainActivity()
        }
    }

    // 메인 화면 실행. 앱이 떠 있지 않으면 새 태스크로 띄우고 진입 정보를 저장한다.
    private fun startMainActivity() {
        // When the app isn't running, MainActivity starts in a fresh task and the action and URI
        // are saved as a pending scheme in preferences; in both cases this screen finishes.
        val appRunning = isAppRunning()
        val intent = Intent(this, MainActivity::class.java)
        if (!appRunning) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        if (!appRunning) {
            val pendingScheme = PendingScheme.create(actionIntent?.action(),
                                                     actionIntent?.intent()?.data)
            PendingScheme.save(preferences4, pendingScheme)
        }
        startActivity(intent)
        finish()
    }
    //endregion

    //region   ## [ 마켓 이동 블록 ]
    private fun move2Market() {
        TvingLog.d(">> move2Market()")
        try {
            Intent(Intent.ACTION_VIEW).apply {
                // Uses the URL from the MarketUrl state; any failure here falls to openWebMarket.
                data = Uri.parse(marketUrl)
            }.also {
                startActivity(it)
                finish()
            }
        } catch (e: Exception) {
            openWebMarket()
        }
    }

    private fun openWebMarket() {
        try {
            val flavor = CNApplication.marketName()
            // The three store flavors open the store's product screen, and all others open a
            // market search URI.
            if (flavor == "tstore" || flavor == "tstore_test" || flavor == "tstore_dev") {
                openCollabProduct()
            } else {
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("market://search?q=exampleapp&c=apps")
                }.also {
                    startActivity(it)
                }
            }
            // Reached only when the launch above did not throw.
            finish()
        } catch (e1: Exception) {
            // If the store app or the market URI can't be opened, a web store page for the same
            // flavor is tried instead.
            val flavor = CNApplication.marketName()
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(when (flavor) {
                    "tstore", "tstore_test", "tstore_dev" -> {
                        "http://www.tstore.co.kr"
                    }
                    else -> {
                        "http://play.google.com/store/search?q=exampleapp&c=apps"
                    }
                })
            }.also {
                startActivity(it)
                finish()
            }
        }
    }
    //endregion

    //region   ## [ 액션 ~ 헬퍼 블록 ]
    // UTM Tracking
    private fun trackUtmParams() {
        // action intent가 없는경우
        val actionIntent = actionIntent ?: return
        // With no action intent or no parameter map, nothing is reported.
        val map = actionIntent.params() ?: return

        // utm 값을 파싱
        val utmMedium = map["utm_medium"]
        val utmSource = map["utm_source"]
        val utmContent = map["utm_content"]
        val utmCampaignOther = map["utm_campaign"]
        val utmTerm = map["utm_term"]

        // utm 값이 하나라도 존재하면 전송
        if (listOf(utmMedium, utmSource, utmContent, utmCampaignOther, utmTerm).any { !it.isNullOrEmpty() }) {
            eventCollector.collectUtm(utmMedium,
                                      utmSource,
                                      utmCampaignOther,
                                      utmContent,
                                      utmTerm)
        }
    }

    // 차단 메시지 팝업 후 종료
    private fun showBlockMessage(strBlockMsg: String?) {
        // Dismissing the block message ends the screen without routing.
        showMsgBox(63,
                   strMsg = strBlockMsg,
                   strRightBtn = StringUtil.getString(this, net.cj.cjhv.gs.tving.R.string.common_confirm),
                   cancelable = true,
                   onDismiss = ::finish)
    }

    // 강제 업데이트 메시지 박스. 업데이트 외에는 앱 종료
    private fun showForceUpdateDialog(strNotiMsg: String?) {
        // Sends the task to the back, kills background processes for this package, finishes, and
        // finally kills the app's own process; used for both the left button and close.
        val killApp = {
            moveTaskToBack(true)
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.killBackgroundProcesses(packageName)
            finish()

            Process.killProcess(Process.myPid())
        }

        // Neither back nor an outside touch can close it, so the user must update or quit.
        showMsgBox(9,
                   strMsg = strNotiMsg,
                   strLeftBtn = getString(net.cj.cjhv.gs.tving.R.string.scaleupscheme_msgboxappcloseleft),
                   strRightBtn = getString(net.cj.cjhv.gs.tving.R.string.scaleupscheme_msgboxforceupdateleft),
                   cancelable = false,
                   cancelOnTouchOutSide = false,
                   onClickRight = ::move2Market,
                   onClickLeft = killApp,
                   onClickClose = killApp)
    }

    // 일반 업데이트 메시지 박스. 업데이트 외에는 다음 단계 진행
    private fun showNormalUpdateDialog(strNotiMsg: String?) {
        // Cancel and close both carry on with goNext, so a normal update never blocks entry.
        showMsgBox(8,
                   strMsg = strNotiMsg,
                   strLeftBtn = StringUtil.getString(this, net.cj.cjhv.gs.tving.R.string.common_cancel),
                   strRightBtn = StringUtil.getString(this, net.cj.cjhv.gs.tving.R.string.scaleupscheme_msgboxnormalupdateright),
                   cancelable = true,
                   onClickRight = ::move2Market,
                   onClickLeft = ::goNext,
                   onClickClose = ::goNext)
    }

    private fun openCollabProduct() {
        val actionName = "COLLAB_ACTION"
        val packageName = "com.skt.skaf.A000Z00040"
        val className = "com.skt.skaf.A000Z00040.A000Z00040"
        val requestUrl = "PRODUCT_VIEW/YOUR_PRODUCT_ID/0"
        val requester = "A000Z00040"

        // An explicit component intent to the store app; if that app is missing, startActivity
        // throws into openWebMarket's catch, which opens the web page.
        Intent().apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            setClassName(packageName,
                         className)
            action = actionName
            // The request path is sent as bytes, UTF-8 being Kotlin's default for toByteArray.
            putExtra("com.skt.skaf.COL.URI",
                     requestUrl.toByteArray())
            putExtra("com.skt.skaf.COL.REQUESTER",
                     requester)
        }.also {
            startActivity(it)
        }
    }
    //endregion
}
