package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.staticCompositionLocalOf

/** Lets the screen reach the tab row's list while it is shown. */
class TabScrollHandler {
    var listState: LazyListState? = null
}

val LocalTabScrollHandler = staticCompositionLocalOf<TabScrollHandler?> { null }

/** Hands the row's list to [handler] while the row is shown. */
@Composable
fun BindTabScrollHandler(handler: TabScrollHandler?, listState: LazyListState) {
    DisposableEffect(handler, listState) {
        handler?.listState = listState
        onDispose { if (handler?.listState === listState) handler.listState = null }
    }
}
