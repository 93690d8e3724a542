package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.State

// The pieces the live tab row (ScrollableTabs.kt) is built from.

/** The live tab row's options: whether moving to the selected tab animates, and the row's content padding. */
class TabRowOptions(val scrollConfig: State<Boolean>, val rowConfig: State<PaddingValues>)
