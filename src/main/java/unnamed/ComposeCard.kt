package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposeCard {
    /**
     * The weekly schedule card (ComposeLambdaDispatcher's last kind; the shape of MatchScheduleUi.renderCollapsible):
     * the loaded day's schedule items by title below [topPadding] dp, a tap handing the item to the view model.
     * [defaults] is the compiled default mask (bit 2: modifier, bit 8: topPadding, bit 16: isSports).
     */
    @JvmStatic
    fun card(viewModel: ScheduleViewModel2, modifier: Modifier?, topPadding: Float, isSports: Boolean, composer: Composer, changed: Int, defaults: Int) =
        restartGroup(85507570, composer, changed) {
            val state = (viewModel.uiState as kotlinx.coroutines.flow.StateFlow<Any?>).collectAsState().value
            val items = (state as? ScheduleItemUpdate)?.batch?.scheduleItems.orEmpty()
            val top = if (defaults and 8 != 0) 0f else topPadding
            androidx.compose.foundation.layout.Column(
                (if (defaults and 2 != 0) Modifier else modifier ?: Modifier).padding(top = top.dp),
            ) {
                items.forEachIndexed { index, item ->
                    Text(item.getTitle(), Modifier.fillMaxWidth().clickable { viewModel.handleItem(item, index) }.padding(horizontal = 16.dp, vertical = 8.dp))
                }
            }
        }
}
