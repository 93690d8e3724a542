package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** A row of LambdaDispatcher 16's list: the item's text in [style]; a tap hands the item to [onClick]. */
class StyledListItemContent(
    private val items: List<*>,
    private val style: ListItemStyle,
    private val onClick: (Any?) -> Any?,
) : ComposeFunction4 {
    private val body: @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit = { index ->
        val item = items[index]
        androidx.compose.material3.Text(
            text = item.toString(),
            style = style.textStyle,
            modifier = Modifier.clickable { onClick(item) },
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        (body as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, p4)
}
