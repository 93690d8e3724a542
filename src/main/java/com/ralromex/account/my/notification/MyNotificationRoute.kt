package com.ralromex.account.my.notification

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import unnamed.Navigator2
import unnamed.NotificationListViewModel
import unnamed.NotificationsLoading
import unnamed.ScreenStateProvider
import unnamed.ShowNotificationsAction
import unnamed.WindowInsetsStateProvider

/**
 * The notification list: the categories, the clicked one in bold, the loaded notifications, and a
 * progress indicator while a page loads.
 */
@Composable
fun MyNotificationRoute(
    viewModel: NotificationListViewModel,
    windowInsetsStateProvider: WindowInsetsStateProvider,
    screenStateProvider: ScreenStateProvider,
    settingsStore: Navigator2,
) {
    val shown by viewModel.uiState.collectAsState()
    val loading by viewModel.uiAction.collectAsState()
    val notifications by viewModel.notifications.collectAsState()
    Column(Modifier.fillMaxSize()) {
        val categories = (shown as? ShowNotificationsAction)?.state?.categories.orEmpty()
        Row {
            categories.forEach {
                Text(
                    it.category.toString(),
                    Modifier.padding(16.dp),
                    fontWeight = if (it.isClicked) FontWeight.Bold else FontWeight.Normal
                )
            }
        }
        notifications.forEach {
            Column(Modifier.padding(16.dp)) {
                Text(it.title.orEmpty(), fontWeight = FontWeight.Bold)
                Text(it.subTitle.orEmpty())
            }
        }
        if (loading == NotificationsLoading) CircularProgressIndicator(Modifier.padding(16.dp))
    }
}
