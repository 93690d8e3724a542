package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalConfiguration

/** True when the window is of the expanded width class (840dp and wider). */
@Composable
fun isExpandedWindow(): Boolean = windowSizeOf(LocalConfiguration.current.screenWidthDp) == WindowSize.Expanded
