// The composables and holders that more of SwitchLambda5's restart kinds re-invoke (session 24), in the
// calling form of the compiled code: an explicit Composer and change flags.
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

/** The sort order picker's label (SwitchLambda5 kind 3). */
object SortViews {
    /** Shows the name of the current [order] in [modifier]. */
    @JvmStatic
    fun sortOrder(order: SortOrder, modifier: Modifier, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Text(order.name, modifier)
        }
        composableLambdaInstance(-1873044301, true, body).invoke(composer, changed)
    }
}

/** The reaction picker under the curtain-call title (SwitchLambda5 kind 9). */
object ReactionSelector {
    /**
     * One cell per [ContentReaction], [itemSize] dp square; the [selected] one is drawn in full, the
     * others dimmed, and a tap hands the reaction to [onSelect] while [enabled].
     */
    @JvmStatic
    fun show(
        selected: ContentReaction?,
        onSelect: Function1<Any?, Unit>,
        modifier: Modifier?,
        enabled: Boolean,
        itemSize: Float,
        iconSize: Float,
        showLabel: Boolean,
        animate: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            Row(modifier ?: Modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (reaction in ContentReaction.entries) {
                    Box(
                        Modifier.size(itemSize.dp)
                            .alpha(if (selected == null || selected == reaction) 1f else 0.5f)
                            .clickable(enabled = enabled) { onSelect(reaction) },
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(reaction.name, Modifier.size(iconSize.dp))
                    }
                }
            }
        }
        composableLambdaInstance(-1873044302, true, body).invoke(composer, changed)
    }
}

/** The slot a fragment screen composes its content into (SwitchLambda5 kind 16). */
class ComposeFragmentSlot(@JvmField val modifier: Modifier = Modifier)

/** The screen layer of a fragment: [content] laid out in the slot's modifier. */
fun ScreenComposables.screen(slot: ComposeFragmentSlot, content: ComposableLambda, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = {
        Box(slot.modifier) {
            content.invoke(currentComposer, 0)
        }
    }
    composableLambdaInstance(-1873044303, true, body).invoke(composer, changed)
}

/** The handler of item events of a list (SwitchLambda5 kind 1): the keys it has already handled. */
class ItemEventHandler2 {
    @JvmField val handledKeys: MutableSet<Any?> = LinkedHashSet()
}

/**
 * The controller of a list's item events (SwitchLambda5 kind 1, LambdaDispatcher kind 9): keeps the
 * last event of each index and signals each change on [changes].
 */
class ItemController {
    @JvmField val events: MutableMap<Int, ItemEvent> = LinkedHashMap()
    @JvmField val changes: kotlinx.coroutines.flow.MutableSharedFlow<Unit> =
        kotlinx.coroutines.flow.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST)

    fun handleItem(index: Int, item: ItemEvent) {
        events[index] = item
    }
}

/** A row of buttons, one per item with the item's text; a tap on any runs [onClick] (SwitchLambda5 kind 24). */
fun ButtonComposables.Companion.buttons(items: List<Any?>, onClick: Function0<Unit>, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (item in items) {
                androidx.compose.material3.TextButton(onClick = { onClick() }) {
                    Text(item.toString())
                }
            }
        }
    }
    composableLambdaInstance(-1873044304, true, body).invoke(composer, changed)
}

/**
 * Asks for the content of a list once per [state] (SwitchLambda5 kind 22): when the fetch state
 * enters the composition, [callback] gets it, so the owner loads what the list shows.
 */
fun SharedHelpers.Companion.fetchContent(state: FetchState, callback: Function1<Any?, Unit>, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = {
        androidx.compose.runtime.LaunchedEffect(state) { callback(state) }
    }
    composableLambdaInstance(-1873044305, true, body).invoke(composer, changed)
}
