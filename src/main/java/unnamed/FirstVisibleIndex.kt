package unnamed

import androidx.compose.foundation.lazy.LazyListLayoutInfo

/** The index of the first visible item (0 when none is laid out). */
fun LazyListLayoutInfo.firstVisibleIndex(): Int = visibleItemsInfo.firstOrNull()?.index ?: 0
