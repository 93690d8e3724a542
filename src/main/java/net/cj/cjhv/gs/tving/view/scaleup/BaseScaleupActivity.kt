package net.cj.cjhv.gs.tving.view.scaleup

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import dagger.hilt.android.EntryPointAccessors
import helper.MultiWindowController
import helper.MultiWindowHelper
import util.StringHelper

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.core.ui.dialog.model.TdsDialogData
import com.ralromex.core.ui.model.UiText
import com.ralromex.logger.TvingLog

import unnamed.ActivityLifecycleLogger as LifecycleLogger
import unnamed.CoreComponent
import unnamed.FullscreenModeManager
import unnamed.ScreenState
import unnamed.ScreenStateProvider
import unnamed.ScreenStateProvider2
import unnamed.TdsDialogFactory
import unnamed.TdsDialogFragment as DialogHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.collectLatest

import net.cj.cjhv.gs.tving.CNApplication
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.common.data.CNGCMMessageInfo
import net.cj.cjhv.gs.tving.common.components.CNDialog
import net.cj.cjhv.gs.tving.interfaces.ICNMsgBoxListener
import net.cj.cjhv.gs.tving.view.scaleup.common.DialogFactory

import unnamed.AppPreference as AppPreferences

import unnamed.PortraitWindowInsetsState as InsetValues

import unnamed.WindowInsetsStateProvider

import display.DisplayController
import display.DisplayControllerFactory

import device.DeviceHelper

abstract class BaseScaleupActivity : AppCompatActivity(), View.OnClickListener {

    private var pushMessageInfo: CNGCMMessageInfo? = null
    private var pushReceiver: PushReceiver? = null

    private var multiWindowController: MultiWindowController? = null
    private var displayController: DisplayController? = null

    private var lastOrientation = Configuration.ORIENTATION_PORTRAIT

    private var windowInsetsJob: Job? = null

    private val preferences: AppPreferences by lazy { AppPreferences(applicationContext) }

