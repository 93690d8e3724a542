/*
 * Runs the intro screen. It inflates the intro layout with its advertisement ComposeView, prepares
 * start-up state once in onCreate, and then collects three view-model flows in lifecycleScope.
 * Intro state and splash effects go to ScaleupIntroEffectCollector. Start events lead to the main
 * screen, onboarding permission, a web page or a confirm dialog. Each navigation first calls
 * sendEvent, which waits out the rest of the splash ad, using the ad timing fields, before the
 * next activity starts and this one finishes.
 */
package com.ralromex.onboarding.presentation.intro

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import com.ralromex.core.domain.config.type.WebViewUrlType
import com.ralromex.core.ui.dialog.model.TdsDialogData
import com.ralromex.core.ui.model.UiText
import com.ralromex.logger.TvingLog
import com.ralromex.onboarding.host.OnBoardingPermissionActivity
import com.ralromex.web.legacy.ScaleupWebActivity
import com.ralromex.web.scaleup.type.WebViewType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.presentation.root.MainActivity
import unnamed.NavigateHome
import unnamed.NavigateLogin
import unnamed.ScaleupIntroEffectCollector
import unnamed.ShowBlockPopup
import unnamed.ShowForcedPopup
import unnamed.ShowNormalPopup
import unnamed.ShowWebView
import unnamed.ActivityWindowHelper
import unnamed.AdRepository
import unnamed.AnalyticsEventCollector
import unnamed.ColorUtils
import unnamed.CoroutineErrors
import unnamed.Exit
import unnamed.LayoutListenerHolder
import unnamed.PreferenceHolder
import unnamed.ScreenCodeUseCase
import unnamed.ScreenLifecycleLogger
import unnamed.ScreenStateProvider
import unnamed.StartSession
import unnamed.StartupViewModel
import unnamed.TdsDialogFactory
import unnamed.UtilHelper
import unnamed.VideoSurfaceTarget
import unnamed.WindowInsetsStateProvider
import unnamed.getOrEmpty
import unnamed.webViewUrl
import android.view.View
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

@AndroidEntryPoint
class ScaleupIntroActivity : Hilt_ScaleupIntroActivity() {
    /**
     * Assigned only in onCreate, and only when the advertisement ComposeView is found, so reading
     * it earlier throws.
     */
    internal lateinit var binding: LayoutIntroBinding

    @Inject
    lateinit var analytics: AdRepository

    @Inject
    lateinit var eventCollector: AnalyticsEventCollector

    @Inject
    lateinit var getScreenCodeUseCase: ScreenCodeUseCase

    @Inject
    lateinit var introNavigator: LayoutListenerHolder

    @Inject
    lateinit var screenStateProvider: ScreenStateProvider

    @Inject
    lateinit var windowInsetsStateProvider: WindowInsetsStateProvider

    internal val viewModel: StartupViewModel by viewModels()

    /**
     * Together with the next two fields, read only by sendEvent; nothing in this class assigns
     * them, so while they keep their defaults sendEvent returns without waiting.
     */
    internal var adDisplayStartMillis: Long = 0L

    internal var adDisplayDurationMillis: Long = 0L

    internal var isAdImageLoading: Boolean = false

    /**
     * Updated only in multi-window mode, when a configuration change brings a different
     * orientation.
     */
    private var lastOrientation: Int = Configuration.ORIENTATION_PORTRAIT

    companion object {
        /**
         * sendEvent skips the wait and the exit event when the remaining ad time is at or below
         * this value.
         */
        const val DEFAULT_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.IntroDesignTving)

        // Inflated without a parent; it becomes the content view below.
        val composeView = layoutInflater.inflate(R.layout.layout_intro, null, false)
        val composeAd = composeView.findViewById<ComposeView>(R.id.compose_advertisement)

