/*
 * Remembers a lazy list state that starts at initialIndex, which is read only on first creation.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable

@Composable
fun rememberTabListState(initialIndex: Int): LazyListState = rememberLazyListState(initialFirstVisibleItemIndex = initialIndex)
