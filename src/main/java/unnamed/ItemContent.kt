package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** A row of LambdaDispatcher 9's list: the item's text; a tap hands (item, index) to [onItem] and tells [controller]. */
class ItemContent(
    private val items: List<*>,
    private val controller: ItemController,
    private val onItem: (Any?, Any?) -> Any?,
    private val kind: Int,
) : ComposeFunction4 {
    private val body: @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit = { index ->
        val item = items[index]
        androidx.compose.material3.Text(
            text = item.toString(),
            modifier = Modifier.clickable {
                controller.changes.tryEmit(Unit)
                onItem(item, index)
            },
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        (body as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, p4)
}
