/*
 * Draws the talk sheet's header: a full-width column whose single 56 dp row holds a close icon
 * button at its right end, which calls onClose.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import net.cj.cjhv.gs.tving.R

/** The talk sheet's content: its header with the close button. */
@Composable
fun TvingTalkBottomSheetContent(viewModel: TvingTalkViewModel, onClose: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Box(modifier = Modifier.fillMaxWidth().height(56.dp)) {
            // CenterEnd pins the button to the right edge, centred vertically; a tap only calls
            // onClose, so the caller decides how the sheet closes.
            IconButton(onClick = onClose, modifier = Modifier.align(Alignment.CenterEnd)) {
                Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null)
            }
        }
    }
}
