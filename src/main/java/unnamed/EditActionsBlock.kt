package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.cj.cjhv.gs.tving.R

/**
 * The watch-history header's actions in edit mode (kind 19): the confirm text ends edit mode. The
 * header's edit label stays for the restart of the header.
 */
class EditActionsBlock(
    private val editLabel: String,
    private val onEditChange: Function1<*, *>,
    private val history: HistoryWatchUiState,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content = @Composable {
            Text(
                stringResource(R.string.common_confirm),
                Modifier.clickable { (onEditChange as (Any?) -> Any?).invoke(false) }.padding(horizontal = 4.dp),
                fontSize = 14.sp,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, changed or 1)
    }
}
