package unnamed

import androidx.compose.foundation.layout.fillMaxSize

/** The out-stream ad screen: its menu's board, whose VA line bands play their ads on their own video surfaces. */
@androidx.compose.runtime.Composable
fun OutStreamAdContent(fragment: OutStreamAdFragment, host: android.view.View) {
    MenuBoardContent(fragment.getViewModel(), androidx.compose.ui.Modifier.fillMaxSize())
}
