package unnamed

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList

/** The row's items with their selection callback; nothing here calls it. */
@Composable
fun TabItemsEffect(tabs: ImmutableList<Any?>, onSelect: (Int) -> Unit) {
}
