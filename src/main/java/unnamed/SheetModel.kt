package unnamed

import androidx.compose.runtime.MutableState

/** The sheet host's state: the content shown ([content] holds a SheetContent or null) and the sheet's state. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class SheetModel(
    val content: androidx.compose.runtime.MutableState<Any?>,
    val sheetState: androidx.compose.material3.SheetState,
)
