/*
 * Defines the live list's composables, each emitted through composeBody under its own fixed group
 * key. The playing mark is a red 16 dp square drawn on the caller's modifier. The list screen
 * stacks its slots in a single column and then shows either a centered spinner or a lazy list of
 * the items.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The live list's views. */
object StatusViews {
    /** The card's playing mark. */
    @JvmStatic fun PlayingIndicator(modifier: Modifier?, composer: Composer, changed: Int) =
        composeBody(1830046952, composer, changed) { Box((modifier ?: Modifier).size(16.dp).background(Color.Red)) }

    /** The list screen: its header, filters and items (or a loading mark), and its footer. */
    @JvmStatic fun ListScaffold(
        modifier: Modifier?, loading: Boolean, items: List<*>, header: ComposableLambda, onBack: Function0<Unit>, title: Any?, actions: Any?,
        emptyContent: Any?, filters: ComposableLambda, itemContent: Any?, footer: ComposableLambda, stickyHeader: Boolean,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composeBody(-190532053, composer, changed) {
        // A null modifier makes the column fill the screen, while a null modifier for the playing
        // mark falls back to a bare Modifier instead.
        Column(modifier ?: Modifier.fillMaxSize()) {
            header.invoke(currentComposer, 0)
            filters.invoke(currentComposer, 0)
            footer.invoke(currentComposer, 0)
            // Header, filters and footer are always drawn first, each with changed 0; only the
            // area below them switches between spinner and list.
            if (loading) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            } else {
                LazyColumn { items(items) { Text(it.toString()) } }
            }
        }
    }
}