        // If the layout lacks compose_advertisement, none of the setup runs and the elvis branch
        // reports the missing view by its resource name.
        composeAd?.let {
            binding = LayoutIntroBinding(
                composeView as ConstraintLayout,
                composeAd
            )

            setContentView(composeView)

            lifecycle.addObserver(ScreenLifecycleLogger("ScaleupIntroActivity"))
            lifecycleScope.launch { collectIntroEvents() }

            // Only for a fullscreen layout: the first child of the content frame is padded from
            // the insets flow, so content stays clear of the system bars.
            if (ActivityWindowHelper.isLayoutFullscreen(this)) {
                findViewById<ViewGroup>(android.R.id.content)
                    ?.takeIf { it.childCount != 0 }
                    ?.getChildAt(0)
                    ?.also { rootView ->
                        windowInsetsStateProvider.attachView(rootView)
                        lifecycleScope.launch { applyInsetsPadding(rootView) }
                    }
            }

            // Sent only on a fresh start, not when the activity is recreated from saved state.
            if (savedInstanceState == null) eventCollector.send(VideoSurfaceTarget(StartSession.INSTANCE, 8))

            TvingLog.d(">> onCreate()")

            val strCurDate = viewModel.getTodayDate()
            val strPrevCacheStartDate =
                viewModel.prefs.getString(
                    "PREF_IMAGE_CACHE_START_DATE",
                    ""
                )

            TvingLog.d("++ strCurDate : $strCurDate")
            TvingLog.d("++ strPrevCacheStartDate : $strPrevCacheStartDate")

            // The cache directory is wiped at most once per date: the stored date is replaced with
            // today's after the wipe.
            if (strCurDate != strPrevCacheStartDate) {
                // A failed deletion is only logged; the date is still stored, so the wipe is not
                // retried that day.
                try {
                    UtilHelper.deleteRecursively(cacheDir)
                } catch (e: Exception) {
                    TvingLog.e(e.message)
                }

                val newCurDate = viewModel.getTodayDate()
                viewModel.prefs.putValue(
                    "PREF_IMAGE_CACHE_START_DATE",
                    newCurDate
                )
            }

            try {
                UtilHelper.setStatusBarColor(android.R.color.black, this)
                UtilHelper.setNavigationBarColor(this, android.R.color.black)
            } catch (e: Exception) {
                TvingLog.e(e.message)
            }

            // With notifications enabled, four keys become true. With them disabled, those four
            // plus PREF_EVENT and PREF_MOBILE_NETWORK_NOTICE become false, so the last two are
            // never switched on here.
            val areNotificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
            val notificationPrefs = (introNavigator.preferenceHolder as PreferenceHolder).prefs
            // Preference failures are logged and do not stop onCreate.
            runCatching {
                if (areNotificationsEnabled) {
                    listOf(
                        "PREF_FAN_VOD",
                        "PREF_FAN_LIVE",
                        "PREF_PROGRAM",
                        "PREF_TVING_LIVE"
                    ).forEach { key ->
                        notificationPrefs.put(key, true)
                    }
                }
                else {
                    listOf(
                        "PREF_FAN_VOD",
                        "PREF_FAN_LIVE",
                        "PREF_PROGRAM",
                        "PREF_TVING_LIVE",
                        "PREF_EVENT",
                        "PREF_MOBILE_NETWORK_NOTICE"
                    ).forEach { key ->
                        notificationPrefs.put(key, false)
                    }
                }
            }.onFailure { TvingLog.e(it) }

            // Defaults to false when there is no intent or no extra.
            viewModel.useAutoLogin = intent?.getBooleanExtra("skip_ttv", false) ?: false

            // On a launch from recents, the TV code and QR extras are dropped so they are not
            // handled again; proceedToMain copies the remaining extras forward.
            if ((intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
                intent.removeExtra("extra_tv_code")
                intent.removeExtra("extra_tv_qr_params")
            }

            // Both collectors run for the activity's lifetime alongside the intro-state collector
            // launched earlier.
            lifecycleScope.launch { collectStartupState() }
            lifecycleScope.launch { collectSplashAdEvents() }

        } ?: CoroutineErrors.fail("Missing required view with ID: ${composeView.resources.getResourceName(R.id.compose_advertisement)}")
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The view model decides what to do with each focus change.
        viewModel.runIfReady(hasFocus)
    }

