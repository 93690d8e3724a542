/*
 * Draws the settings list and routes each row tap by its SettingClickEvent. Link rows start their
 * activity directly through the private open helper, adding extras for the two web pages. The
 * Wi-Fi-only toggle goes through the view model, either at once or after a confirm dialog whose
 * open flag lives here. SettingRow draws the rows and shows the app version beside the About row.
 */
package com.ralromex.account.my.setting

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralromex.account.my.device.MySettingDeviceActivity
import com.ralromex.account.my.downloadquality.MySettingDownloadQualityActivity
import com.ralromex.account.my.notisetting.MySettingNotificationActivity
import com.ralromex.web.scaleup.TvingWebActivity
import com.ralromex.web.scaleup.type.WebViewType
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.OpenSourceActivity
import unnamed.MyBaseListItem
import unnamed.SettingViewModel
import unnamed.SettingViewModel.SettingClickEvent
import unnamed.ToggleBehavior

/**
 * The settings list: a back row, then the groups of [SettingViewModel.groupsState]. A link row
 * opens its screen; turning Wi-Fi-only download on asks first, turning it off applies at once.
 */
@Composable
fun SettingsScreen(viewModel: SettingViewModel, onBackClick: () -> Unit) {
    val context = LocalContext.current
    val groups by viewModel.groupsState.collectAsState()
    // rememberSaveable keeps the dialog open across configuration changes such as rotation.
    var askWifiOnly by rememberSaveable { mutableStateOf(false) }
    // Events not listed, such as OpenAbout, fall to else and do nothing on tap.
    val onClick: (MyBaseListItem) -> Unit = { item ->
        when (item.clickEvent) {
            SettingClickEvent.ChangeWifi -> {
                val checked = (item.itemBehavior as? ToggleBehavior)?.isChecked ?: false
                // If the switch shows on, it turns off now. If it shows off, only the dialog
                // opens; the value changes when the dialog is confirmed.
                if (checked) viewModel.updateWifiOnly(false) else askWifiOnly = true
            }
            SettingClickEvent.OpenQuality -> context.open(MySettingDownloadQualityActivity::class.java)
            SettingClickEvent.OpenNotification -> context.open(MySettingNotificationActivity::class.java)
            SettingClickEvent.OpenDevice -> context.open(MySettingDeviceActivity::class.java)
            SettingClickEvent.OpenLoginDeviceList -> context.open(TvingWebActivity::class.java) {
                // The cast selects the Parcelable overload of putExtra.
                putExtra("KEY_WEB_VIEW_TYPE", WebViewType.SETTING as Parcelable)
            }
            SettingClickEvent.OpenPrivacy -> context.open(TvingWebActivity::class.java) {
                // The URL is read from the view model at tap time.
                putExtra("KEY_URL_RECEIVED_FROM_BRIDGE", viewModel.privacyConsentUrl())
            }
            SettingClickEvent.OpenOpenSource -> context.open(OpenSourceActivity::class.java)
            else -> Unit
        }
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        TextButton(onClick = onBackClick) { Text(stringResource(R.string.common_back)) }
        // Groups show in this fixed order, empty ones are dropped, and a divider goes only between
        // shown groups. With only service and info non-empty, the list is service, one divider,
        // then info.
        val shown = listOf(groups.downloadGroup, groups.serviceGroup, groups.accountGroup, groups.infoGroup, groups.specialGroup)
            .filter { it.isNotEmpty() }
        shown.forEachIndexed { index, group ->
            if (index > 0) HorizontalDivider()
            group.forEach { SettingRow(it, onClick) }
        }
    }
    if (askWifiOnly) {
        // Confirm is the only way to turn Wi-Fi-only on; back, tapping outside and close all just
        // hide the dialog.
        AlertDialog(
            onDismissRequest = { askWifiOnly = false },
            text = { Text(stringResource(R.string.my_dialog_description_wifi_only_download)) },
            confirmButton = {
                TextButton(onClick = {
                    askWifiOnly = false
                    viewModel.updateWifiOnly(true)
                }) { Text(stringResource(R.string.my_dialog_btn_wifi_only_download)) }
            },
            dismissButton = { TextButton(onClick = { askWifiOnly = false }) { Text(stringResource(R.string.common_close)) } },
        )
    }
}

@Composable
private fun SettingRow(item: MyBaseListItem, onClick: (MyBaseListItem) -> Unit) {
    Row(Modifier.fillMaxWidth().clickable { onClick(item) }.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(stringResource(item.titleResId))
            // subTitleArgs fill the string's format placeholders in order; null means no
            // arguments.
            item.subTitleResId?.let { Text(stringResource(it, *(item.subTitleArgs ?: emptyList()).toTypedArray())) }
        }
        // Only the About row shows the installed version name at its end.
        if (item.clickEvent == SettingClickEvent.OpenAbout) Text(LocalContext.current.versionName())
        val toggle = item.itemBehavior as? ToggleBehavior
        if (toggle != null) Switch(checked = toggle.isChecked, onCheckedChange = { onClick(item) })
    }
}

/**
 * extras runs on the new Intent before the activity starts; the default adds nothing.
 */
private fun Context.open(target: Class<*>, extras: Intent.() -> Unit = {}) =
    startActivity(Intent(this, target).apply(extras))

/**
 * A failed lookup or a null versionName both give an empty string.
 */
private fun Context.versionName(): String =
    runCatching { packageManager.getPackageInfo(packageName, 0).versionName }.getOrNull().orEmpty()
