/*
 * Lays out the table-top controller as a full-size black column padded by 16 dp. Its first row
 * shows the title and view text beside a close button, and its second row holds action buttons
 * spaced 8 dp apart. The other-game button always reports SportsOtherGame(0, false), so callers
 * never choose that value. The talk button is left out of the layout entirely when
 * isTvingTalkHidden is true. Each tap goes straight to the caller's lambdas, and no state is kept
 * here.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.cj.cjhv.gs.tving.R

/**
 * The table-top controller: the title and view count of the media on top, the KBO other-game button
 * (its choice handed to [onKboStatsClick]), the talk button unless [isTvingTalkHidden], and close.
 */
@Composable
fun TableTopController(
    title: String?,
    viewText: String,
    isTvingTalkHidden: Boolean,
    onKboStatsClick: (SportsOtherGame) -> Unit,
    onTvingTalkClick: () -> Unit,
    onClose: () -> Unit,
) {
    Column(Modifier.fillMaxSize().background(Color.Black).padding(16.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // weight(1f) gives the text column all the width the close button leaves, which pushes
            // the button to the row's end.
            Column(Modifier.weight(1f)) {
                // A null title drops only the title line; the view text is always shown.
                if (title != null) Text(title, color = Color.White, fontSize = 16.sp)
                Text(viewText, color = Color.Gray, fontSize = 12.sp)
            }
            TextButton(onClick = onClose) { Text(stringResource(R.string.common_close), color = Color.White) }
        }
        Row(Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = { onKboStatsClick(SportsOtherGame(0, false)) }) {
                Text(stringResource(R.string.player_sports_other_game), color = Color.White)
            }
            if (!isTvingTalkHidden) {
                TextButton(onClick = onTvingTalkClick) { Text(stringResource(R.string.tving_talk), color = Color.White) }
            }
        }
    }
}
