/*
 * Renders one item: the wrapped content is called with the item info inside a Box that uses the
 * given modifier and default alignment.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable

internal class ItemContentLambda2 (private val content: e82) : ComposeFunction4 {
    @Composable
    override operator fun invoke(itemInfo: ItemInfo, modifier: Modifier) {
        Box(modifier, BoxAlignment.defaultAlignment) {
            content.invoke(itemInfo)
        }
    }
}
