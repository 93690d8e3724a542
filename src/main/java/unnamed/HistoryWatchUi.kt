package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.cj.cjhv.gs.tving.R

/*
 * The pieces of the watch-history screen (HistoryWatchScreenKt.HistoryWatchScreen): its title bar,
 * its list, the effects it launches and the callbacks it remembers.
 */

/** The watch-history screen's title bar and the state line under it. */
object HistoryWatchUi {
    /** The side of the window insets the screen keeps clear of: the status bar's. */
    @JvmField
    val DEFAULT_INSETS: Any = WindowInsetsSides.Top

    /** Pads [modifier] clear of the status bar (the screen's [DEFAULT_INSETS]). */
    @JvmStatic
    fun applyInsets(modifier: Modifier, sides: Any?): Modifier = modifier.statusBarsPadding()

    /**
     * The title bar: on a phone a back arrow that runs [stateUpdate] (the screen's close action), then
     * the title. Under it a progress indicator while the first page loads, or, when the list could not
     * be loaded, a line that asks the view model to load it again.
     */
    @JvmStatic
    @Composable
    fun HistoryWatchContent(state: HistoryWatchUiState, isTablet: Boolean, stateUpdate: Function0<*>, onIntent: Function1<Any?, Any?>) {
        Column(Modifier.fillMaxWidth()) {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = if (isTablet) 24.dp else 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                if (!isTablet) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, modifier = Modifier.clickable { stateUpdate.invoke() })
                }
                Text(stringResource(R.string.historysection_watch))
            }
            if (state.isLoading && state.items == null) {
                Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            } else if (!state.isLoading && state.items == null) {
                Text(
                    stringResource(R.string.dialog_network_disconnected),
                    Modifier.fillMaxWidth().clickable { onIntent.invoke(WatchHistoryAction.Reload) }.padding(16.dp),
                )
            }
        }
    }
}
