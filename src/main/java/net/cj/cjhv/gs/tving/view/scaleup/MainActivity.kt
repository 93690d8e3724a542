/*
 * Hosts the app's main screen. It inflates the layout and waits for MainViewModel's uiState to
 * reach Success before it builds a MainMenuController over the bottom menu. It then routes
 * incoming requests (deep links and intents that carry a NAME extra) to menus, the player detail
 * overlay, web pages and other activities. The player detail fragment, looked up by tag, takes
 * priority for key events, screen state changes and the end of a cast session. Handled intent
 * extras are removed so a request is not replayed when state is emitted again or the activity is
 * reused. Startup also migrates download data and settings, and cast session listening runs from
 * onResume until onDestroy.
 */
package net.cj.cjhv.gs.tving.view.scaleup

import com.ralromex.web.legacy.ScaleupWebActivity
import agreement.NotificationAgreement
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import backpress.BackPressRegistrar
import cache.MemoryCacheManager
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.account.my.host.MyLikedShortsActivity
import com.ralromex.account.my.host.MyNotificationActivity
import com.ralromex.account.my.host.MySettingBottomSheet
import com.ralromex.core.cast.googlecast.GoogleCastManager
import com.ralromex.core.domain.config.type.WebViewUrlType
import com.ralromex.core.domain.intro.model.provision.MenuType
import com.ralromex.core.domain.intro.model.provision.Provisioning
import com.ralromex.core.ui.model.TransitionAnimation
import com.ralromex.logger.TvingLog
import com.ralromex.logger.getStringPrintStackTrace
import common.HistorySection
import common.ToolTipEvent
import unnamed.RemoteConfig
import dagger.hilt.android.AndroidEntryPoint
import databinding.MainActivityBinding
import deeplink.DeepLinkDispatcher
import deeplink.DeepLinkIntent
import destination.WebDestination
import device.DeviceInfoProvider
import com.lantalia.media.download.Downloader
import downloads.DownloadHost
import downloads.DownloadManager
import downloads.DownloadMigration
import downloads.LocalPlayerLauncher
import ne.AppError
import extension.beginTransactionHiding
import extension.dismissDialog
import extension.launchActivity
import extension.launchActivityWithFlags
import extension.openWebPage
import extension.setFullscreen
import unnamed.FloatingWebViewDialogFragment
import helper.SettingNavigator
import util.StringHelper
import helper.UserPropertyHelper
import host.ChildFragmentHost
import insets.BottomInsetsController
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import lifecycleext.launchWithLifecycle
import logging.ScreenLogger
import main.MainEvent
import main.MainEventHandler
import main.MainUiState
import unnamed.MainViewModel
import membership.MembershipTypeResolver
import menu.MainMenuController
import menustate.CurrentMenuStateHolder
import mymenu.MyMenuAdapter
import mymenu.MyMenuItem
import navigation.DeepLinkNavigator
import navigation.DialogFactory
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator
import net.cj.cjhv.gs.tving.CNApplication
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.view.scaleup.download.DownloadActivity
import net.cj.cjhv.gs.tving.view.scaleup.main.bottommenu.BottomMenuUiState
import net.cj.cjhv.gs.tving.view.scaleup.my.customer.CustomerCenterActivity
import net.cj.cjhv.gs.tving.view.scaleup.my.customer.MyCustomerFaqActivity
import net.cj.cjhv.gs.tving.view.scaleup.my.customer.MyCustomerQnaWriteActivity
import net.cj.cjhv.gs.tving.view.scaleup.my.event.MyEventActivity
import net.cj.cjhv.gs.tving.view.scaleup.my.notice.MyNoticeActivity
import net.cj.cjhv.gs.tving.view.scaleup.scheme.SchemeHandler
import unnamed.SchemeNavigator
import net.cj.cjhv.gs.tving.view.scaleup.webnew.TvingWebActivity
import com.ralromex.web.scaleup.type.WebViewType
import page.PageViewModel
import playback.PlaybackConfig
import unnamed.PlayerDetailFragment
import playerdetail.PlayerDetailNavigator
import unnamed.PlayerFragment
import playerlink.PlayerLink
import preference.PopUpPreferenceRepository
import preferences.AppPreferences
import preload.WebViewPreloadManager
import profile.ProfileSummary
import unnamed.ScreenState
import scroll.ScrollToTop
import unnamed.DownloadSettings
import shorts.ShortsDramaPlayerFragment
import unnamed.DownloadToolTipEventHolder
import transition.ActivityTransition
import user.UserInfoProvider
import visibility.ComponentVisibilityProvider
import watchlog.DownloadWatchLogCollector
import web.WebUrl
import webview.WebViewNavigator
import whitelist.CheckWhiteListUrlUseCase
import insets.InsetValues
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.cj.cjhv.gs.tving.view.scaleup.main.bottommenu.BottomMenuTooltipEvent
import unnamed.UiEventBus
import mainmenu.TooltipHandler
import com.ralromex.core.webkit.js.model.PlayerStatus

