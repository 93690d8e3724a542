package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.cj.cjhv.gs.tving.R
import kotlinx.collections.immutable.ImmutableList

// The screens whose restart lambdas are SwitchingFunction2's cases 0, 3, 7, 16 and 21, under the
// names the compiled Java calls them by: plain composables that show what they are handed.

@Suppress("UNCHECKED_CAST")
private fun call1(f: Function1<*, *>?, value: Any?) {
    (f as? (Any?) -> Any?)?.invoke(value)
}

private fun call0(f: Function0<*>?) {
    f?.invoke()
}

object MoreBandsScreenContent {
    /** The bands loaded so far, one row each; a tap sends [MoreBandsItemClick] to [onEvent]. */
    @JvmStatic
    fun Content(state: Any?, modifier: Modifier?, onEvent: Function1<*, *>, composer: Composer, changed: Int) =
        composeBody(-1206395127, composer, changed) {
            val bands = (state as? Iterable<*>)?.toList() ?: listOfNotNull(state)
            LazyColumn((modifier ?: Modifier).fillMaxSize()) {
                items(bands) { band ->
                    Text(
                        band.toString(),
                        Modifier.fillMaxWidth().clickable { call1(onEvent, MoreBandsItemClick(band)) }
                            .padding(horizontal = 20.dp, vertical = 12.dp),
                    )
                }
            }
        }
}

object MoreBandsBottomSheet {
    /**
     * The sheet over the more-bands screen: open while [resetter]'s state holds an entry, closed by
     * [onDismiss]; a tap on the entry goes to [onEvent].
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun BottomSheet(
        resetter: StateResetter, modifier: Modifier?, onDismiss: Function0<*>, onEvent: Function1<*, *>,
        composer: Composer, changed: Int,
    ) = composeBody(1017350243, composer, changed) {
        val entry = resetter.state.value
        if (entry != null) {
            ModalBottomSheet(onDismissRequest = { call0(onDismiss) }, modifier = modifier ?: Modifier) {
                Text(
                    entry.toString(),
                    Modifier.fillMaxWidth().clickable { call1(onEvent, MoreBandsItemClick(entry)) }.padding(20.dp),
                )
            }
        }
    }

    /** The sheet's list: the entries of [state], a tap hands the entry to [onDismiss]. */
    @JvmStatic
    fun Content(state: Any?, onDismiss: Function1<*, *>?, composer: Composer, changed: Int) =
        composeBody(-1785024950, composer, changed) {
            val entries = (state as? Iterable<*>)?.toList() ?: listOfNotNull(state)
            Column(Modifier.fillMaxWidth()) {
                entries.forEach { entry ->
                    Text(
                        entry.toString(),
                        Modifier.fillMaxWidth().clickable { call1(onDismiss, entry) }.padding(20.dp),
                    )
                }
            }
        }
}

object MoreBandsAnimation {
    /** While [anim] is visible: its band over the screen; a tap hides it and sends the band to [onEvent]. */
    @JvmStatic
    fun Overlay(anim: BandsAnimationState, onEvent: Function1<*, *>, composer: Composer, changed: Int) =
        composeBody(-446153524, composer, changed) {
            if (anim.visible.value) {
                Box(
                    Modifier.fillMaxSize().clickable {
                        anim.visible.value = false
                        call1(onEvent, MoreBandsItemClick(anim.item.value))
                    },
                ) {
                    Text(anim.item.value?.toString().orEmpty(), Modifier.padding(20.dp))
                }
            }
        }
}

object ProgressSection {
    /**
     * The progress [info] as a line of text (tap: [onSelect] with it), with the [slot] below and a
     * close row that calls [onDismiss].
     */
    @JvmStatic
    fun show(
        info: Any?, onSelect: Function1<*, *>, modifier: Modifier?, slot: ProgressSlot?, onDismiss: Function0<*>,
        composer: Composer, changed: Int,
    ) = composeBody(1462231797, composer, changed) {
        Column(modifier ?: Modifier) {
            Text(info?.toString().orEmpty(), Modifier.fillMaxWidth().clickable { call1(onSelect, info) }.padding(12.dp))
            if (slot != null) Text(slot.toString(), Modifier.padding(horizontal = 12.dp))
            Text(stringResource(R.string.close), Modifier.clickable { call0(onDismiss) }.padding(12.dp))
        }
    }
}

object ToggleGroup {
    /** Three switches in a row; a change hands the switch's index (0, 1, 2) to [onToggle]. */
    @JvmStatic
    fun render(
        first: Boolean, second: Boolean, third: Boolean, owner: ToggleOwner?, onToggle: Function1<*, *>,
        composer: Composer, changed: Int,
    ) = composeBody(-871760286, composer, changed) {
        Row {
            listOf(first, second, third).forEachIndexed { index, checked ->
                Switch(checked = checked, onCheckedChange = { call1(onToggle, index) })
            }
        }
    }
}

object CollapsibleListViews {
    /** Rows shown while collapsed. */
    private const val COLLAPSED_COUNT = 3

    /**
     * The [items], the first three while collapsed; the last row expands ([onExpand]) or
     * collapses ([onCollapse]) the list, a tap on an item goes to [onItemClick].
     */
    @JvmStatic
    fun drawCollapsibleList(
        items: ImmutableList<Any?>, onExpand: Function0<*>, onCollapse: Function0<*>, onItemClick: Function1<*, *>,
        modifier: Modifier?, composer: Composer, changed: Int,
    ) = composeBody(1930413452, composer, changed) {
        val expanded = remember { mutableStateOf(false) }
        Column(modifier ?: Modifier) {
            val shown = if (expanded.value) items else items.take(COLLAPSED_COUNT)
            shown.forEach { item ->
                Text(item.toString(), Modifier.fillMaxWidth().clickable { call1(onItemClick, item) }.padding(12.dp))
            }
            if (items.size > COLLAPSED_COUNT) {
                Text(
                    stringResource(if (expanded.value) R.string.s24j5_fold else R.string.s24j5_more),
                    Modifier.fillMaxWidth().clickable {
                        expanded.value = !expanded.value
                        if (expanded.value) call0(onExpand) else call0(onCollapse)
                    }.padding(12.dp),
                )
            }
        }
    }
}
