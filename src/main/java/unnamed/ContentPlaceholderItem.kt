/*
 * Supplies one loading placeholder row for a lazy list: a full-width, 72 dp tall box in
 * translucent white. The row is reached through ComposeFunction4's untyped invoke.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A loading placeholder row of a content list (SwitchFunction1 28 lays out five while the [state] loads). */
class ContentPlaceholderItem(private val state: ContentState, private val kind: Int) : ComposeFunction4 {
    private val body: @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit = { _ ->
        androidx.compose.foundation.layout.Box(
            Modifier.fillMaxWidth().height(72.dp).background(Color(0x1FFFFFFF))
        )
    }

    /**
     * At run time the composable lambda takes four arguments: the item scope, the index, the
     * composer and the change flags. That is why invoke casts it to Function4 and forwards all
     * four arguments unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        (body as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, p4)
}
