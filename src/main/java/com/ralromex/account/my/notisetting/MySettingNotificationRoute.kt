/*
 * Draws the notification settings rows and maps each row tap to a view model call. Rows come from
 * uiState's two groups, in order. Each row and its switch call the same onClick, which reads the
 * checked state the row shows and asks for the opposite, so the screen keeps no toggle state of
 * its own.
 */
package com.ralromex.account.my.notisetting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import unnamed.ConsentClickEvent
import unnamed.EventClickEvent
import unnamed.MidnightClickEvent
import unnamed.MyBaseListItem
import unnamed.MyNotificationSettingsViewModel
import unnamed.Navigator2
import unnamed.ScreenStateProvider
import unnamed.ServiceClickEvent
import unnamed.ToggleBehavior
import unnamed.WindowInsetsStateProvider

/**
 * The notification settings list: the three notification toggles, then the link to the promotion
 * consent page. A toggle asks the view model for the opposite of what it shows.
 */
@Composable
fun MySettingNotificationRoute(
    viewModel: MyNotificationSettingsViewModel,
    windowInsetsStateProvider: WindowInsetsStateProvider,
    screenStateProvider: ScreenStateProvider,
    settingsStore: Navigator2,
) {
    val context = LocalContext.current
    val state by viewModel.uiState.collectAsState()
    val onClick: (MyBaseListItem) -> Unit = { item ->
        val checked = (item.itemBehavior as? ToggleBehavior)?.isChecked ?: false
        when (item.clickEvent) {
            is ServiceClickEvent -> viewModel.setServiceNotification(!checked)
            is EventClickEvent -> viewModel.setEventNotification(!checked)
            is MidnightClickEvent -> viewModel.setMidnightNotification(!checked)
            // The consent row opens through Navigator2.openWebActivity with this composable's
            // context; events not matched here do nothing.
            ConsentClickEvent -> Navigator2.openWebActivity(context)
        }
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        (state.group1 + state.group2).forEach { SettingItem(it, onClick) }
    }
}

@Composable
private fun SettingItem(item: MyBaseListItem, onClick: (MyBaseListItem) -> Unit) {
    // The switch's onCheckedChange ignores its new value and calls onClick like the row does, so
    // both paths flip from the shown state.
    Row(Modifier.fillMaxWidth().clickable { onClick(item) }.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(stringResource(item.titleResId))
            // The subtitle line appears only when subTitleResId is not null.
            item.subTitleResId?.let { Text(stringResource(it)) }
        }
        val toggle = item.itemBehavior as? ToggleBehavior
        if (toggle != null) Switch(checked = toggle.isChecked, onCheckedChange = { onClick(item) })
    }
}