/**
 * 메인 액티비티 클래스
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), MyMenuAdapter.OnItemClickListener, DownloadHost, PlayerLink.Host {

    /**
     * 메뉴 아이템 선택 리스너
     */
    private var targetListener: MyMenuAdapter.OnItemClickListener? = null

    /**
     * Stores the one delegate that onItemClick forwards to. A later call replaces the earlier one,
     * and clicks that arrive before any call are dropped.
     */
    override fun setOnItemClickListener(target: MyMenuAdapter.OnItemClickListener) {
        targetListener = target
    }

    /** 뒤로가기 등록 */
    private val activityHelper = BackPressRegistrar()

    /** Main Menu Controller */
    private var mainMenuController: MainMenuController? = null

    /** App Preferences */
    private val preferences2: AppPreferences = CNApplication.getInstance().appPreferences

    /** 뷰모델 */
    private val mainViewModel: MainViewModel by viewModels()
    /**
     * Used here only to request the pending pop-up once no screen is stacked above the main
     * content.
     */
    private val pageViewModel: PageViewModel by viewModels()

    /**
     * Null until the first Success state creates mainMenuController. runWhenNoFragmentOnTop reads
     * this fragment's position and its child back stack.
     */
    val playerDetailController: MainContentFragment?
        get() = mainMenuController?.mainContentFragment()

    /**
     * Lazy, so the removal in onDestroy receives the same listener object that onResume added.
     */
    private val castSessionListener: SessionManagerListener<CastSession> by lazy { createSessionListener() }

    /**
     * Bound to the main looper. onDestroy clears every pending callback and message it holds by
     * passing a null token.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** 다운로드 서비스 */
    private var downloadManager: DownloadManager? = null

    @Inject
    lateinit var popUpPreferenceRepository: PopUpPreferenceRepository

    /**
     * Written by StateChangeCollector with the bottom inset value, not with a menu position.
     * updateBottomMenuVisibility only checks whether it is non-zero.
     */
    private var selectedMenuIndex = 0

    /**
     * Gates both handleBackPress and openPlayer. While false, back presses are ignored. openPlayer
     * still runs its debounce and its watch check, but it never shows the player.
     */
    private var backPressEnabled = true

    /**
     * Set by setUserLeaving and cleared on every onStart. While it is set, onUserLeaveHint does
     * not forward the hint to the player detail.
     */
    private var isUserLeaving = false

    /**
     * Stays true until initSchemeHandler finishes. showFloatingWebView routes to a provisioned
     * menu only while it is true, so only requests handled before that point trigger the routing.
     */
    private var isInitialIntent = true

    /**
     * Assigned first thing in onCreate, so every method that reads binding must run after that.
     */
    private lateinit var binding: MainActivityBinding

    @Inject
    lateinit var checkWhiteListUrlUseCase: CheckWhiteListUrlUseCase

    @Inject
    lateinit var componentVisibilityProvider: ComponentVisibilityProvider

    @Inject
    lateinit var playbackConfig: PlaybackConfig

    @Inject
    lateinit var downloader: Downloader

    @Inject
    lateinit var userInfoProvider: UserInfoProvider

    @Inject
    lateinit var downloadSettings: DownloadSettings

    @Inject
    lateinit var downloadWatchLogCollector: DownloadWatchLogCollector

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var screenLogger: ScreenLogger

    @Inject
    lateinit var googleCastManager: GoogleCastManager

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var deviceInfoProvider: DeviceInfoProvider

    @Inject
    lateinit var membershipTypeResolver: MembershipTypeResolver

    /**
     *
     * Window inset  구독 <br/>
     * observeWindowInsets() 에서 생성 
     * 
     */
    private var insetsController: BottomInsetsController? = null

    /** 웹뷰 프리로드 + release 관리 */
    @Inject
    lateinit var webViewPreloadManager: WebViewPreloadManager

    /** 하단 메뉴 선택 상태 홀더 */
    @Inject
    lateinit var currentMenuStateHolder: CurrentMenuStateHolder

    /** 다운로드 Tooltip 이벤트 홀더 */
    @Inject
    lateinit var downloadToolTipEventHolder: DownloadToolTipEventHolder

    /**
     * Holds the elapsedRealtime value, in milliseconds, of the last openPlayer call that passed
     * the debounce. It starts at 0, so the first call passes once the device has been up for more
     * than a second.
     */
    private var lastPlayerOpenTime = 0L

    companion object {
        @JvmStatic
        fun start(context: Context, destination: Intent) {
            // The first intent opens this activity in a fresh task and clears whatever the task
            // held. startActivities stacks destination above it, so backing out of destination
            // lands on the main screen. NEW_TASK also lets a non-activity context start it.
            val intent = Intent(context, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivities(arrayOf(intent, destination))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MainActivityBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        // View model state is restored only on recreation. A first launch leaves the view model as
        // it was constructed.
        restoreViewModelState(savedInstanceState)
        observeMenuState()

        downloadManager = DownloadManager.getInstance()

        // When this activity runs in a process other than the package's main one, WebView gets a
        // per-process data directory suffix; see setupWebViewDataDirectory.
        setupWebViewDataDirectory(applicationContext)

        // uiState is collected on the view model's dispatcher while the activity is at least
        // CREATED. collectLatest cancels an unfinished handler when a newer state arrives.
        lifecycleScope.launch(mainViewModel.dispatcher) {
            mainViewModel.uiState.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .collectLatest { uiState ->
                    when (uiState) {
                        is MainUiState.Success -> {
                            // The controller is built on the first Success only, so later Success
                            // emissions keep the current menu. The saved bundle captured by
                            // onCreate decides whether the menu starts at HOME or is restored.
                            if (mainMenuController == null) {
                                mainMenuController = MainMenuController(this@MainActivity, binding.bottomMenu)
                                restoreSelectedMenu(savedInstanceState)
                            }
                            // Runs on every Success. handleIncomingIntent strips deep link data
                            // after navigating, so a repeated Success does not navigate again,
                            // while pending dispatcher links are passed on each time.
                            handleIncomingIntent()
                        }
                        is MainUiState.Failure -> handleMainUiError(uiState)
                        else -> Unit
                    }
                }
        }

        launchWithLifecycle {
            // Each MainEvent is handled in arrival order by handleMainEvent. launchWithLifecycle
            // decides when collection is active.
            mainViewModel.events.collect { handleMainEvent(it) }
        }

        // Both migrations start on every onCreate, including recreation. The database migration
        // moves to the IO dispatcher, while the settings migration runs inline on this thread.
        migrateDownloadDatabase()
        migrateDownloadSettings()

        // flush is a suspend call launched in lifecycleScope, so onCreate does not wait for it to
        // finish.
        lifecycleScope.launch {
            downloadWatchLogCollector.flush()
        }
        // Walks the fragments already registered with the fragment manager at this point, for
        // example ones restored together with saved state.
        dismissBottomSheets()

        // Resets the pop-up shown flag on every onCreate, so each new activity instance starts
        // with no pop-up recorded as shown.
        popUpPreferenceRepository.setPopUpShown(false)

        observeComponentVisibility()
        // Back presses reach handleBackPress through BackPressRegistrar, bound to this activity's
        // lifecycle.
        registerBackPress(this, lifecycle, ::handleBackPress)

        // Pushes device info into user properties once per onCreate.
        UserPropertyHelper.setDeviceInfo(deviceInfoProvider)

        // Starts the retry and bottom menu collectors; see observeUiLifecycle.
        observeUiLifecycle()
    }

    override fun onStart() {
        super.onStart()
        // Clears the leaving flag whenever the activity becomes visible again. Without this, a
        // setUserLeaving call from an earlier exit would suppress the next hint.
        isUserLeaving = false
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // The hint goes to the player detail only when it is on screen and setUserLeaving has not
        // been called since the last onStart.
        if (isPlayerDetailVisible() && !isUserLeaving) {
            findPlayerDetailFragment()?.handleUserLeaveHint()
        }
    }

    override fun onNewIntent(intent: Intent) {
        // Only NAME requests are handled here. getIntent still returns the original launch intent,
        // because onNewIntent does not replace it unless setIntent is called.
        super.onNewIntent(intent)
        handleNameIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the controller's selected menu id under the key that restoreSelectedMenu reads. 0
        // is stored when no controller exists yet, and 0 is also the default when reading.
        outState.putInt("tving:selectedMainMenuId", mainMenuController?.selectedMenuId() ?: 0)
    }

    /** 시스템 window inset을 따라 bottomMenu 위치 제어 */
    override fun observeWindowInsets() {
        // Creates the controller at most once. Repeated calls keep the first controller and its
        // subscriptions.
        if (null != insetsController) {
            return
        }

        // screenState is true when the screen is not full screen. stateIn seeds it with the
        // current value so the controller has a value before the first emission. WhileSubscribed
        // stops the upstream while nothing collects.
        insetsController = BottomInsetsController(
            bindingRoot = binding.root,
            screenState = screenStateProvider.state.map { !it.isFullScreen() }
                .stateIn(
                    lifecycleScope,
                    SharingStarted.WhileSubscribed(),
                    !screenStateProvider.state.value.isFullScreen()
                ),
            windowInsetsState = windowInsetsStateProvider.state,
        ).apply {
            // Passes the root's bottom padding as it is at the moment the controller is created.
            applyBottomPadding(binding.root.paddingBottom)
        }
    }

    override fun onScreenStateChanged(state: ScreenState) {
        // While the player detail is visible, the base class does not receive screen state changes
        // at all.
        if (isPlayerDetailVisible()) {
            return
        }
        super.onScreenStateChanged(state)
    }

    override fun onResume() {
        super.onResume()

        // Leaves full screen only when no player detail is visible, so a visible player keeps
        // whatever mode it has set.
        if (!isPlayerDetailVisible()) {
            setFullscreen(false)
        }

        // The cast lookup and registration are wrapped so that a cast framework failure is only
        // logged. onResume then continues with the broadcast and the downloader resume.
        try {
            val castContext = CastContext.getSharedInstance()
            castContext?.sessionManager?.addSessionManagerListener(castSessionListener, CastSession::class.java)
        } catch (e: Exception) {
            TvingLog.e(e.getStringPrintStackTrace())
        }

        LocalBroadcastManager.getInstance(this).d(Intent("net.cj.cjhv.gs.tving.ACTION_CLOSE"))

        // Resumes downloads on every onResume.
        downloader.resume()
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)

        // The ending dialog is dismissed only when orientation is not locked to portrait and the
        // window enters multi-window mode. Leaving multi-window does nothing here.
        if (this.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            if (isInMultiWindowMode) {
                dismissEndingDialog()
            }
        }
    }

    override fun onMultiWindowChanged(isInMultiWindowMode: Boolean) {
        // Resets the bottom menu's views and, when a controller exists, reattaches it. Before the
        // first Success, only the reset happens.
        with(binding.bottomMenu) {
            resetMenuViews()
            mainMenuController?.let { bottomFragmentController = it }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Passing null removes every pending callback and message posted to this handler.
        handler.removeCallbacksAndMessages(null)

        // Cache clearing and preload release run before the cast teardown. Each cast step has its
        // own try block, so a failure in one does not skip the other.
        MemoryCacheManager.getInstance().clear()
        webViewPreloadManager.close()

        try {
            val castContext = CastContext.getSharedInstance()
            castContext?.sessionManager?.removeSessionManagerListener(castSessionListener, CastSession::class.java)
        } catch (e: Exception) {
            TvingLog.e(e.message)
        }

        try {
            googleCastManager.release()
        } catch (e: Exception) {
            TvingLog.e(e.message)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // RESULT_OK from any request code triggers a reload. All other results are ignored.
        if (resultCode == RESULT_OK) {
            mainViewModel.reload()
        }
    }

    fun registerBackPress(
        fragmentActivity: FragmentActivity?,
        lifecycle: Lifecycle,
        onBackPressed: () -> Unit
    ) {
        // Delegates to BackPressRegistrar, which ties the callback to the given lifecycle.
        activityHelper.register(fragmentActivity, lifecycle, onBackPressed)
    }

    /**
     * 뒤로가기 처리
     */
    private fun handleBackPress() {
        val ctr = this
        // Order matters. The activity's fragment back stack is handled first. Then the menu
        // controller may consume the press. The app exits only when neither applies.
        if (!backPressEnabled) return

        // When the back stack has entries, the press ends here after the fragment manager call
        // below.
        if (ctr.supportFragmentManager.backStackEntryCount > 0) {
            ctr.supportFragmentManager.l1()
            return
        }

        // A true result means the controller consumed the press. A false result, or a missing
        // controller, falls through to the exit check.
        if (ctr.mainMenuController?.handleBackPressed() == true) {
            return
        }
        // Reached only when the back stack was empty above, so this check holds and the app exits.
        if (ctr.supportFragmentManager.backStackEntryCount == 0) {
            ctr.navigateBackExit()
        }
    }

    private fun navigateBackExit() {
        // Stores the mobile network notice preference as true before leaving. finishAffinity then
        // finishes this activity and every activity below it in the task that shares its affinity.
        preferences2.put("PREF_WATCHING_IN_MOBILE_NETWORK_NOTICE", true)
        finishAffinity()
    }

    fun initSchemeHandler() {
        // SchemeNavigator receives the controller as it is at this moment. Calling this before the
        // first Success therefore passes null.
        SchemeHandler.initialize(
            appPreferences = preferences2,
            manager = SchemeNavigator(this, mainMenuController)
        )

        val intent: Intent? = intent
        // A launch intent that carries NAME is handled directly; otherwise the deep link
        // dispatcher runs. Both paths run before isInitialIntent turns false, so a
        // FLOATING_WEB_VIEW request here can still route to its provisioned menu.
        if (intent != null && intent.hasExtra("NAME")) {
            handleNameIntent(getIntent())
        } else {
            DeepLinkDispatcher.getInstance().dispatch(this@MainActivity)
        }

        isInitialIntent = false
    }

    fun showPendingInAppMessage() {
        // getAndSet(null) takes the pending message and clears it in one step, so each message is
        // displayed at most once even if this runs again.
        val message = CNApplication.pendingInAppMessage.getAndSet(null)
        message?.let {
            BrazeInAppMessageManager.getInstance().displayInAppMessage(it, false)
        }
        // The pop-up is requested only when nothing is stacked above the first main content page;
        // see runWhenNoFragmentOnTop.
        runWhenNoFragmentOnTop {
            pageViewModel.showPopUp()
        }
    }

    override fun onItemClick(menuItem: MyMenuItem, summary: ProfileSummary) {
        targetListener?.onItemClick(menuItem, summary)
    }

    /**
     * 에러 메시지 dialog
     */
    fun showErrorMessage(errMessage: String?) {
        // -1 is passed as the message type for plain error messages. A null message shows nothing.
        showErrorDialog(-1, errMessage)
    }

    fun setUserLeaving() {
        isUserLeaving = true
    }

    private fun moveToDownload() {
        val intent = Intent(this, DownloadActivity::class.java)
        startActivity(intent)
    }

    /**
     * 재시도 이벤트 관찰
     */
    private suspend fun observeMainState() {
        // For each retry event, the retry runs only if isRetryNeeded is true at that moment. Other
        // events are ignored.
        fc0.i_2.P(mainViewModel.retryEvent) { }.collect {
            if (mainViewModel.isRetryNeeded.value) {
                mainViewModel.retry()
            }
        }
    }

    /**
     * 하단 메뉴 상태 관찰
     *
     * ViewModel의 bottomMenuState를 관찰하여 하단 메뉴 상태를 업데이트
     * 하단 메뉴 상태에 따라 하단 메뉴 UI를 업데이트
     */
    private suspend fun observeBottomMenuState() {
        // Renders every BottomMenuState into bottomMenu. HideTooltip only hides the tooltip and
        // leaves the rendered menu as it is.
        mainViewModel.bottomMenuState.collect {
            when (it) {
                is BottomMenuUiState.HideTooltip -> {
                    binding.bottomMenu.hideTooltip()
                }
                is BottomMenuUiState.BottomMenuState -> {
                    binding.bottomMenu.render(it)
                }
            }
        }
    }

    private fun restoreViewModelState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            mainViewModel.restoreState()
        }
    }

    /**
     * 최초에 한해서 Home을 초기화 하고 그 후부터는 이전 상태(메뉴, 화면)을 유지한다
     */
    private fun restoreSelectedMenu(savedInstanceState: Bundle?) {
        // A first launch selects HOME. On recreation, the id saved by onSaveInstanceState is
        // restored, falling back to 0 when the key is missing.
        if (savedInstanceState == null) {
            mainMenuController?.initMenu(MenuType.HOME)
        } else {
            val savedMenuId =
                savedInstanceState.getInt("tving:selectedMainMenuId", 0)
            mainMenuController?.restoreMenu(savedMenuId)
        }
    }

    /**
     * PlayerDetailFragment 열기
     */
    fun openPlayer(bundle: Bundle?) {
        // 1초 이내 연속 호출 방지
        if (SystemClock.elapsedRealtime() - lastPlayerOpenTime < 1000) return
        // The timestamp is taken before the watch check, so a call rejected by ensureWatchAllowed
        // still starts the one-second window. Example: after a call at 5000 ms, a call at 5600 ms
        // returns early because 600 < 1000, and a call at 6100 ms passes.
        lastPlayerOpenTime = SystemClock.elapsedRealtime()

        // When ensureWatchAllowed returns false, the schedule flag is left as it was and no player
        // is shown.
        if (!ensureWatchAllowed()) return

        // Clears the schedule request flag before the player is shown, as moveToSchedule also
        // does.
        CNApplication.scheduleRequested.set(false)

        if (backPressEnabled) {
            showPlayerDetail(bundle)
        }
    }

    /**
     * PlayerDetailFragment 표시 여부
     */
    fun isPlayerDetailVisible(): Boolean {
        // Requires the fragment to be found by tag, added and visible. A fragment that is added
        // but hidden counts as not visible.
        val playerDetailFragment = findPlayerDetailFragment()
        return playerDetailFragment != null
            && playerDetailFragment.isAdded
            && playerDetailFragment.isVisible
    }

    /**
     * 구독권 구매 웹화면 - 구매
     */
    private fun moveToPurchase(tabId: String?) {
        val intent = Intent(this, ScaleupWebActivity::class.java).apply {
            // Only the exact tab id cash selects the cash URL. Null, empty or any other value
            // opens the subscription plan page.
            if (!TextUtils.isEmpty(tabId) && tabId == "cash") {
                putExtra("setURL", WebUrl.cashUrl())
            } else {
                putExtra("setURL", mainViewModel.getWebViewUrl(WebViewUrlType.PlanSubscription))
            }
            putExtra("setTitle", resources.getString(R.string.purchase))
            putExtra("setPage", "purchase")
        }

        startActivity(intent)
    }

    /**
     * 고객센터
     */
    private fun moveToCustomerCenter() {
        val intent = Intent(this, CustomerCenterActivity::class.java)
        startActivity(intent)
    }

    /**
     * 문의 작성
     */
    private fun moveToCustomerQna() {
        val intent = Intent(this, MyCustomerQnaWriteActivity::class.java)
        startActivity(intent)
    }

    /**
     * 이벤트
     */
    fun moveToEvent(moveTab: String?) {
        val intent = Intent(this, MyEventActivity::class.java)
        intent.putExtra("MOVE_TAB", moveTab)
        startActivity(intent)
    }

    /**
     * 공지사항
     */
    private fun moveToNotice() {
        val intent = Intent(this, MyNoticeActivity::class.java)
        startActivity(intent)
    }

    /**
     * 자주묻는질문
     */
    private fun moveToFaq(category: String?) {
        val intent = Intent(this, MyCustomerFaqActivity::class.java)
        intent.putExtra("CATEGORY", category)
        startActivity(intent)
    }

    /**
     * 프로필 선택 웹화면
     */
    private fun moveToProfileSelection() {
        // The URL comes from the view model for the Profile type and opens as a modal.
        WebViewNavigator.openModal(this, mainViewModel.getWebViewUrl(WebViewUrlType.Profile), WebViewType.PROFILE)
    }

    /**
     * 프로필 갱신 후 프로필 선택 화면 이동
     */
    private fun refreshProfileAndOpenSelection() {
        // refreshProfile is awaited before the selection screen opens, so the screen opens only
        // after the refresh. If the scope is cancelled first, the screen does not open.
        lifecycleScope.launch {
            mainViewModel.refreshProfile()
            moveToProfileSelection()
        }
    }

    /**
     * 숏드라마 플레이어
     * @param shortsParam : 숏츠 파라미터
     */
    private fun showShortDramaPlayer(shortsParam: String) {
        // Dismisses the download tooltip before changing screens, as the other navigations started
        // from handleNamedIntent also do.
        downloadToolTipEventHolder.events().send(ToolTipEvent.DISMISS)
        val fm = supportFragmentManager
        // The name ShortDramaPlayer is passed here with the inclusive flag. The same name is used
        // below as both the fragment tag and the back stack name.
        fm.n1("ShortDramaPlayer", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // The fragment found under the current menu type's name is handed to
        // beginTransactionHiding. With no controller, null is handed instead.
        val transaction = fm.beginTransactionHiding(
            mainMenuController?.let { fm.findFragmentByTag(it.currentMenu().type.name) }
        )
        // The short drama player goes into fragmentContainer, not into the full-screen container
        // used by the player detail.
        transaction.c(binding.fragmentContainer.id, ShortsDramaPlayerFragment.newInstance(shortsParam), "ShortDramaPlayer")
            .g("ShortDramaPlayer")
            .i()
    }

    /**
     * 숏드라마 스페셜
     */
    private fun showShortDramaSpecial() {
        downloadToolTipEventHolder.events().send(ToolTipEvent.DISMISS)
        mainMenuController?.openShortDramaSpecial()
    }

    /**
     * 숏츠 플레이어
     */
    private fun openShortsPlayer(screenName: String?, params: String?, mediaCode: String?) {
        // When the current menu is already SHORTS, the request moves within that section and
        // ignores screenName and mediaCode. Otherwise the controller opens the player. With no
        // controller, both branches do nothing.
        if (mainMenuController?.currentMenu()?.type == MenuType.SHORTS) {
            moveToShortsSection(params)
        } else {
            mainMenuController?.openShortsPlayer(screenName, params, mediaCode)
        }
    }

    /**
     * 숏츠 섹션 이동
     */
    private fun moveToShortsSection(params: String?) {
        mainMenuController?.moveToShortsSection(params)
    }

    /**
     * 토큰 갱신 후 인증 확인 웹화면 오픈
     */
    private fun openCheckAuthWebView(intent: Intent) {
        // The extras are read inside the refresh callback, so the tokens appended below are read
        // after the refresh. An empty or missing URL opens nothing.
        mainViewModel.refreshTokens {
            val title = intent.extras?.getString("WEB_VIEW_TITLE") ?: ""
            val url = intent.extras?.getString("MOVE_CHECK_AUTH_WEB_VIEW_URL")
            if (!url.isNullOrEmpty()) {
                // check returns a Result. A failure is logged, and both a failure and a false
                // value count as not allowed.
                val result = checkWhiteListUrlUseCase.check(url)
                result.exceptionOrNull()?.let { TvingLog.e(it) }
                if (result.getOrNull() != true) {
                    FirebaseCrashlytics.getInstance().log("Url: $url")
                    // The URL is recorded in the crash log, and the error dialog finishes the
                    // activity on confirm. return@refreshTokens leaves only this callback.
                    showUrlErrorDialog(this@MainActivity)
                    return@refreshTokens
                }
                // Three token values are appended as query parameters to the allowed URL. The page
                // then opens in ScaleupWebActivity with the WEB_VIEW_TITLE extra, or an empty
                // title when that extra is missing.
                val uri = Uri.parse(url).buildUpon()
                    .appendQueryParameter("tvingToken", mainViewModel.tvingToken())
                    .appendQueryParameter("userToken", mainViewModel.userToken())
                    .appendQueryParameter("accessToken", mainViewModel.accessToken())
                    .build()
                openWebPage(ScaleupWebActivity::class.java, uri.toString(), title)
            }
        }
    }

    private fun findPlayerDetailFragment(): PlayerDetailFragment? {
        // PlayerDetailFragment is the lookup tag used throughout this class. A fragment of another
        // type under that tag yields null.
        return supportFragmentManager.findFragmentByTag("PlayerDetailFragment") as? PlayerDetailFragment
    }

    private fun findPlayerFragmentInternal(): PlayerFragment? {
        // The player lives in the detail fragment's child fragment manager under the tag
        // PlayerFragment, so this is null whenever the detail fragment is absent.
        val playerDetail = findPlayerDetailFragment() ?: return null
        return playerDetail.childFragmentManager.findFragmentByTag("PlayerFragment") as? PlayerFragment
    }

    private fun getRunningProcessName(context: Context?): String? {
        // Returns null for a null context, a null or empty process list, or when no entry matches
        // this process id. Otherwise it returns the matching process name.
        context ?: return null
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = manager.runningAppProcesses
        val processName: String? = null
        if (!appProcesses.isNullOrEmpty()) {
            for (process in manager.runningAppProcesses) {
                if (process.pid == Process.myPid()) {
                    return process.processName
                }
            }
        }
        return processName
    }

    private fun showUrlErrorDialog(context: Context) {
        // Any exception while building or showing the dialog is recorded and logged rather than
        // thrown, so the calling method carries on.
        try {
            showErrorDialogAndFinish(context, context.getString(R.string.web_view_allow_web_view_url))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            TvingLog.e("Failed to show URL error dialog: ${e.message}")
        }
    }

    private fun showErrorDialogAndFinish(context: Context, errorMessage: String) {
        val dialog = DialogFactory.create(
            context = context,
            title = getString(R.string.scaleupweb_dialogtitle),
            message = errorMessage,
            confirmText = context.getString(R.string.dialog_btn_confirm),
            isCancelable = false,
            onConfirm = { finish() }
        )
        // When the factory returns no dialog, the activity finishes at once, the same outcome as
        // confirming the dialog.
        if (dialog == null) {
            finish()
            return
        }
        dialog.show(supportFragmentManager)
    }

    /**
     * 종료 dialog 제거
     */
    private fun dismissEndingDialog() {
        supportFragmentManager.dismissDialog("EndingDialog")
    }

    /**
     * 스케줄
     */
    private fun moveToSchedule() {
        // Clears the same schedule flag that openPlayer clears, then asks the controller to move.
        // With no controller, only the flag is cleared.
        CNApplication.scheduleRequested.set(false)
        mainMenuController?.moveToSchedule()
    }

    private fun showAuthExpiredDialog() {
        // The logout action runs before the dialog opens. The dialog cannot be cancelled, so
        // confirming is the only way out, and confirming restarts the app.
        mainViewModel.logoutAction.invoke()

        val message = getString(R.string.tving_common_error_message_auth_expiration_logout)
        showMsgBox(
            msgType = 0,
            title = message,
            message = "",
            noticeButton = resources.getString(R.string.common_confirm),
            isCancelable = false,
            onPositive = { restartApp() }
        )
    }

    private fun restartApp() {
        // Starts MainActivity again with the clear-top and clear-task flags, giving a fresh main
        // screen after logout.
        launchActivityWithFlags(
            MainActivity::class.java,
            listOf(
                Intent.FLAG_ACTIVITY_CLEAR_TOP,
                Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        )
    }

    /**
     * (공통) 양방향 연동 후 Detail 화면 오픈
     * @param intent
     */
    private fun moveToDetailAndReload(intent: Intent) {
        // Forwards the intent to handleDetailIntent unchanged.
        handleDetailIntent(intent)
    }

    /**
     * 로컬 플레이어 실행
     */
    private fun moveToLocalPlayer(mediaCode: String?) {
        // Null, empty or blank media codes are ignored.
        if (mediaCode.isNullOrBlank()) {
            return
        }
        LocalPlayerLauncher.play(this@MainActivity, mediaCode)
    }

    private fun setupWebViewDataDirectory(context: Context) {
        // A null process name leaves the WebView data directory untouched.
        val processName = getRunningProcessName(context)
        if (processName == null) {
            return
        }
        // The main process, whose name equals the package name, keeps the default directory. Other
        // processes get their own name as the suffix, because WebView data directories cannot be
        // shared by several processes of one app.
        if (applicationContext.packageName != processName) {
            WebView.setDataDirectorySuffix(processName)
        }
    }

    private fun showPlayerDetail(bundle: Bundle?) {
        val playerDetailFragment = findPlayerDetailFragment()

        // A detail fragment that is already added is updated in place with the new bundle, instead
        // of a second one being added.
        if (null != playerDetailFragment && playerDetailFragment.isAdded) {
            PlayerDetailNavigator.update(playerDetailFragment, bundle)
            return
        }

        // If the navigator cannot build a fragment from the bundle, nothing is shown.
        val newPlayerDetailFragment = PlayerDetailNavigator.create(bundle) ?: return

        val fm = supportFragmentManager

        // The detail goes into the full-screen container, with the controller's current fragment
        // handed to beginTransactionHiding.
        PlayerDetailNavigator.add(
            fm,
            R.id.fragment_container_main_full,
            newPlayerDetailFragment,
            fm.beginTransactionHiding(mainMenuController?.currentFragment())
        )
    }

    /**
     * 에러 메시지 dialog
     */
    private fun showErrorDialog(msgType: Int, errMessage: String?) {
        // A null message shows nothing. While another message box is showing, the new message is
        // dropped rather than queued.
        if (errMessage == null) return

        if (isMessageBoxShowing()) return
        lifecycleScope.b {
            val title = StringHelper.getString(this@MainActivity, R.string.common_confirm)
            showMsgBox(
                msgType = msgType,
                message = errMessage,
                noticeButton = title,
                isCancelable = false
            )
        }
    }

    private fun handleMainUiError(mainUiState: MainUiState.Failure) {
        val error = mainUiState.error
        // An error that carries a message shows its own text. Expired, Blocked, NotFound and
        // Forbidden are rethrown out of the uiState collector instead of showing a dialog. Any
        // other error shows the generic unknown error message.
        if (error is AppError.WithMessage) {
            showErrorDialog(-1, error.errorMessage)
        } else {
            if (error is AppError.Expired || error is AppError.Blocked || error is AppError.NotFound
                || error is AppError.Forbidden
            ) {
                throw error
            }
            showErrorMessage(getString(R.string.dialog_unknown_error_msg))
        }
    }

    private fun handleMainEvent(event: MainEvent) {
        // Navigate is the only MainEvent case handled here. Its destination and arguments go to
        // MainEventHandler together with this activity.
        when (event) {
            is MainEvent.Navigate -> MainEventHandler.handle(this, event.destination, event.arguments)
        }
    }

    private fun dismissBottomSheets() {
        supportFragmentManager.fragments.forEach {
            if (it is BottomSheetDialogFragment) {
                it.L()
            }
        }
    }

    override fun linkedPlayer(): PlayerLink.Player? {
        // Null when no detail fragment is found; otherwise whatever player the detail fragment
        // links.
        return findPlayerDetailFragment()?.linkedPlayer()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // While the player detail is visible, the player gets the first look at each key event
        // unless a text editor has focus, so typing is not captured. If the player returns false,
        // normal dispatch runs.
        if (isPlayerDetailVisible()) {
            val focusedView = currentFocus
            if (focusedView == null || !focusedView.onCheckIsTextEditor()) {
                val playerFragment = findPlayerFragmentInternal()
                if (playerFragment != null && playerFragment.handleKeyEvent(event)) {
                    return true
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * (공통) 외부 웹 URL 호출
     * @param intent : WEB_URL 을 담은 인텐트
     */
    private fun openWebUrl(intent: Intent) {
        // A missing WEB_URL extra ends the method here.
        val url = intent.getStringExtra("WEB_URL") ?: return
        try {
            val result = checkWhiteListUrlUseCase.check(url)

            result.exceptionOrNull()?.let { TvingLog.e(it) }
            // A null value (from a failure) and false are both treated as not allowed.
            val isAllowedWebViewUrl = result.getOrNull()

            if (isAllowedWebViewUrl != true) {
                FirebaseCrashlytics.getInstance().log("Url: $url")
                showUrlErrorDialog(this)
                return
            }

            val uri = url.toUri()

            // Only allowed URLs with a supported scheme open, and only then is WEB_URL removed. An
            // unsupported scheme therefore leaves WEB_URL in the intent and opens nothing.
            if (uri.scheme.isSupportedScheme()) {
                val openWebPageAction = Intent(Intent.ACTION_VIEW, uri)
                startActivity(openWebPageAction)
                intent.removeExtra("WEB_URL")
            }
        } catch (e: Exception) {
            // Exceptions, including one from startActivity finding no handler for ACTION_VIEW, are
            // recorded here rather than thrown.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun onSignedInStateChanged(isSignedIn: Boolean) {
        TvingLog.d("user's signed in state is $isSignedIn")
        // Membership type is recomputed only on sign-out. Signing in leaves it unchanged here.
        if (!isSignedIn) {
            UserPropertyHelper.setMembershipType(membershipTypeResolver.resolve())
        }
    }

    private fun updateMembershipProperty() {
        // Recomputes membership type regardless of sign-in state.
        UserPropertyHelper.setMembershipType(membershipTypeResolver.resolve())
    }

    /**
     * 딥링크 처리
     */
    private fun handleIncomingIntent() {
        val context: Context = this
        val intent = intent
        val deepLinkIntent = DeepLinkIntent(intent)
        // A deep link is navigated only once. After navigation, the data, the action and six deep
        // link extras are removed from the intent, so a later Success state finds no link.
        if (deepLinkIntent.hasDeepLink() && !deepLinkIntent.isConsumed()) {
            // getIntent() returns the same object as intent above, so the clearing below changes
            // what later calls see.
            DeepLinkNavigator.navigate(context, getIntent())
            intent.data = null
            intent.action = null
            intent.removeExtra("ACTION_HOST")
            intent.removeExtra("ACTION_MESSAGE")
            intent.removeExtra("URL_SCHEME_MAP")
            intent.removeExtra("KEY_FROM_GCM")
            intent.removeExtra("URL_SCHEME")
            intent.removeExtra("intent_url")
        }
        // Pending links held by the dispatcher are passed on every call, whether or not this
        // intent carried a link.
        DeepLinkDispatcher.getInstance().dispatchPending(context)
    }

    /**
     * NAME 인텐트 처리
     * @param intent 동작 명을 담은 인텐트
     */
    private fun handleNameIntent(intent: Intent?) {
        // Null intents are ignored, and intents without NAME are left untouched.
        if (null == intent) return

        if (intent.hasExtra("NAME")) {
            handleNamedIntent(intent)

            // 중복 처리를 막기 위해 NAME 제거
            intent.removeExtra("NAME")
        }
    }

    private fun handleNamedIntent(intent: Intent) {
        // Before any NAME is acted on, the floating web view dialog and the download tooltip are
        // dismissed. This happens even for a NAME with no matching branch, which otherwise does
        // nothing.
        supportFragmentManager.dismissDialog("FloatingWebViewDialogFragment")
        downloadToolTipEventHolder.events().send(ToolTipEvent.DISMISS)
        when (intent.getStringExtra("NAME")) {
            "RELOAD_MENU" -> mainMenuController?.reloadMenu()
            "RELOAD_MENU_AND_MOVE_DETAIL" -> moveToDetailAndReload(intent)
            "MOVE_SHORTS_SECTION" -> moveToShortsSection(intent.getStringExtra("SHORTS_PARAMS"))
            "PLAYER" -> openPlayer(intent.extras)
            "MOVE_PURCHASE" -> moveToPurchase(intent.getStringExtra("TYPE"))
            "FLOATING_WEB_VIEW" -> showFloatingWebView(intent)
            "MOVE_CUSTOMER_CENTER" -> moveToCustomerCenter()
            "MOVE_KBO_PLAYER_SECTION" -> handleKboPlayerIntent(intent)
            "MOVE_PROFILE_SELECTION" -> moveToProfileSelection()
            "MOVE_CHECK_AUTH_WEB_VIEW" -> openCheckAuthWebView(intent)
            "MOVE_PROVISIONING" -> {
                // Provisioning 데이터 처리
                if (mainViewModel.uiState.value is MainUiState.Success) {
                    // MOVE_PROVISIONING acts only after a Success state, because the provisioning
                    // data comes from it. Before that the request is dropped, and the caller still
                    // removes NAME.
                    hidePlayerDetail()
                    // 이전 프래그먼트 제거
                    (mainMenuController?.currentFragment() as? ChildFragmentHost)?.let {
                        // The activity's fragment manager and the host fragment's manager each get
                        // the same call, with a null name and the inclusive flag, before routing.
                        supportFragmentManager.q1(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        it.hostFragmentManager().q1(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    }
                    // provisioning is read from the Success state checked just above.
                    handleProvisioningIntent(
                        intent,
                        (mainViewModel.uiState.value as MainUiState.Success).provisioning
                    )
                }
            }
            "MOVE_SCHEDULE" -> moveToSchedule()
            "MOVE_EVENT" -> moveToEvent(intent.getStringExtra("MOVE_TAB"))
            "OPEN_WEB" -> openWebUrl(intent)
            "MOVE_HISTORY_SECTION" -> handleIndexIntent(intent)
            "MOVE_DETAIL" -> {
                // The player detail is closed first, so the detail screen does not open beneath
                // it.
                hidePlayerDetail()
                handleDetailIntent(intent)
            }
            "SHORTS_DRAMA" -> {
                val shortsParam = intent.getStringExtra("SHORTS_PARAMS")

                // A missing SHORTS_PARAMS extra becomes an empty string.
                showShortDramaPlayer(shortsParam ?: "")
            }
            "MOVE_MODIFY" -> SettingNavigator.openProfileModify(this)
            "MOVE_NOTICE" -> moveToNotice()
            "MOVE_FAQ" -> moveToFaq(intent.getStringExtra("CATEGORY"))
            "MOVE_QNA" -> moveToCustomerQna()
            "MOVE_DOWNLOAD_SECTION" -> moveToDownload()
            "MOVE_CATEGORY" -> {
                // MENU_ID must be a MenuType ordinal; a missing extra defaults to HOME's ordinal.
                // A DETAIL_TYPE extra, if present, also opens a detail after the move.
                val srtMenuId = intent.getIntExtra("MENU_ID", MenuType.HOME.ordinal)
                navigateToMenu(MenuType.entries[srtMenuId], intent.getStringExtra("DETAIL_TYPE"), intent)
            }
            "MOVE_NOTIFICATION_AGREEMENT" -> NotificationAgreement.show(this)
            "SHORTS_PLAYER" -> {
                val shortsParam = intent.getStringExtra("SHORTS_PARAMS")
                openShortsPlayer(
                    intent.getStringExtra("SHORTS_SCREEN_NAME"),
                    shortsParam,
                    intent.getStringExtra("SHORTS_MEDIA_CODE")
                )
            }
            "MOVE_LOCAL_PLAYER" -> moveToLocalPlayer(intent.getStringExtra("DOWNLOAD_MEDIA_CODE"))
            "MOVE_MY_LIKED" -> {
                // CLEAR_TOP reuses an existing instance in the task by clearing the activities
                // above it.
                launchActivity(MyLikedShortsActivity::class.java, listOf(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            }
            "MOVE_MY_NOTIFICATION" -> {
                launchActivity(MyNotificationActivity::class.java, listOf(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            }
            "MOVE_MY_SETTING" -> {
                MySettingBottomSheet.newInstance().b0(supportFragmentManager, "TAG_MY_BOTTOM_SHEET")
            }
            "SHORTS_DRAMA_SPECIAL" -> showShortDramaSpecial()
            // 보유한 구독권
            "MOVE_MY_PRODUCT_LIST" -> openPaymentDialog(intent.getStringExtra("TYPE"))
            "MOVE_SETTING" -> SettingNavigator.openSetting(this)
        }
    }

    private fun handleProvisioningIntent(intent: Intent, provisioningModel: Provisioning) {
        // Without a TYPE extra, nothing is routed.
        val type = intent.getStringExtra("TYPE") ?: return
        val bandType = intent.getStringExtra("bandType")
        routeProvisionedMenu(type, provisioningModel, bandType, intent)
    }

    private fun routeProvisionedMenu(
        type: String,
        provisioningModel: Provisioning,
        bandType: String? = null,
        intent: Intent? = null
    ) {
        val menuType = MenuType.from(type)

        when (menuType) {
            // TV and CHANNEL go straight to a band, with bandType as the sub type.
            MenuType.TV, MenuType.CHANNEL -> {
                mainMenuController?.moveToBand(menuType = menuType, subType = bandType)
            }
            else -> {
                // Other types are looked up first among the bottom menus with a case-insensitive
                // match. If none matches, the top menus are searched with an exact match, and HOME
                // is used when neither matches. Example: for a top menu whose typeName is Abc, the
                // type abc misses the top search and falls back to HOME.
                val menu = provisioningModel.bottomGnbMenus.firstOrNull {
                    it.type.typeName.equals(type, ignoreCase = true)
                }

                // menu?.type is null when no bottom menu matched.
                if (menu?.type == null) {
                    val moveMenuType =
                        provisioningModel.topGnbMenus
                            .firstOrNull { it.type.typeName == type }?.type ?: MenuType.HOME

                    // Top menu routing goes through navigateToMenu, which also handles the
                    // fragment back stack and passes the intent on. The intent may be null here.
                    navigateToMenu(moveMenuType, null, intent)
                } else {
                    // A bottom menu match is simply selected. The intent and bandType are not
                    // used.
                    mainMenuController?.selectMenu(menu.type)
                }
            }
        }
    }

    private fun showFloatingWebView(intent: Intent) {
        if (isInitialIntent) {
            val provisioningType = intent.getStringExtra("FLOATING_WEB_VIEW_PROVISIONING_TYPE")
            val provisioningModel = (mainViewModel.uiState.value as? MainUiState.Success)
            // Routing needs both a non-empty provisioning type and a Success state; otherwise only
            // the dialog opens.
            if (!provisioningType.isNullOrEmpty() && provisioningModel != null) {
                routeProvisionedMenu(provisioningType, provisioningModel.provisioning)
            }
        }

        // The dialog opens in every case, even when the URL extra is missing. NATIVE_ANIMATED
        // defaults to false.
        val nativeAnimated = intent.getBooleanExtra("NATIVE_ANIMATED", false)
        val url = intent.getStringExtra("FLOATING_WEB_VIEW_URL")

        FloatingWebViewDialogFragment.newInstance(
            nativeAnimated = nativeAnimated,
            url = url
        )
            .show(supportFragmentManager)
    }

    private fun navigateToMenu(
        menuType: MenuType?,
        subType: String?,
        intent: Intent?
    ) {
        // When the activity back stack has entries, the fragment manager call runs first and the
        // controller moves afterwards. A null controller skips the move.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.l1()
        }
        mainMenuController?.moveToMenu(
            menuType = menuType,
            subType = subType,
            bundle = intent?.extras
        )
        // The same intent is passed on, so a DETAIL_TYPE extra opens a detail on top of the new
        // menu. A null intent still reaches handleDetailIntent, with no type.
        handleDetailIntent(intent)
    }

    /**
     * 선택한 DETAIL화면 오픈
     * @param intent : MainActivity로 전달받은 데이터
     */
    private fun handleDetailIntent(intent: Intent?) {
        // The web branch needs both the key and the web detail type value. Everything else,
        // including a null intent or type, goes to openDetail.
        val hasKey = intent?.hasExtra("DETAIL_TYPE") ?: false
        val detailType = intent?.getStringExtra("DETAIL_TYPE")

        if (hasKey && detailType == "TVING_WEB") {
            // modal and push open through WebViewNavigator. Any other or missing animation type
            // launches the web activity with no transition. A missing KEY_SPORTS_URL becomes an
            // empty string in every branch.
            when (intent?.getStringExtra("KEY_TRANSITION_ANIM_TYPE")) {
                "modal" -> {
                    WebViewNavigator.openModal(this, intent.getStringExtra("KEY_SPORTS_URL") ?: "", WebViewType.ACCOUNT_SELECTION)
                }
                "push" -> {
                    WebViewNavigator.openPush(
                        this,
                        WebDestination.Url(intent.getStringExtra("KEY_SPORTS_URL") ?: "", WebViewType.DEFAULT)
                    )
                }
                else -> {
                    launchActivity(
                        TvingWebActivity::class.java,
                        extras = mapOf<String, Any?>(
                            "KEY_TRANSITION_ANIMATION" to TransitionAnimation(
                                ActivityTransition.NONE,
                                ActivityTransition.NONE
                            ),
                            "KEY_URL_RECEIVED_FROM_BRIDGE" to (intent?.getStringExtra("KEY_SPORTS_URL") ?: "")
                        )
                    )
                }
            }
        } else {
            mainMenuController?.openDetail(
                detailType = detailType,
                bundle = intent?.extras
            )
        }
    }

    private fun handleIndexIntent(intent: Intent) {
        // INDEX defaults to 0 when missing, and HistorySection.fromIndex maps the value to a
        // section.
        val index = intent.getIntExtra("INDEX", 0)
        mainMenuController?.moveToHistorySection(HistorySection.fromIndex(index))
    }

    private fun updateBottomMenuVisibility(menu: MenuType) {
        // These five menu types always hide the dim view. Other types show it only when
        // selectedMenuIndex is non-zero; with zero, the visibility is left as it was.
        if (menu in listOf(MenuType.HOME, MenuType.LIVE, MenuType.SHORTS, MenuType.SEARCH, MenuType.MY)) {
            binding.dimView.visibility = View.GONE
        } else if (selectedMenuIndex != 0) {
            binding.dimView.visibility = View.VISIBLE
        }
    }

    /**
     * 플레이어 노출 여부에 따라 캐스트 미니 컨트롤러 위치 조정
     */
    private fun updateCastMiniControllerLayout(isPlayerVisible: Boolean) {
        val view = binding.root.findViewById<View>(R.id.cast_mini_controller)
        // A new params object replaces the view's old one on each call, so only this size and the
        // two fields set below apply.
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        if (isPlayerVisible) {
            params.k = -1
            params.l = 0
        } else {
            params.k = binding.bottomMenu.id
            params.l = -1
        }
        view.layoutParams = params
    }

    /**
     * Fragments that do not implement ScrollToTop are left alone.
     */
    private fun scrollBottomFragmentToTop(bottomFragment: Fragment) {
        (bottomFragment as? ScrollToTop)?.scrollToTop()
    }

    /**
     * 상단에 쌓인 화면이 없을 때만 action 실행
     */
    private fun runWhenNoFragmentOnTop(action: () -> Unit) {
        // The action runs only when no player detail is visible, the main content fragment exists
        // and sits at position 0, and its child back stack is empty. In any other case the action
        // is dropped, not deferred.
        if (isPlayerDetailVisible()) {
            return
        }
        val controller = playerDetailController
        if (controller != null && controller.currentPosition() == 0) {
            // The -1 fallback for a missing manager is not above 0, so it lets the action run.
            val backStackCount = playerDetailController?.childFragmentManager?.backStackEntryCount ?: -1
            if (backStackCount > 0) {
                return
            }
            action()
        }
    }

    private fun observeComponentVisibility() {
        launchWithLifecycle {
            // Each visibility value repositions the cast mini controller; true means a player is
            // visible.
            componentVisibilityProvider
                .visibility()
                .collect { isPlayerVisible ->
                    updateCastMiniControllerLayout(isPlayerVisible)
                }
        }
    }

    // 내 상품 dialog 출력
    private fun openPaymentDialog(tabId: String?) {
        // Only the exact value cash sets the cash tab flag. Null or any other value opens the
        // default tab.
        val cashTabFlag = tabId == "cash"
        Navigator.openMyProducts(this, cashTabFlag)
    }

    private fun observeMenuState() {
        launchWithLifecycle {
            windowInsetsStateProvider.state.collect { }
        }
    }

    private fun hidePlayerDetail() {
        // close is called only when the detail is visible. A fragment that is added but hidden is
        // left alone.
        if (isPlayerDetailVisible()) {
            findPlayerDetailFragment()?.close()
        }
    }

    /**
     * Exact, case-sensitive match against three schemes, and null or empty is false. Example:
     * https passes, while HTTPS and mailto do not.
     */
    private fun String?.isSupportedScheme(): Boolean =
        !TextUtils.isEmpty(this) && this in
            listOf(
                "https",
                "http",
                "tving"
            )

    /**
     * 사용자별 다운로드 항목 이관
     * */
    private fun migrateDownloadDatabase() {
        TvingLog.d("migrateDownloadDatabase() called")
        // Runs on the IO dispatcher inside lifecycleScope, so the loop is cancelled if the
        // activity is destroyed partway through.
        lifecycleScope.launch(Dispatchers.IO) {
            val currentUserId = userInfoProvider.userInfo().userId
            val memberId = userInfoProvider.userInfo().memberId
            // Skipped entirely unless memberId is positive.
            if (memberId > 0) {
                val now = System.currentTimeMillis()
                for (item in DownloadManager.getInstance().getDownloadItems()) {
                    // Only items saved under the current user id whose expiry is 0 or already past
                    // are migrated. Example: with now at 1000, an item expiring at 900 is migrated
                    // and one expiring at 1500 is kept.
                    if (currentUserId == item.userId) {
                        val expiredDate = DownloadMigration.expireTime(item)
                        if (expiredDate == 0L || expiredDate <= now) {
                            // The original item is deleted only when migrate reports success, so a
                            // failed migration keeps it for the next run.
                            if (downloader.migrate(
                                    DownloadMigration.migrated(
                                        item,
                                        memberId
                                    )
                                )
                            ) {
                                DownloadMigration.delete(item)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun migrateDownloadSettings() {
        TvingLog.d("migrateDownloadSettings() called")
        DownloadMigration.migrateSettings(downloadSettings)
    }

    private fun createSessionListener(): SessionManagerListener<CastSession> {
        return CastSessionListener()
    }

    private inner class CastSessionListener : SessionManagerListener<CastSession> {
        /**
         * Only the end of a session acts: if the player detail is visible, its player is told to
         * stop casting. The other callbacks only log.
         */
        override fun onSessionEnded(session: CastSession, error: Int) {
            TvingLog.d("SessionManagerListener.onSessionEnded = $error")
            if (isPlayerDetailVisible()) {
                findPlayerFragmentInternal()?.castStop()
            }
        }

        override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
            TvingLog.d("SessionManagerListener.onSessionResumed = $session, $wasSuspended")
        }

        override fun onSessionResumeFailed(session: CastSession, error: Int) {
            TvingLog.d("SessionManagerListener.onSessionResumeFailed = $error")
        }

        override fun onSessionStarted(session: CastSession, sessionId: String) {
            TvingLog.d("<<<<<< SessionManagerListener.onSessionStarted ")
        }

        override fun onSessionStarting(session: CastSession) {
            TvingLog.d("<<<<<< SessionManagerListener.onSessionStarting ")
        }

        override fun onSessionStartFailed(session: CastSession, error: Int) {
            TvingLog.d("<<<<<< SessionManagerListener.onSessionStartFailed = $error")
        }

        override fun onSessionEnding(session: CastSession) {
            TvingLog.d("<<<<<< SessionManagerListener.onSessionEnding ")
        }

        override fun onSessionResuming(session: CastSession, sessionId: String) {
            TvingLog.d("SessionManagerListener.onSessionResuming $session, $sessionId")
        }

        override fun onSessionSuspended(session: CastSession, reason: Int) {
            TvingLog.d("SessionManagerListener.onSessionSuspended = $reason")
        }
    }

    private fun observeUiLifecycle() {
        lifecycleScope.launch {
            // Both collectors run in child coroutines while the activity is at least CREATED, and
            // they are cancelled when it is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch { observeMainState() }
                launch { observeBottomMenuState() }
            }
        }
    }

    private fun handleKboPlayerIntent(deepLinkIntent: Intent) {
        // CODE is null when the extra is absent, and TYPE is always SPORTS.
        Navigator.openSportsPlayer(
            this,
            bundleOf(
                "CODE" to deepLinkIntent.getStringExtra("CODE"),
                "TYPE" to "SPORTS"
            )
        )
    }

    // Maps each player status to the negation of its closed flag
    class FlowCollectWrapper(private val upstream: Flow<PlayerStatus>) : Flow<Boolean> {
        /**
         * Every upstream status becomes exactly one Boolean emission, in the same order.
         */
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(InvertedFlagCollector(collector))
        }

        class InvertedFlagCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<PlayerStatus> {
            /**
             * Example: a closed status emits false, and an open one emits true.
             */
            override suspend fun emit(value: PlayerStatus) {
                downstream.emit(!value.isClosed())
            }
        }
    }

    /**
     * Passes each Boolean, in order, to the activity's applyPlayerVisibility.
     */
    class ActivityFlagCollector(private val activity: MainActivity) : FlowCollector<Boolean> {
        private suspend fun applyFlag(flag: Boolean) { activity.applyPlayerVisibility(flag) }
        override suspend fun emit(value: Boolean) { applyFlag(value) }
    }

    class StateChangeCollector(private val activity: MainActivity) : FlowCollector<InsetValues> {
        private suspend fun applyState(state: InsetValues) {
            // selectedMenuIndex takes the bottom inset, and only a positive value resizes
            // contentContainer. Example: an inset of 48 sets the height to 48, while 0 or null
            // layoutParams leaves the height unchanged.
            activity.selectedMenuIndex = state.bottomInset()
            if (activity.selectedMenuIndex > 0) {
                activity.binding.contentContainer.layoutParams?.height = activity.selectedMenuIndex
            }
        }

        override suspend fun emit(value: InsetValues) { applyState(value) }
    }

    class TooltipEventForwarder(private val receiver: TooltipHandler) : (BottomMenuTooltipEvent) -> Unit {
        /**
         * Function object that forwards each event to the handler unchanged.
         */
        override fun invoke(event: BottomMenuTooltipEvent) {
            receiver.onTooltipEvent(event)
        }
    }
    /**
     * Emits exactly one Unit to the given collector.
     */
    private suspend fun runCollect(collector: FlowCollector<Unit>) { collector.emit(Unit) }

    /**
     * Emits one Unit on the shared UI event flow, suspending if the flow requires it.
     */
    private suspend fun emitUnitEvent() { UiEventBus.sharedFlow().emit(Unit) }

    private fun CoroutineScope.observeScopeFlows() {
        // Starts five child coroutines in the receiver scope. collectLatest cancels the previous
        // handling when a newer value arrives, while the logout collector handles every event in
        // turn.
        launch { this@MainActivity.getMainViewModelOf().signedInFlow().collectLatest { flag -> this@MainActivity.applySignedInState(flag) } }
        launch { this@MainActivity.getMainViewModelOf().mainEvents().collectLatest { event -> this@MainActivity.dispatchMainEvent(event) } }
        launch { this@MainActivity.observeBottomMenuStateSuspend() }
        launch { this@MainActivity.getMainViewModelOf().logoutEvents().collect { this@MainActivity.runLogout() } }
        launch { this@MainActivity.observeMainStateSuspend() }
    }
}
