package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

// The composables whose restart lambdas SwitchingFunction2 holds in kinds 6 and 8: each shows what
// it is handed and wires its callbacks to the taps its parameters name.

private fun restartWish(key: Int, composer: Composer, changed: Int, content: @Composable () -> Unit) {
    composableLambdaInstance(key, true, content).invoke(composer, changed)
}

object WishPollRows {
    /**
     * The wish-history list (SwitchingFunction2 kind 6, through ChannelCards.content): one row per
     * item of [state]; a tap on a row passes its item to [onItemClick] (or, in edit mode, to
     * [onItemSelect]); the row after the last item, while more pages exist, asks [onLoadMore] for
     * the next page.
     */
    @JvmStatic
    fun wishHistory(
        state: HistoryWishUiState, onItemClick: Function1<Any?, Any?>, onItemSelect: Function1<Any?, Any?>,
        onLoadMore: Function1<Any?, Any?>, modifier: Modifier, composer: Composer, changed: Int,
    ) = restartWish(-1101527006, composer, changed) {
        val items = state.items ?: emptyList()
        LazyColumn(modifier = modifier) {
            items(items.size) { index ->
                val item = items[index]
                val marker = if (state.isEditMode && item in state.selectedItems) "✓ " else ""
                Text(marker + item.toString(), Modifier.clickable {
                    if (state.isEditMode) onItemSelect.invoke(item) else onItemClick.invoke(item)
                })
            }
            if (state.hasMore && !state.isLoading) {
                item { Text("…", Modifier.clickable { onLoadMore.invoke(state.page + 1) }) }
            }
        }
    }

    /**
     * A vote option row (SwitchingFunction2 kind 8, through ListUtils.item): [title] over
     * [subtitle]; a tap on the row passes [option] to [onSelect].
     */
    @JvmStatic
    fun pollOption(
        title: String, subtitle: String, option: ApiCampaign.Poll.PollOption, onSelect: Function1<Any?, Any?>,
        modifier: Modifier, composer: Composer, changed: Int,
    ) = restartWish(-1101527008, composer, changed) {
        Column(modifier.clickable { onSelect.invoke(option) }) {
            Text(title)
            if (subtitle.isNotEmpty()) Text(subtitle)
        }
    }
}