    /** Runs [block] each time the screen is started, cancelling it when the screen stops. */
    private fun launchOnStarted(block: suspend CoroutineScope.() -> Unit) =
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED, block) }

    /**
     * collectLatest cancels handling of an older state when a newer one arrives, so only the
     * latest state is applied.
     */
    private fun observeScreenState() = launchOnStarted {
        screenStateProvider.state.collectLatest(::onScreenStateCollected)
    }

    private fun findTopMessageBox(): DialogHelper? {
        val fragmentManager = supportFragmentManager
        val fragments = fragmentManager.fragments

        // Walks fragments from last to first so the most recently added DialogHelper is treated as
        // the top box.
        for (i in fragments.indices.reversed()) {
            val fragment = fragments[i]
            if (fragment is DialogHelper) {
                return fragment
            }
        }

        return null
    }

    private fun registerLifecycleLogger() = lifecycle.addObserver(LifecycleLogger(javaClass.simpleName))

    /**
     * 메세지 박스를 화면에 보여주는 메서드
     * @param nMsgBoxID 메세지 박스 ID (중복 실행 방지 체크용)
     * @param strTitle 메세지 제목
     * @param strMsg 메세지 내용
     * @param secondaryButtonText 보조 버튼(취소, 닫기 등) 메세지
     * @param primaryButtonText 주 버튼(확인 등) 메세지
     * @param isForceClose 클릭 없이 메세지 닫기 가능 여부
     * @param isCancelable 취소 가능 여부
     * @param onClickPrimaryButton 주 버튼(확인 등) 눌렀을 때 실행할 함수 콜백
     * @param onClickSecondaryButton 보조 버튼(취소 등) 눌렀을 때 실행할 함수 콜백
     * @param onCancel 메세지 박스를 취소할 때 실행할 함수 콜백
     * @param onDismiss 메세지 박스가 닫혔을 때 실행할 함수 콜백
     */
    fun showMsgBox(
        nMsgBoxID: Int,
        strTitle: String? = null,
        strMsg: String?,
        secondaryButtonText: String? = null,
        primaryButtonText: String,
        isForceClose: Boolean,
        isCancelable: Boolean = true,
        onClickPrimaryButton: () -> Unit = ::doNothingPrimary,
        onClickSecondaryButton: () -> Unit = ::doNothingSecondary,
        onCancel: () -> Unit = ::doNothingCancel,
        onDismiss: () -> Unit = ::doNothingDismiss,
    ) {
        // Showing a dialog fragment on a finishing activity, or one whose parent is finishing, has
        // no window to attach to, so these calls are dropped.
        if (isFinishing) {
            return
        }
        if (parent != null && parent.isFinishing) {
            return
        }

        // The dialog ID doubles as the fragment tag, so the same ID cannot be shown twice in a row
        // while it is on top.
        val newTag = nMsgBoxID.toString()
        val topMessageBox = findTopMessageBox()
        if (topMessageBox != null) {
            val prevTag: String? = topMessageBox.tag
            TvingLog.d("++ nPrevMsgBoxId = $prevTag newTag $newTag")

            // Same tag already on top means this box is showing; return without stacking a
            // duplicate.
            if (prevTag == newTag) {
                return
            }

            if (topMessageBox.dialog?.isShowing == true) {
                topMessageBox.dismissAllowingStateLoss()
            }
        }

        // 0x4 keeps the box cancellable; the force-close flag and both actions are taken as given.
        val messageBox =
            TdsDialogFactory.newDialog(
                TdsDialogData(
                    title = TdsDialogData.Title(text = strTitle.orEmpty()),
                    description = strMsg.orEmpty(),
                    primaryButtonAction = TdsDialogData.ButtonAction(UiText.Raw(primaryButtonText)) { onClickPrimaryButton() },
                    secondaryButtonAction = secondaryButtonText?.let { TdsDialogData.ButtonAction(UiText.Raw(it)) { onClickSecondaryButton() } },
                ),
                isForceClose,
                onCancel,
                onDismiss,
                if (isCancelable) 0x4 else 0,
            )

        messageBox.show(supportFragmentManager, newTag)
    }

    /**
     * Default no-op callbacks for showMsgBox buttons and events.
     */
    private fun doNothingPrimary() {
        // Do nothing - Place holder function
    }

    private fun doNothingSecondary() {
        // Do nothing - Place holder function
    }

    private fun doNothingCancel() {
        // Do nothing - Place holder function
    }

    private fun doNothingDismiss() {
        // Do nothing - Place holder function
    }

    // 특정 기기가 아니면 전체화면/멀티윈도우가 아닐 때 세로 고정
    private fun applyOrientation(screenState: ScreenState) {
        // Stays UNSPECIFIED (free rotation) unless the portrait lock below applies.
        var orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        // Phones, and any device whose model is not rotation-free, are locked to portrait except
        // in full screen or multi-window.
        if (!screenState.isLargeScreen || !DeviceHelper.isRotationFreeModel(Build.MODEL)) {
            if (!screenState.isFullscreen && !screenState.isInMultiWindow) {
                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        // Assigning requestedOrientation can trigger a configuration change, so it is only set
        // when the value actually differs.
        if (requestedOrientation != orientation) {
            requestedOrientation = orientation
        }
    }

    protected open fun applyWindowInsets(view: View, windowInsetsState: InsetValues) {
        view.updatePadding(top = windowInsetsState.systemBars.top, bottom = windowInsetsState.systemBars.bottom)
    }

    protected open fun observeWindowInsets() {
        // Insets are applied to the first child of the content frame; if no layout is set yet
        // nothing is observed.
        val container = findViewById<ViewGroup>(android.R.id.content)
        val view = if (container != null && container.childCount != 0) container.getChildAt(0) else null

        if (view != null) {
            // Called from onStart, so collection is bound to the started state and resumes after
            // each restart.
            windowInsetsJob?.cancel()
            windowInsetsJob = launchOnStarted {
                windowInsetsStateProvider.windowInsetsState.collect { windowInsetsState ->
                    applyWindowInsets(view, windowInsetsState)
                }
            }
        }
    }

    /**
     * LTE(3G/4G)망을 통한 시청이 설정 가능한 상태인지 체크하고 설정된 상태가 아닐 경우 안내 다이얼로그 표시
     */
    protected fun ensureWatchAllowed(): Boolean {
        if (!isLteWatchEnabled()) {
            showLteBlockDialog()
            return false
        }
        return true
    }

    fun getTvingApp(): CNApplication = applicationContext as CNApplication

    open fun bindWindowInsets(activity: FragmentActivity?, provider: WindowInsetsStateProvider) {
        activity?.window?.decorView?.let(provider::attachView)
    }

    /**
     * Defaults to true when the preference is unset; multi-window being enabled also allows
     * watching regardless of the setting.
     */
    protected fun isLteWatchEnabled(): Boolean = preferences.getBoolean("PREF_LTE_WATCH", true) || MultiWindowHelper.isEnabled(this)


    fun isMessageBoxShowing(): Boolean = findTopMessageBox() != null

    protected fun getShortcutHandler(): ShortcutHandler? = null

    override fun isInMultiWindowMode(): Boolean = super.isInMultiWindowMode()

    protected open fun onMultiWindowChanged(isInMultiWindowMode: Boolean) {

    }

    /** Lays the screen out again after a configuration change; [isPortrait] tells the new orientation. */
    protected open fun onLayoutChanged(isPortrait: Boolean) {
    }

    /** Tells the screen's children that the full-screen state of the screen changed. */
    protected open fun refreshChildren(fullScreen: Boolean) {
    }

    /** Applies the screen's current state (orientation rule, full screen) again, as a screen does on its return. */
    protected fun refreshScreenState() {
        onScreenStateCollected(screenStateProvider.state.value)
    }

    /** A push message's contents, received while the screen is started. */
    open fun onMessageReceived(message: String) {
    }

    open fun onScreenTitle(screenTitle: String?) {
    }

    open fun onUserInfoChanged(userId: String?) {
    }

    open fun onUrlReceived(url: String?) {
    }

    /** The views that a screen wires to itself; each screen handles its own ids. */
    override fun onClick(v: View) {
    }

    /** The result of a message box shown by [showAlertDialog]: its id and the code of the button that closed it. */
    open fun onDialogResult(dialog: Int, which: Int) {
    }

    /** Shows a CNDialog message box whose result comes back to [onDialogResult]. */
    fun showAlertDialog(msgBoxId: Int, msgType: Int, message: String?, leftButton: String?, rightButton: String?,
                        isAutoClose: Boolean, closeInterval: Int, isForceClose: Boolean): CNDialog? =
        showCallbackDialog(msgBoxId, msgType, message, leftButton, rightButton, isAutoClose, closeInterval, isForceClose) { id, which ->
            onDialogResult(id, which)
        }

    /** Shows a CNDialog message box whose result goes to [callback] (none when null). */
    fun showCallbackDialog(msgBoxId: Int, msgType: Int, message: String?, leftButton: String?, rightButton: String?,
                           isAutoClose: Boolean, closeInterval: Int, isForceClose: Boolean, callback: ICNMsgBoxListener?): CNDialog? =
        DialogFactory.show(this, msgBoxId, msgType, message, leftButton, rightButton, isAutoClose, closeInterval, isForceClose, callback)

    protected open fun onScreenStateCollected(state: ScreenState) {
        TvingLog.d(">> %s::onScreenStateCollected()".format(javaClass.simpleName))
        TvingLog.d("++ onScreenStateCollected() called with: state = $state")

        applyOrientation(state)
        refreshChildren(state.isFullscreen)
    }

    /**
     * LTE 시청 차단 안내 다이얼로그를 표시하고, 확인 시 설정 화면으로 이동
     */
    fun showLteBlockDialog() {
        val title = getString(R.string.dialog_title_setting_block_3g)
        val secondaryButtonText = StringHelper.getString(null, R.string.common_cancel)
        val primaryButtonText = StringHelper.getString(null, R.string.common_confirm)
        // ID 21 keeps repeated calls from stacking this dialog; the message is empty and the
        // primary button opens the settings screen.
        showMsgBox(
            21,
            title,
            "",
            secondaryButtonText,
            primaryButtonText,
            true,
            onClickPrimaryButton = { startMySettingActivity() },
        )
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Orientation is only tracked in multi-window mode; lastOrientation starts as portrait, so
        // the first landscape change there notifies the controller.
        val inMultiWindowMode = isInMultiWindowMode()
        if (inMultiWindowMode) {
            val orientation = newConfig.orientation
            if (lastOrientation != orientation) {
                lastOrientation = orientation
                multiWindowController?.onOrientationChanged()
            }
        }
        // Subclass callback and display refresh run only when the controller reports a change, not
        // on every configuration change.
        if (multiWindowController?.checkChanged(this) == true) {
            onMultiWindowChanged(inMultiWindowMode)
            displayController?.refresh()
        }
        onLayoutChanged(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
    }

    /**
     * windowInsetsStateProvider and screenStateProvider are lateinit and must be assigned before
     * super.onCreate returns here, or these calls throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        TvingLog.d(">> %s::onCreate()".format(javaClass.simpleName))
        super.onCreate(savedInstanceState)

        intent?.action?.also {
            if (it == Intent.ACTION_CREATE_SHORTCUT) {
                getShortcutHandler()
            }
        }

        // The theme is set after super.onCreate, so it affects views inflated afterwards.
        setTheme(R.style.DesignTving)

        multiWindowController = MultiWindowController(this)
        displayController = DisplayControllerFactory.getInstance().create(this)

        // A screen that no Hilt base injects (the kids screens) takes the app's insets state and a
        // screen state of its own.
        if (!::windowInsetsStateProvider.isInitialized) {
            windowInsetsStateProvider = EntryPointAccessors.fromApplication(this, CoreComponent::class.java)
                .windowInsetsStateProviderProvider.get() as WindowInsetsStateProvider
        }
        if (!::screenStateProvider.isInitialized) {
            screenStateProvider = ScreenStateProvider2(this, FullscreenModeManager(this))
        }

        observeScreenState()
        registerLifecycleLogger()
        bindWindowInsets(this, windowInsetsStateProvider)
    }

    override fun onDestroy() {
        TvingLog.d(">> %s::onDestroy()".format(javaClass.simpleName))
        super.onDestroy()
    }

    override fun onPause() {
        TvingLog.d(">> %s::onPause()".format(javaClass.simpleName))
        super.onPause()
    }

    override fun onResume() {
        TvingLog.d(">> %s::onResume()".format(javaClass.simpleName))
        super.onResume()
    }

    /**
     * Registration happens on every start and pairs with the unregister in onStop; a failure is
     * reported to Crashlytics so the activity still starts without the receiver.
     */
    override fun onStart() {
        super.onStart()
        TvingLog.d(">> %s::onStart()".format(javaClass.simpleName))
        val filter = IntentFilter()
        pushReceiver = PushReceiver().also {
            filter.addAction("ACTION_GCM_TOAST")

            try {
                // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
                ContextCompat.registerReceiver(this, it, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        observeWindowInsets()
    }

    /**
     * The receiver registered in onStart is unregistered here, so it only listens while the
     * activity is started; a failed unregister (e.g. registration had thrown) is logged, not
     * rethrown.
     */
    override fun onStop() {
        TvingLog.d(">> %s::onStop()".format(javaClass.simpleName))
        try {
            unregisterReceiver(pushReceiver)
        } catch (e: Exception) {
            TvingLog.e(e.message)
        }
        super.onStop()
    }

    abstract inner class ShortcutHandler

    lateinit var windowInsetsStateProvider: WindowInsetsStateProvider
    lateinit var screenStateProvider: ScreenStateProvider

    inner class PushReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Null when the extra is absent; the stored value replaces any earlier message.
            pushMessageInfo = intent.getSerializableExtra("GCM_INFO") as CNGCMMessageInfo?
            pushMessageInfo?.contents?.let(::onMessageReceived)
        }
    }

    // The settings screen is internal to its module, so it is named by its class name.
    fun startMySettingActivity() = startActivity(Intent().setClassName(this, "com.ralromex.account.my.setting.MySettingActivity"))
}
