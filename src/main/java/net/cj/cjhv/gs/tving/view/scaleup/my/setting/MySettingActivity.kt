/*
 * Runs the "My > Settings" screen: it shows and edits account, notification, download and app-info
 * options. Starting values come from an injected preference store, DownloadSettings and view-model
 * flows, and changes are written back as the user taps rows or switches. onCreate inflates the
 * binding and wires listeners in initViews, then starts collectors that re-read the OS
 * notification permission each time the screen is started. Every switch listener leads to
 * onCheckedChanged, which saves the value, announces it for accessibility and sends events. Three
 * flags record which row opened the system notification settings; refreshNotificationState
 * consumes and clears them, and they survive recreation through the saved-instance bundle.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.setting

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.CNApplication
import net.cj.cjhv.gs.tving.R
import com.ralromex.web.legacy.ScaleupWebActivity
import net.cj.cjhv.gs.tving.view.scaleup.my.opensource.OpenSourceActivity
import net.cj.cjhv.gs.tving.view.scaleup.webnew.TvingWebActivity
import com.ralromex.web.scaleup.type.WebViewType
import com.ralromex.core.domain.config.type.WebViewUrlType
import com.ralromex.core.ui.dialog.model.TvingDialogData
import com.ralromex.core.ui.model.TransitionAnimation
import com.ralromex.logger.TvingLog
import cr.SettingEvents
import unnamed.AppPreference as AppConfig
import g70.MySettingBinding
import ou.TvingDialog
import net.cj.cjhv.gs.tving.common.util.ViewUtils
import n80.DateUtils
import n80.AppUtils
import nn.start
import nn.YesNo
import tn.launch
import to.CheckIsLoginUseCase
import unnamed.EventSender
import pa0.PushLogger
import unnamed.DownloadSettings
import com.lantalia.media.download.Downloader
import unnamed.EventCollector
import xm.MySettingViewModel
import zm.MySettingEvent
import unnamed.DownloadState
import unnamed.Resource
import unnamed.DownloadQuality
import yu.AnimationType
import js.ConfigKey
import unnamed.PushSettings
import zv.SettingsCategory
import zv.SettingsItem
import util.StringHelper
import b70.VersionUtils
import b70.ResourceUtils
import g00.launchScoped
import k70.showError
import r80.PermissionUtils

/**
 * 마이 > 설정 화면.
 */
@AndroidEntryPoint
class MySettingActivity : Hilt_MySettingActivity(), CompoundButton.OnCheckedChangeListener {

    private val viewModel: MySettingViewModel by viewModels()
    /**
     * Assigned in onCreate before initViews runs; any use before that throws because the property
     * is lateinit.
     */
    private lateinit var binding: MySettingBinding

    /**
     * String-keyed store shared by the notification switches: initial states are read from it and
     * onCheckedChanged writes each toggle back under the same key.
     */
    @Inject
    lateinit var preference: AppConfig

    @Inject
    lateinit var downloadSettings: DownloadSettings

    @Inject
    lateinit var downloader: Downloader

    @Inject
    lateinit var eventCollector: EventCollector

    @Inject
    lateinit var sendEvent: EventSender

    /**
     * Gates the device list, download deletion and adult authentication; ensureLoggedIn wraps it
     * and requests login on failure.
     */
    @Inject
    lateinit var checkIsLoginUseCase: CheckIsLoginUseCase