    /**
     * 멀티 윈도우 모드에서 화면 방향 변경을 기록합니다.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (isInMultiWindowMode && lastOrientation != newConfig.orientation) {
            lastOrientation = newConfig.orientation
        }
    }

    /** While started, the root view is padded by the system bars' top and bottom insets. */
    private suspend fun applyInsetsPadding(rootView: View) {
        // Collection stops below STARTED and restarts on each return to STARTED, so the padding
        // follows the latest insets.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            windowInsetsStateProvider.windowInsetsState.collect { rootView.updatePadding(top = it.systemBars.top, bottom = it.systemBars.bottom) }
        }
    }

    suspend fun collectIntroEvents() {
        // A new collector wraps the activity for every emitted state; the splash collector below
        // does the same.
        viewModel.introState.collect { ScaleupIntroEffectCollector(this).handleAuthEvent(it) }
    }

    suspend fun collectSplashAdEvents() {
        viewModel.introEffect.collect { ScaleupIntroEffectCollector(this).handleSplashEvent(it) }
    }

    /** Follows the view model's start-up event: navigation, or a popup whose confirmation continues or ends the intro. */
    suspend fun collectStartupState() {
        // Events of other types are ignored. A normal popup's confirm runs continueStart in a new
        // coroutine, because the dialog callback cannot suspend, while forced and block popups end
        // the intro on confirm.
        viewModel.startEvent.collect { event ->
            when (event) {
                NavigateHome -> proceedToMain()
                NavigateLogin -> proceedToOnBoardingPermission()
                is ShowWebView -> openWebPage(event.url)
                is ShowNormalPopup -> showConfirmDialog(event.notiMessage) { lifecycleScope.launch { viewModel.continueStart() } }
                is ShowForcedPopup -> showConfirmDialog(event.notiMessage) { finish() }
                is ShowBlockPopup -> showConfirmDialog(event.blockMessage) { finish() }
                else -> Unit
            }
        }
    }

    /**
     * Waits for the ad and starts MainActivity with the launch intent's data, action and extras.
     * It then may open the profile web view over it and finishes.
     */
    suspend fun proceedToMain() {
        sendEvent()

        val intent = intent
        val mainIntent = Intent(this@ScaleupIntroActivity, MainActivity::class.java)
        if (intent != null) {
            mainIntent.data = intent.data
            mainIntent.action = intent.action
            mainIntent.putExtras(intent)
        }

        // Clearing the task leaves MainActivity as the task root, so Back does not return to the
        // intro.
        mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK

        startActivity(mainIntent)

        // With auto-login on, a boot result that failed or holds false opens the profile web page.
        // Example: success(true) opens nothing, while a failure is logged and treated as false.
        if (viewModel.autoLoginState.value) {
            val bootResult = viewModel.bootResult.value.onFailure { TvingLog.e(it) }
            if (!bootResult.getOrDefault(false)) {
                // A failed URL lookup is logged and yields an empty URL.
                val profileUrl = viewModel.preference.webViewUrl(WebViewUrlType.Profile)
                    .onFailure { TvingLog.e(it) }
                    .getOrEmpty()
                ColorUtils.openWebView(
                    this@ScaleupIntroActivity,
                    profileUrl,
                    WebViewType.PROFILE
                )
            }
        }

        // Finishes even when the profile web view was launched.
        finish()
    }

    /**
     * Same forwarding as proceedToMain, but with only CLEAR_TOP, so the existing task is kept, and
     * there is no profile check.
     */
    private suspend fun proceedToOnBoardingPermission() {
        sendEvent()

        val intent = intent
        val permissionIntent =
            Intent(this@ScaleupIntroActivity, OnBoardingPermissionActivity::class.java)
        if (intent != null) {
            permissionIntent.data = intent.data
            permissionIntent.action = intent.action
            permissionIntent.putExtras(intent)
        }
        permissionIntent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(permissionIntent)

        finish()
    }

    /**
     * An empty message skips the dialog and runs the action at once. Otherwise the action runs
     * only from the single confirm button.
     */
    internal fun showConfirmDialog(message: String, action: (() -> Unit)) {
        if (message.isEmpty()) {
            action.invoke()
        } else {
            val dialog = TdsDialogFactory.newDialog(
                TdsDialogData(
                    title = TdsDialogData.Title("", false),
                    description = message,
                    primaryButtonAction = TdsDialogData.ButtonAction(
                        text = UiText.Res(R.string.common_confirm),
                        action = { action() }
                    ),
                    secondaryButtonAction = null
                ),
                false, null, null, 0
            )
            // The dialog is shown through the fragment manager under the tag "TdsDialog".
            dialog.show(supportFragmentManager, "TdsDialog")
        }
    }

    /**
     * Waits for the ad, then opens the URL in ScaleupWebActivity with an empty title and page
     * "ttv", and finishes.
     */
    private suspend fun openWebPage(url: String) {
        sendEvent()

        val intent = Intent(this@ScaleupIntroActivity, ScaleupWebActivity::class.java)

        intent.putExtra(
            "setURL",
            url
        )
        intent.putExtra(
            "setTitle",
            ""
        )
        intent.putExtra(
            "setPage",
            "ttv"
        )
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

        startActivity(intent)
        finish()
    }

    /**
     * 광고 이미지 로딩 중이면 전체 노출 시간을, 아니면 남은 노출 시간을 반환합니다.
     */
    private fun calculateRemainingAdDisplayTime(
        adDisplayDurationMillis: Long,
        isAdImageLoading: Boolean,
        adDisplayStartMillis: Long
    ): Long {
        TvingLog.d("calculateRemainingAdDisplayTime called with: adDisplayDurationMillis = $adDisplayDurationMillis, isAdImageLoading = $isAdImageLoading")
        // Example: a duration of 3000 started 1000 ms ago gives 2000. While the image is loading
        // it gives the full 3000. A start time at or below zero gives 0, and an elapsed time over
        // 3000 is clamped to 0.
        if (adDisplayDurationMillis <= 0L) return 0L
        if (isAdImageLoading) return adDisplayDurationMillis
        if (adDisplayStartMillis <= 0L) return 0L
        val elapsedMillis = System.currentTimeMillis() - adDisplayStartMillis
        return maxOf(0L, adDisplayDurationMillis - elapsedMillis)
    }

    /**
     * Suspends the calling navigation for the remaining ad time, then logs an Exit event.
     */
    private suspend fun sendEvent() {
        val adDisplayTime =
            calculateRemainingAdDisplayTime(
                adDisplayDurationMillis,
                isAdImageLoading,
                adDisplayStartMillis
            )
        // With no time left, no Exit event is sent either.
        if (adDisplayTime <= DEFAULT_STATE) return

        delay(adDisplayTime)
        // A failed screen-code lookup is logged and an empty code is sent.
        val screenCode = getScreenCodeUseCase()
            .onFailure { TvingLog.e(it) }
            .getOrEmpty()

        // The splash time reported is the full configured duration, not the time just waited.
        eventCollector.send(
            Exit(
                screenCode = screenCode,
                splashTime = adDisplayDurationMillis
            )
        )
    }
}
