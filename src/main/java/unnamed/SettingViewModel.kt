/*
 * Builds the settings list as grouped rows in a MutableStateFlow, first filled from the download
 * settings' current values. Turning the Wi-Fi toggle writes to downloadSettings and then swaps
 * that row's ToggleBehavior. A collector started in init keeps the quality row's subtitle in step
 * with downloadQuality. Both updates find their row by its clickEvent, so each of those events
 * must stay on one row only. Every change copies the groups into new persistent lists, and the
 * flow gets a new SettingGroups value.
 */
package unnamed

import com.ralromex.core.domain.config.type.WebViewUrlType
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import net.cj.cjhv.gs.tving.R
import unnamed.MyBaseListItem.Companion.withItemBehavior

/**
 * The settings list (My > Settings): the download settings, the links to the notification and
 * playing-device screens, account security and the app information. The Wi-Fi-only toggle and
 * the download quality are read from and written to [downloadSettings].
 */
class SettingViewModel(
    private val downloadSettings: DownloadSettings,
    @JvmField val urlProvider: GetWebViewUrlUseCase,
    /** The app's version, shown on the version row (SuspendBlock2 kind 16). */
    @JvmField val versionSource: AppVersionSource? = null,
) : BaseViewModel() {

    /** What a row asks for when it is tapped; the screen handles the navigation ones. */
    sealed interface SettingClickEvent : BaseCallbackMarker {
        /**
         * ChangeWifi and OpenQuality are also the keys that updateWifiOnly and the init collector
         * use to find their rows.
         */
        data object ChangeWifi : SettingClickEvent
        data object OpenQuality : SettingClickEvent
        data object OpenNotification : SettingClickEvent
        data object OpenDevice : SettingClickEvent
        data object OpenLoginDeviceList : SettingClickEvent
        data object OpenPrivacy : SettingClickEvent
        data object OpenOpenSource : SettingClickEvent
        data object OpenAbout : SettingClickEvent
    }

    /**
     * Filled at once from the settings' current values, so the first state is already complete;
     * specialGroup starts empty.
     */
    val groupsState = MutableStateFlow(
        SettingGroups(
            downloadGroup = persistentListOf(
                MyBaseListItem(
                    titleResId = R.string.my_setting_item_wifi_only_download,
                    itemBehavior = ToggleBehavior(isChecked = downloadSettings.useOnlyWifi.value),
                    clickEvent = SettingClickEvent.ChangeWifi,
                ),
                MyBaseListItem(
                    titleResId = R.string.setting_download_quality,
                    subTitleResId = qualityDetail(downloadSettings.downloadQuality.value),
                    itemBehavior = LinkBehavior(),
                    clickEvent = SettingClickEvent.OpenQuality,
                ),
            ),
            serviceGroup = persistentListOf(
                MyBaseListItem(
                    titleResId = R.string.my_setting_item_notification,
                    itemBehavior = LinkBehavior(),
                    clickEvent = SettingClickEvent.OpenNotification,
                ),
                MyBaseListItem(
                    titleResId = R.string.my_setting_category_service_setting_item_playing_device,
                    itemBehavior = LinkBehavior(),
                    clickEvent = SettingClickEvent.OpenDevice,
                ),
            ),
            accountGroup = persistentListOf(
                MyBaseListItem(
                    titleResId = R.string.my_setting_category_account_security_setting_item_login_device_list,
                    itemBehavior = LinkBehavior(),
                    clickEvent = SettingClickEvent.OpenLoginDeviceList,
                ),
            ),
            infoGroup = persistentListOf(
                MyBaseListItem(
                    titleResId = R.string.my_setting_item_privacy_consent,
                    itemBehavior = LinkBehavior(),
                    clickEvent = SettingClickEvent.OpenPrivacy,
                ),
                MyBaseListItem(
                    titleResId = R.string.my_setting_item_open_source_license,
                    itemBehavior = LinkBehavior(),
                    clickEvent = SettingClickEvent.OpenOpenSource,
                ),
                MyBaseListItem(
                    titleResId = R.string.setting_info_version,
                    itemBehavior = LinkBehavior(),
                    clickEvent = SettingClickEvent.OpenAbout,
                ),
            ),
            specialGroup = persistentListOf(),
        )
    )

    /** Stores the Wi-Fi-only choice and shows it on the toggle. */
    fun updateWifiOnly(enabled: Boolean) {
        // The value is stored before the row changes, so the toggle shows a value only after the
        // store has been given it; if the store call throws, the row stays as it was.
        downloadSettings.setUseOnlyWifi(enabled)
        // update may run its lambda again if the state changes at the same time, so the lambda
        // only maps; every row except the ChangeWifi one is kept unchanged.
        groupsState.update { groups ->
            groups.copy(downloadGroup = groups.downloadGroup.map { item ->
                if (item.clickEvent == SettingClickEvent.ChangeWifi) item.withItemBehavior(ToggleBehavior(enabled)) else item
            }.toPersistentList())
        }
    }

    /** The stored download quality, shown again whenever the quality screen changes it. */
    init {
        // This init is declared below groupsState, so it runs after groupsState is set; the
        // launched collector may start at once and needs that state to exist.
        viewModelScope.launch {
            // The collector runs until viewModelScope is cancelled, and each emitted quality gives
            // the subtitle row a new string.
            downloadSettings.downloadQuality.collect { quality ->
                val detail = qualityDetail(quality)
                // The subtitle is worked out before update, so a rerun of the lambda only copies
                // rows; only the OpenQuality row's subTitleResId is replaced.
                groupsState.update { groups ->
                    groups.copy(downloadGroup = groups.downloadGroup.map { item ->
                        if (item.clickEvent == SettingClickEvent.OpenQuality) item.copy(subTitleResId = detail) else item
                    }.toPersistentList())
                }
            }
        }
    }

    /** The privacy consent page's address; empty when it can't be built. */
    fun privacyConsentUrl(): String = urlProvider.getUrl(WebViewUrlType.PrivacyConsent).toUrl()

    /**
     * The when has no else branch, so a new DownloadQuality kind needs its own branch here to get
     * a subtitle.
     */
    private fun qualityDetail(quality: DownloadQuality): Int = when (quality) {
        DefaultDownloadQuality -> R.string.my_setting_item_download_quality_selection_detail_standard
        AlternateDownloadQuality -> R.string.my_setting_item_download_quality_selection_detail_high
    }
}