    // ── Lifecycle ──

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewUtils.setStatusBarColor(this, R.color.black)
        ViewUtils.setNavigationBarColor(this, R.color.black)
        // Listeners are attached here before the collectors start, so any switch change a
        // collector makes goes through onCheckedChanged and gets saved.
        initViews()
        launchStateCollectors()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the adult authentication web screen shows the
        // new expiry without a restart.
        refreshAdultAuthStatus()
    }

    /**
     * 알림 설정 화면으로 이동한 진입점 플래그를 저장한다.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the entry-point flags across recreation while the user is away in system settings,
        // so the return still knows which row started the trip.
        outState.putBoolean(KEY_MOVE_TO_NOTIFICATION_FROM_SERVICE_ALARM, movedFromServiceAlarm)
        outState.putBoolean(KEY_MOVE_TO_NOTIFICATION_FROM_EVENT_ALARM, movedFromEventAlarm)
        outState.putBoolean(KEY_MOVE_TO_NOTIFICATION_FROM_MIDNIGHT_ALARM, movedFromMidnightAlarm)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // A missing key reads as false, which matches the flags' starting value.
        movedFromServiceAlarm = savedInstanceState.getBoolean(KEY_MOVE_TO_NOTIFICATION_FROM_SERVICE_ALARM)
        movedFromEventAlarm = savedInstanceState.getBoolean(KEY_MOVE_TO_NOTIFICATION_FROM_EVENT_ALARM)
        movedFromMidnightAlarm = savedInstanceState.getBoolean(KEY_MOVE_TO_NOTIFICATION_FROM_MIDNIGHT_ALARM)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 0 is the one used by the delete-download row when it asks for storage
        // permissions.
        if (requestCode == 0) {
            // 권한이 거부되면 앱 설정 화면으로 유도한다.
            if (PermissionUtils.isPermissionDenied(this, grantResults, permissions)) {
                val message = getString(R.string.cndialog_msgbox_load_download_list_permission_setting)
                val cancelText = ResourceUtils.getString(this, R.string.common_cancel)
                val okText = ResourceUtils.getString(this, R.string.mysetting_msgboxrequestpermissionright)
                // Offers to open this app's system settings page, where the user can grant the
                // denied permission by hand.
                showConfirmDialog(
                    -1,
                    1,
                    desc = message,
                    cancelText = cancelText,
                    okText = okText,
                    cancelable = true,
                    onOk = {
                        AppUtils.openAppSettings(applicationContext)
                    }
                )
                // Stops here so the delete confirmation is not shown after a denial.
                return
            }
            // Once granted, the original delete flow resumes, still behind the login check.
            if (ensureLoggedIn()) {
                confirmDeleteAllDownloads()
            }
        }
    }

    // ── Public Functions ──

    /**
     * 로그인 상태가 아니면 로그인을 요청한다.
     *
     * @return 로그인 상태면 true
     */
    private fun ensureLoggedIn(): Boolean {
        // Returns false after asking for login, so callers only need to abort; they never continue
        // with the action in the same call.
        if (!checkIsLoginUseCase.isLoggedIn()) {
            requestLogin()
            return false
        }
        return true
    }

    private fun launchStateCollectors() {
        // collectLatest drops rendering of an older state when a newer one arrives, and CREATED
        // keeps the collector alive until the activity is destroyed.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.downloadStateFlow.collectLatest { renderDownloadState(it) }
                }
            }
        }
        // This block re-runs on the first start and on every return to STARTED, including returns
        // from system settings.
        lifecycleScope.launch {
            // 알림 권한 설정·앱 설정에 다녀온 뒤 복귀하면 현재 상태를 재반영한다.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Order matters: refreshNotificationState writes the four service push keys
                    // from the OS permission, and syncPushSettings then reads those same keys.
                    refreshNotificationState()
                    syncPushSettings()
                }
            }
        }
    }

    /**
     * Loading and Error leave the views as they are. Enabled re-enables the service switch and
     * re-reads the OS state. Playing with count 2 shows the formatted count string, and count 0
     * clears the text.
     */
    private fun renderDownloadState(state: DownloadState) {
        when (state) {
            is DownloadState.Loading, is DownloadState.Error -> Unit
            is DownloadState.Enabled -> {
                binding.pushSwitch.isEnabled = true
                refreshNotificationState()
            }

            is DownloadState.Disabled -> binding.pushSwitch.isEnabled = false
            is DownloadState.Playing -> binding.playingDeviceCount.text =
                if (state.count > 0) {
                    getString(R.string.my_setting_category_service_setting_item_playing_device_count, state.count)
                } else {
                    ""
                }
        }
    }

    // ── 계정 및 보안 > 성인인증 ──

    /**
     * 성인 인증이 완료된 상태면 만료일(인증일 + 1년)을 표시한다.
     */
    private fun refreshAdultAuthStatus() {
        // Only acts when logged in, REALNAME_CONFIRM is "Y" and ADULT_CONFIRM is non-empty;
        // otherwise the row keeps the click listener set in initViews.
        if (checkIsLoginUseCase.isLoggedIn() &&
            preference.getString("REALNAME_CONFIRM") == "Y" &&
            StringHelper.isEmpty(preference.getString("ADULT_CONFIRM")).not()
        ) {
            val adultAuthTime = preference.getString("ADULT_CONFIRM")
            if (adultAuthTime.isNotEmpty()) {
                // "yyyy.MM.dd" 형식의 성인 인증 만료일로 표시
                runCatching { SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).parse(adultAuthTime) }
                    .onSuccess { authDate ->
                        authDate?.let {
                            // The stored stamp is parsed as yyyyMMddHHmmss and moved forward one
                            // calendar year. For example, a stamp for day D of month M in year Y
                            // is shown as (Y+1).M.D. A parse failure throws inside runCatching and
                            // is logged.
                            val expireDateCal = Calendar.getInstance().apply { time = it }.apply {
                                add(Calendar.YEAR, 1)
                            }
                            val expireDateStr = SimpleDateFormat(
                                "yyyy.MM.dd",
                                Locale.KOREA
                            ).format(expireDateCal.time)
                            binding.adultAuthStatus.text =
                                getString(R.string.setting_adult_auth_completed, expireDateStr)
                            // Removing the listener and chevron makes the row read-only, so a
                            // finished authentication cannot be opened again.
                            binding.adultAuthRow.setOnClickListener(null)
                            binding.adultAuthChevron.visibility = View.GONE
                        }
                    }.onFailure { TvingLog.e(it.message) }
            }
        }
    }

    // ── 기타 > 업데이트 ──

    /**
     * 업데이트 페이지로 이동.
     */
    private fun openUpdateUrl() {
        // The cast sits inside runCatching, so a missing or non-String config value is logged
        // instead of crashing; an empty URL does nothing.
        runCatching { CNApplication.getConfig(ConfigKey.UPDATE_URL) as String }
            .onSuccess { url ->
                if (url.isNotEmpty()) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }.onFailure { TvingLog.e(it.message) }
    }

    // ── 푸시 설정 ──

    /**
     * 저장된 푸시 설정을 로그로 남기고 이벤트 수집기에 전달한다.
     */
    private fun applyPushSettings() {
        // Reads the four service push keys plus the event key and the midnight key.
        val fanVod = preference.getBoolean("PREF_FAN_VOD", false)
        val fanLive = preference.getBoolean("PREF_FAN_LIVE", false)
        val program = preference.getBoolean("PREF_PROGRAM", false)
        val live = preference.getBoolean("PREF_TVING_LIVE", false)
        val event = preference.getBoolean("PREF_EVENT", false)
        // The midnight flag comes from PREF_MOBILE_NETWORK_NOTICE, the same key
        // mobileNetworkSwitch writes in onCheckedChanged.
        val midnightAlarm = preference.getBoolean("PREF_MOBILE_NETWORK_NOTICE", false)

        // The four service keys fold into one flag: if any of them is true, service push counts as
        // on.
        val isAnyOn = fanVod || fanLive || program || live
        // The logged value joins three formatted parts in fixed order: combined service flag,
        // event, midnight.
        PushLogger.log(this, "push_aos_yn", YesNo.format(isAnyOn) + YesNo.format(event) + YesNo.format(midnightAlarm))

        val pushSettings = PushSettings(
            fan = isAnyOn,
            event = event,
            midnightAlarm = midnightAlarm
        )
        // The same three values that were logged are also sent to the event collector.
        eventCollector.updatePush(pushSettings)
    }

    // ── Private Functions ──

    private fun initViews() {
        binding.backButton.setOnClickListener { finish() }

        // 계정 보안
        binding.composeView.setContent {
            // The account-security category is drawn with Compose and holds a single
            // login-device-list item.
            SettingsCategory(
                title = getString(R.string.my_setting_category_account_security_setting),
                items = listOf<@Composable () -> Unit>(
                    {
                        SettingsItem(
                            label = getString(R.string.my_setting_category_account_security_setting_item_login_device_list),
                            chevron = true,
                            onClick = { handleLoginEvent(MySettingEvent.Login.OpenDeviceList) }
                        )
                    }
                )
            )
        }
        binding.adultAuthRow.setOnClickListener { openAdultAuth() }

        // 서비스 설정
        binding.downloadWifiRow.setOnClickListener {
            // A row tap flips the switch by hand and passes the new value on. The switch's checked
            // listener also fires, but onCheckedChanged has no branch for this switch's id, so
            // only onDownloadWifiChanged acts.
            binding.downloadWifiSwitch.isChecked = binding.downloadWifiSwitch.isChecked.not()
            val wifiOnly = binding.downloadWifiSwitch.isChecked
            onDownloadWifiChanged(wifiOnly, binding.downloadWifiSwitch)
        }
        binding.downloadQualityRow.setOnClickListener {
            handleLoginEvent(MySettingEvent.DownloadQuality.Open)
        }
        binding.deviceListRow.setOnClickListener {
            if (ensureLoggedIn()) {
                // Launched through deviceLauncher so the returned playing-device count reaches
                // handleDeviceResult.
                deviceLauncher.launch(
                    this,
                    MySettingDeviceActivity::class.java,
                    listOf(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
            }
        }

        // 기타
        binding.updateButton.setOnClickListener { openUpdateUrl() }
        binding.deleteDownloadRow.setOnClickListener {
            // Android 11 미만은 저장소 권한이 필요하다.
            val permissions = if (Build.VERSION.SDK_INT < 30) {
                arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
            } else {
                arrayOf<String>()
            }
            if (PermissionUtils.hasPermissions(this, *permissions)) {
                if (ensureLoggedIn()) confirmDeleteAllDownloads()
            } else {
                // The result comes back in onRequestPermissionsResult under request code 0.
                requestPermissions(permissions, 0)
            }
        }
        binding.openSourceRow.setOnClickListener { openOpenSourceLicenses() }

        // 설정 초기 값 적용
        setupDownloadWifiSwitch()
        // Despite its name, the first call configures the service push switch and its row. Each
        // setup call reads its starting value before attaching the listener, so setting the
        // initial state does not trigger a save.
        setupEventSwitch()
        setupMobileNetworkSwitch()
        setupLteWatchSwitch()
        setupMarketingSwitch()
        // Registers the Wi-Fi switch listener and then mirrors the stored Wi-Fi-only flag into it.
        collectDownloadWifi() //설정 동기화
        collectDownloadQuality() //설정 동기화

        setupAppVersion()
        // The legacy banner is always hidden on this screen.
        binding.legacyBanner.visibility = View.GONE
    }

    private fun setupAppVersion() {
        val latestVersion = CNApplication.getConfig(ConfigKey.APP_VERSION) as String
        // When an update is required, the update button and an HTML-formatted message with the
        // current and latest versions are shown. Otherwise only the "latest version" text is
        // shown.
        if (VersionUtils.isUpdateRequired(latestVersion, getAppVersionName())) {
            binding.updateButton.visibility = View.VISIBLE
            binding.latestVersionText.visibility = View.GONE
            binding.needUpdateText.visibility = View.VISIBLE
            @Suppress("DEPRECATION")
            binding.needUpdateText.text = Html.fromHtml(getString(R.string.setting_need_update_desc, getAppVersionName(), latestVersion))
        } else {
            binding.updateButton.visibility = View.GONE
            binding.latestVersionText.text = getString(R.string.setting_used_latest_version_desc, getAppVersionName())
            binding.latestVersionText.visibility = View.VISIBLE
            binding.needUpdateText.visibility = View.GONE
        }
    }

    /**
     * A null versionName becomes an empty string. An exception is logged and yields "0".
     */
    private fun getAppVersionName() = runCatching {
        packageManager.getPackageInfo(packageName, 0).versionName ?: ""
    }.onFailure { TvingLog.e(it.message) }.getOrDefault("0")

    private fun setupLteWatchSwitch() {
        binding.lteWatchSwitch.apply {
            // LTE watching defaults to allowed when no value is stored; the other notification
            // switches default to off.
            isChecked = preference.getBoolean("PREF_LTE_WATCH", true)
            setOnCheckedChangeListener(this@MySettingActivity)
        }
    }

    private fun setupEventSwitch() {
        binding.eventSwitch.apply {
            isChecked = preference.getBoolean("PREF_EVENT", false)
            setOnCheckedChangeListener(this@MySettingActivity)
        }
        // With the switch off, the tap opens the "go to notification settings" dialog only when OS
        // notifications and the service switch are both off; otherwise it just turns the switch
        // on. With the switch on, the tap turns it off.
        binding.eventAlarmRow.setOnClickListener {
            when {
                // 이벤트 알림이 꺼진 상태에서 탭
                binding.eventSwitch.isChecked.not() -> {
                    // OS 알림과 서비스 알림이 모두 꺼져 있으면 알림 설정 이동 팝업
                    if (NotificationManagerCompat.from(this).areNotificationsEnabled().not() &&
                        binding.pushSwitch.isChecked.not()
                    ) {
                        // On OK the event flag is set before leaving, so the return from settings
                        // turns this switch on and shows the result dialog.
                        showConfirmDialog(
                            80,
                            3,
                            title = getString(R.string.notification_permission_setting_title_on),
                            desc = getString(R.string.notification_permission_setting_desc),
                            cancelText = getString(R.string.scaleup_common_cancel),
                            okText = getString(R.string.scaleup_common_ok),
                            cancelable = false,
                            onOk = {
                                movedFromEventAlarm = true
                                openNotificationSettings()
                            }
                        )
                    } else {
                        binding.eventSwitch.isChecked = true
                    }
                }

                // 이벤트 알림이 켜진 상태에서 탭
                binding.eventSwitch.isChecked ->
                    binding.eventSwitch.isChecked = false
            }
        }
    }

    /**
     * Same pattern as the event row, but driven by the midnight flag.
     */
    private fun setupMobileNetworkSwitch() {
        binding.mobileNetworkSwitch.apply {
            isChecked = preference.getBoolean("PREF_MOBILE_NETWORK_NOTICE", false)
            setOnCheckedChangeListener(this@MySettingActivity)
        }
        binding.mobileNetworkRow.setOnClickListener {
            when {
                // 꺼진 상태에서 탭했는데 OS 알림과 서비스 알림이 모두 꺼져 있으면 알림 설정 이동 팝업
                binding.mobileNetworkSwitch.isChecked.not() && NotificationManagerCompat.from(this@MySettingActivity).areNotificationsEnabled().not() && binding.pushSwitch.isChecked.not() -> {
                    showConfirmDialog(
                        80,
                        3,
                        title = getString(R.string.notification_permission_setting_title_on),
                        desc = getString(R.string.notification_permission_setting_desc),
                        cancelText = getString(R.string.scaleup_common_cancel),
                        okText = getString(R.string.scaleup_common_ok),
                        cancelable = false,
                        onOk = {
                            movedFromMidnightAlarm = true
                            openNotificationSettings()
                        }
                    )
                }

                !binding.mobileNetworkSwitch.isChecked ->
                    binding.mobileNetworkSwitch.isChecked = true

                binding.mobileNetworkSwitch.isChecked ->
                    binding.mobileNetworkSwitch.isChecked = false
            }
        }
    }

    private fun setupMarketingSwitch() {
        // Keeps the switch in step with the view model's marketing-agreement flow until the
        // activity is destroyed.
        lifecycleScope.launch {
            viewModel.marketingAgreeFlow.collectLatest { agree ->
                binding.marketingSwitch.isChecked = agree
            }
        }
        // A click listener runs after the switch has already toggled, so isChecked here is the new
        // value the user picked.
        binding.marketingSwitch.setOnClickListener {
            val agree = binding.marketingSwitch.isChecked
            viewModel.updateMarketing(agree)
            sendEvent.send(
                SettingEvents.Event.Marketing(agree)
            )
        }
    }

    /**
     * Maps each of the two quality values to its label; the when has no else, so a new enum value
     * would need a new label here.
     */
    private fun collectDownloadQuality() {
        launchScoped {
            downloadSettings.downloadQualityFlow().collect { quality ->
                val label = when (quality) {
                    DownloadQuality.Standard -> getString(R.string.setting_download_quality_standard)
                    DownloadQuality.High -> getString(R.string.setting_download_quality_high)
                }
                binding.downloadQualityValue.text = label
            }
        }
    }
    private fun collectDownloadWifi() {
        binding.downloadWifiSwitch.setOnCheckedChangeListener(this@MySettingActivity)
        launchScoped {
            // Keeps the switch in step with stored changes, including ones saved by the
            // confirmation dialog.
            downloadSettings.downloadWifiOnlyFlow().collect { isWifiOnly ->
                binding.downloadWifiSwitch.isChecked = isWifiOnly
            }
        }
    }

    private fun setupDownloadWifiSwitch() {
        binding.pushSwitch.apply {
            // The starting state is on when any of the four service push keys is true.
            isChecked = isAnyPushEnabled()
            setOnCheckedChangeListener(this@MySettingActivity)
        }
        binding.serviceAlarmRow.setOnClickListener {
            // Four cases: on with OS allowed opens a dialog to turn off in system settings. On
            // with OS blocked just turns the switch off. Off with OS blocked opens a dialog to
            // turn on in system settings. Off with OS allowed just turns the switch on.
            when {
                // 서비스 알림이 켜져 있고 OS 알림도 허용된 상태: 알림 끄기 안내 후 알림 설정으로 이동
                binding.pushSwitch.isChecked && NotificationManagerCompat.from(this@MySettingActivity).areNotificationsEnabled() -> {
                    showConfirmDialog(
                        80,
                        3,
                        title = getString(R.string.notification_permission_setting_title_off),
                        desc = getString(R.string.notification_permission_setting_desc),
                        cancelText = getString(R.string.scaleup_common_cancel),
                        okText = getString(R.string.scaleup_common_ok),
                        cancelable = false,
                        onOk = {
                            movedFromServiceAlarm = true
                            openNotificationSettings()
                        }
                    )
                }

                // Reached only when the switch is on but OS notifications are already blocked, so
                // no trip to system settings is needed.
                binding.pushSwitch.isChecked ->
                    binding.pushSwitch.isChecked = false

                // 서비스 알림이 꺼져 있고 OS 알림도 꺼진 상태: 알림 켜기 안내 후 알림 설정으로 이동
                !binding.pushSwitch.isChecked && NotificationManagerCompat.from(this@MySettingActivity).areNotificationsEnabled().not() -> {
                    showConfirmDialog(
                        80,
                        3,
                        title = getString(R.string.notification_permission_setting_title_on),
                        desc = getString(R.string.notification_permission_setting_desc),
                        cancelText = getString(R.string.scaleup_common_cancel),
                        okText = getString(R.string.scaleup_common_ok),
                        cancelable = false,
                        onOk = {
                            movedFromServiceAlarm = true
                            openNotificationSettings()
                        }
                    )
                }

                !binding.pushSwitch.isChecked ->
                    binding.pushSwitch.isChecked = true
            }
        }
    }

    /**
     * 서비스 알림 Push 저장 항목 중 하나라도 허용이면 알림 스위치를 켜진 상태로 표시한다.
     */
    private fun isAnyPushEnabled(): Boolean {
        // Reads the same four keys that refreshNotificationState overwrites with the OS permission
        // state.
        val fanVod = preference.getBoolean("PREF_FAN_VOD", false)
        val fanLive = preference.getBoolean("PREF_FAN_LIVE", false)
        val program = preference.getBoolean("PREF_PROGRAM", false)
        val live = preference.getBoolean("PREF_TVING_LIVE", false)
        return fanVod || fanLive || program || live
    }

    // ── Events ──

    /**
     * 전체 다운로드 삭제 확인 팝업.
     */
    private fun confirmDeleteAllDownloads() {
        // Deletion starts only on confirm. Each emitted result goes to onDownloadResultCollected,
        // and the collection is cancelled with the activity's lifecycle.
        TvingDialog.create(
            message = getString(R.string.setting_download_delete_all_confirm_msg),
            onCancel = { },
            onConfirm = {
                lifecycleScope.launch {
                    downloader.deleteAll().collect(::onDownloadResultCollected)
                }
            }
        ).show(supportFragmentManager)
    }

    /**
     * 알림 설정 화면으로 이동한 진입점 플래그.
     */
    private var movedFromServiceAlarm = false
    /**
     * Each flag is set right before opening system notification settings from its row.
     * refreshNotificationState clears all three after applying them.
     */
    private var movedFromEventAlarm = false
    private var movedFromMidnightAlarm = false

    /**
     * 스위치 상태 변경 처리.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Every branch announces "on" or "off" for accessibility; the ones that persist a value
        // also send events.
        when (buttonView.id) {
            binding.pushSwitch.id -> {
                val descriptionResId = if (isChecked) R.string.setting_state_on else R.string.setting_state_off
                buttonView.announceForAccessibility(getString(descriptionResId))
                refreshNotificationState()
                // sendNotificationSettings reads all three switches, so it reports the event and
                // midnight states along with this one.
                sendNotificationSettings()
            }

            binding.eventSwitch.id -> {
                val descriptionResId = if (isChecked) R.string.setting_state_on else R.string.setting_state_off
                buttonView.announceForAccessibility(getString(descriptionResId))
                // 이벤트 저장 + 이벤트 전송
                preference.put("PREF_EVENT", isChecked)
                // The result dialog appears on a direct touch or after returning from the event
                // row. It also appears after a service-row trip turned the switch off. Example:
                // the user enables OS notifications from the event row, the refresh sets this
                // switch true while the flag is still set, and the accept dialog appears.
                if (buttonView.isPressed || movedFromEventAlarm || (movedFromServiceAlarm && isChecked.not())) {
                    showEventNotificationDialog(binding.eventSwitch.isChecked)
                }
                // Only a direct touch refreshes and re-logs push settings; changes made by code
                // skip this.
                if (buttonView.isPressed) {
                    syncPushSettings()
                }
                sendNotificationSettings()
            }

            binding.mobileNetworkSwitch.id -> {
                val descriptionResId = if (isChecked) R.string.setting_state_on else R.string.setting_state_off
                buttonView.announceForAccessibility(getString(descriptionResId))
                // 밤 시간 알림 저장 + 이벤트 전송
                if (buttonView.isPressed || movedFromMidnightAlarm || (movedFromServiceAlarm && isChecked.not())) {
                    // Uses the same trigger rule as the event switch, but the dialog is shown
                    // before the value is saved.
                    showMidnightAlarmDialog(isChecked)
                }
                preference.put("PREF_MOBILE_NETWORK_NOTICE", isChecked)
                if (buttonView.isPressed) {
                    syncPushSettings()
                }
                sendNotificationSettings()
            }

            binding.lteWatchSwitch.id -> {
                val descriptionResId = if (isChecked) R.string.setting_state_on else R.string.setting_state_off
                buttonView.announceForAccessibility(getString(descriptionResId))
                // LTE 시청 허용 저장 + 이벤트 전송
                preference.put("PREF_LTE_WATCH", isChecked)
                // The LTE choice is reported as its own event, not as part of the push settings.
                sendEvent.send(
                    SettingEvents.Event.LteWatch(isChecked)
                )
            }

            binding.marketingSwitch.id -> {
                val descriptionResId = if (isChecked) R.string.setting_state_on else R.string.setting_state_off
                // This branch only announces the change; saving and reporting happen in the
                // marketing click listener.
                buttonView.announceForAccessibility(getString(descriptionResId))
            }
        }
    }


    /**
     * 푸시 설정을 새로 반영하고 로그와 이벤트 수집기에 전달한다.
     */
    private fun syncPushSettings() {
        // The view model refreshes first, then the stored push keys are logged and forwarded.
        viewModel.refresh()
        applyPushSettings()
    }

    private fun sendNotificationSettings() {
        // Built from the switches' current states, not from preferences, so it reflects changes
        // made moments earlier in the same callback.
        val pushSettings = PushSettings(
            fan = binding.pushSwitch.isChecked,
            event = binding.eventSwitch.isChecked,
            midnightAlarm = binding.mobileNetworkSwitch.isChecked
        )
        sendEvent.send(
            SettingEvents.Event.Push(pushSettings)
        )
    }

    /**
     * OS 알림 허용 상태를 저장값과 스위치에 반영한다.
     */
    private fun refreshNotificationState() {
        // The four service keys are overwritten with the OS permission, so the service switch ends
        // up mirroring the system setting whatever was stored before.
        val isNotificationEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        preference.put("PREF_FAN_VOD", isNotificationEnabled)
        preference.put("PREF_FAN_LIVE", isNotificationEnabled)
        preference.put("PREF_PROGRAM", isNotificationEnabled)
        preference.put("PREF_TVING_LIVE", isNotificationEnabled)
        // Turning the child switches off here fires onCheckedChanged, which saves false for the
        // event and midnight keys.
        if (isNotificationEnabled.not()) {
            // OS 알림이 꺼져 있으면 하위 알림도 끈다
            binding.eventSwitch.isChecked = false
            binding.mobileNetworkSwitch.isChecked = false
        }else {
            // 이벤트 알림 / 밤 시간 알림에서 알림 설정으로 이동했다가 복귀한 경우 해당 스위치를 켠다
            if(movedFromEventAlarm) {
                binding.eventSwitch.isChecked = true
            }
            if (movedFromMidnightAlarm) {
                binding.mobileNetworkSwitch.isChecked = true
            }
        }
        // CompoundButton only calls its listener when the state actually changes, so an unchanged
        // service switch triggers no save or event.
        binding.pushSwitch.isChecked = isNotificationEnabled
        // The flags are cleared only after the switches are set, so the callbacks above still see
        // them. Whichever caller runs this first after a return consumes them.
        movedFromServiceAlarm = false
        movedFromEventAlarm = false
        movedFromMidnightAlarm = false
    }

    /**
     * Routes events by their sealed parent type to the matching handler.
     */
    private fun handleLoginEvent(event: MySettingEvent) {
        when (event) {
            is MySettingEvent.Login -> navigateToLoginDeviceList(event)
            is MySettingEvent.DownloadQuality -> handleDownloadQualityEvent(event)
        }
    }

    private fun handleDownloadQualityEvent(event: MySettingEvent.DownloadQuality) {
        when (event) {
            is MySettingEvent.DownloadQuality.Open -> start(MySettingDownloadQualityActivity::class.java)
        }
    }

    /**
     * 로그인 기기 리스트 웹뷰로 이동
     */
    private fun navigateToLoginDeviceList(event: MySettingEvent.Login) {
        when (event) {
            is MySettingEvent.Login.OpenDeviceList -> {
                // The analytics event is sent before navigation starts.
                sendEvent.send(SettingEvents.Event.LoginDeviceList)
                start(
                    TvingWebActivity::class.java,
                    extras = mapOf(
                        "KEY_WEB_VIEW_TYPE" to WebViewType.LOGIN_DEVICE_LIST,
                        "KEY_TRANSITION_ANIMATION" to TransitionAnimation(
                            AnimationType.ENTER_SLIDE_BOTTOM_TO_TOP,
                            AnimationType.EXIT_SLIDE_TOP_TO_BOTTOM
                        )
                    ),
                    extra = intent
                )
            }
        }
    }

    // ── 계정 및 보안 ──

    /**
     * 성인 인증 웹 화면으로 이동
     */
    private fun openAdultAuth() {
        // Nothing opens without login, and login has already been requested by this point.
        if (!ensureLoggedIn()) return
        // The view model builds the web URL from the user id; the title and page keys go to the
        // web activity as extras.
        val param = mapOf(
            "setURL" to viewModel.toUrl(
                WebViewUrlType.UserAuthority(
                    viewModel.userId()
                )
            ),
            "setTitle" to resources.getString(R.string.setting_adult_auth),
            "setPage" to "adultComfirm"
        )
        start(
            ScaleupWebActivity::class.java,
            flags = listOf(Intent.FLAG_ACTIVITY_CLEAR_TOP),
            extras = param
        )
    }

    private fun openNotificationSettings() {
        // Opens this app's page in the system notification settings; the return is delivered to
        // notificationSettingsLauncher.
        notificationSettingsLauncher.launch(
            this,
            extras = mapOf(Settings.EXTRA_APP_PACKAGE to packageName),
            actions = listOf(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        )
    }

    /**
     * 알림 설정에서 돌아올 때 전체 알림 스위치 상태를 다시 반영한다.
     */
    private fun onNotificationSettingsResult(it: ActivityResult) {
        // The result's content is not used; only the return matters, and the OS state is re-read.
        refreshNotificationState()
    }

    // ── 서비스 설정 ──

    /**
     * 기기 관리 화면 결과로 재생 중 기기 수를 갱신한다.
     */
    private fun handleDeviceResult(result: ActivityResult) {
        // A non-OK result or missing data is ignored. A missing extra reads as -1 and is skipped.
        // A count of 0 is shown as the formatted zero, whereas renderDownloadState clears the text
        // for 0.
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
        val count = data.getIntExtra("INTENT_EXTRA_DEVICE_COUNT", -1)
        if (count >= 0) {
            binding.playingDeviceCount.text = getString(R.string.my_setting_category_service_setting_item_playing_device_count, count)
        }
    }

    /**
     * 다운로드 삭제 결과 처리. 실패하면 오류를 표시한다.
     */
    private fun onDownloadResultCollected(resource: Resource) {
        TvingLog.d("onDownloadResultCollected() called with: resource = $resource")
        // Success results are only logged; only a failure is shown to the user.
        if (resource is Resource.Failure)
            showError(resource.exception)
    }

    /**
     * Both launchers are registered as property initializers while the activity is being
     * constructed, before it reaches STARTED, which registerForActivityResult requires.
     */
    private val deviceLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleDeviceResult(it)
        }
    private val notificationSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onNotificationSettingsResult(it)
        }

    // ── 기타 ──

    /**
     * Wi-Fi 전용 다운로드 설정 변경 처리. 켜는 경우 확인 팝업을 띄운다.
     */
    private fun onDownloadWifiChanged(isWifiOnly: Boolean, v: View) {
        // Turning on is held until the dialog decides what to store; turning off is saved right
        // away.
        if (isWifiOnly) {
            showMobileNetworkDialog(v)
        } else {
            downloadSettings.setDownloadWifiOnly(false)
            v.announceForAccessibility(getString(R.string.setting_state_off))
        }
        // The event carries the requested value even before the dialog is answered.
        sendEvent.send(
            SettingEvents.Event.DownloadWifi(isWifiOnly)
        )
    }

    private fun showMobileNetworkDialog(v: View) {
        // Skips showing a dialog on an activity that is already finishing.
        if (isFinishing) return
        // Only confirm stores Wi-Fi-only as true; cancel and dismiss both put the switch and the
        // stored value back to off.
        TvingDialog.create(
            message = getString(R.string.setting_confirm_mobile_network_download_change),
            onCancel = {
                binding.downloadWifiSwitch.isChecked = false
                downloadSettings.setDownloadWifiOnly(false)
                v.announceForAccessibility(getString(R.string.setting_state_off))
            },
            onConfirm = {
                binding.downloadWifiSwitch.isChecked = true
                downloadSettings.setDownloadWifiOnly(true)
                v.announceForAccessibility(getString(R.string.setting_state_on))
            },
            onDismiss = {
                binding.downloadWifiSwitch.isChecked = false
                downloadSettings.setDownloadWifiOnly(false)
                v.announceForAccessibility(getString(R.string.setting_state_off))
            }
        ).show(supportFragmentManager)
    }

    /**
     * 밤 시간 알림 설정 변경 결과 안내 팝업.
     */
    private fun showMidnightAlarmDialog(isOn: Boolean) {
        // The dialog text includes the current time as the moment of the change.
        val dateText = DateUtils.format(Date(), "yyyy.MM.dd HH:mm")
        val dialogContent = if (isOn) getString(R.string.setting_midnight_alarm_on_desc, dateText)  else getString(R.string.setting_midnight_alarm_off_desc, dateText)
        TvingDialog.create(
            message = dialogContent,
            onConfirm = { }
        ).show(supportFragmentManager)
    }

    /**
     * 이벤트 알림 수신 동의/거부 결과 안내 팝업.
     */
    private fun showEventNotificationDialog(isAccept: Boolean) {
        val title = if (isAccept) {
            getString(R.string.setting_event_notification_accept_title)
        } else {
            getString(R.string.setting_event_notification_reject_title)
        }
        // The current time is formatted here with SimpleDateFormat and the default locale, unlike
        // the midnight dialog, which uses DateUtils.
        val message = getString(
            R.string.event_notification_result_time,
            SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date())
        )
        // Not cancelable, so the user must press confirm to close it.
        TvingDialog.createWithData(
            data = TvingDialogData(
                title = TvingDialogData.Title(title),
                message = message,
                confirmButton = TvingDialogData.ButtonAction.confirm(getString(R.string.common_confirm))
            ),
            cancelable = false
        ).show(supportFragmentManager)
    }

    /**
     * 오픈소스 라이브러리 라이센스 화면으로 이동.
     */
    private fun openOpenSourceLicenses() {
        start(OpenSourceActivity::class.java)
    }

    /**
     * Bundle keys for the three entry-point flags, used only in onSaveInstanceState and
     * onRestoreInstanceState.
     */
    companion object {
        // 알림 설정 이동 플래그 저장 키
        private const val KEY_MOVE_TO_NOTIFICATION_FROM_SERVICE_ALARM = "moveToNotificationSettingFromServiceAlarm"
        private const val KEY_MOVE_TO_NOTIFICATION_FROM_EVENT_ALARM = "moveToNotificationSettingFromEventAlarm"
        private const val KEY_MOVE_TO_NOTIFICATION_FROM_MIDNIGHT_ALARM = "moveToNotificationSettingFromMidnightAlarm"
    }
}
