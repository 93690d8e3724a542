/*
 * Renders the notification list from three view model flows: uiState supplies the category tabs,
 * notifications supplies the rows, and uiAction supplies the loading flag. Taps only go out
 * through onEvent, so selection and paging state stay in the view model, and this screen redraws
 * when the flows emit. Paging is started from here by watching the scroll position.
 */
package com.ralromex.account.my.notification

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import unnamed.CategoryBase
import unnamed.ContentUri
import unnamed.Navigator2
import unnamed.NotificationEvent
import unnamed.NotificationListViewModel
import unnamed.NotificationsLoading
import unnamed.ScreenStateProvider
import unnamed.ShowNotificationsAction
import unnamed.WindowInsetsStateProvider

/**
 * The notification list: the categories, the clicked one in bold, the clicked category's loaded
 * notifications, and a progress indicator while a page loads. A tap on a category or a
 * notification goes to [onEvent]; scrolling the list to its end loads the next page.
 */
@Composable
fun MyNotificationRoute(
    viewModel: NotificationListViewModel,
    windowInsetsStateProvider: WindowInsetsStateProvider,
    screenStateProvider: ScreenStateProvider,
    settingsStore: Navigator2,
    onEvent: (NotificationEvent) -> Unit,
) {
    val shown by viewModel.uiState.collectAsState()
    val loading by viewModel.uiAction.collectAsState()
    val notifications by viewModel.notifications.collectAsState()
    val scrollState = rememberScrollState()
    LaunchedEffect(scrollState) {
        // This loads the next page once the list reaches its end and the content is taller than
        // the view. With maxValue 800, offset 800 loads and offset 799 does not; maxValue 0, where
        // everything fits, never loads. snapshotFlow skips repeated equal pairs.
        snapshotFlow { scrollState.value to scrollState.maxValue }
            .collect { (offset, end) -> if (end in 1..offset) viewModel.loadNextPage() }
    }
    Column(Modifier.fillMaxSize()) {
        // Any other uiState gives no categories, so the tab row is empty.
        val categories = (shown as? ShowNotificationsAction)?.state?.categories.orEmpty()
        Row {
            categories.forEach {
                // The cast throws if a category is not a CategoryBase.
                Text(
                    stringResource((it.category as CategoryBase).titleRes),
                    Modifier.clickable { onEvent(NotificationEvent.SelectEvent(it.category)) }.padding(16.dp),
                    fontWeight = if (it.isClicked) FontWeight.Bold else FontWeight.Normal
                )
            }
        }
        // weight(1f) gives the list the height left after the tabs, so it scrolls by itself and
        // the spinner sits below it.
        Column(Modifier.weight(1f).verticalScroll(scrollState)) {
            notifications.forEach {
                Column(Modifier.clickable { onEvent(ContentUri(it.linkUrl)) }.padding(16.dp)) {
                    // Below the bold title, the non-empty parts are joined with single spaces: an
                    // empty channel, subtitle "Ep 3" and description "9 pm" give "Ep 3 9 pm".
                    Text(it.title, fontWeight = FontWeight.Bold)
                    // A reservation names its channel and airing; a notification has its text.
                    Text(listOf(it.channelName, it.subTitle, it.description).filter { text -> text.isNotEmpty() }.joinToString(" "))
                }
            }
        }
        // The spinner is drawn under the list, not over it.
        if (loading == NotificationsLoading) CircularProgressIndicator(Modifier.padding(16.dp))
    }
}
