/*
 * Builds the season list from the VOD player's UI state flow. Selection styling comes from each
 * season's isSelected flag, and taps are forwarded without changing any state here.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The VOD player's season list: the loaded content's seasons, the selected one in bold; a tap hands the season to [onClick]. */
@Composable
fun SeasonSelectDialog(viewModel: VodPlayerViewModel, onClick: (SeasonItem) -> Unit) {
    // collectAsState recomposes this list whenever uiState emits, and the delegate reads the
    // latest value.
    val state by viewModel.uiState.collectAsState()
    // Any state other than Success, or null episodes or seasons, gives an empty list, so the
    // column shows no rows.
    val seasons = (state as? VodPlayerUiState.Success)?.episodes?.seasons.orEmpty()
    // The dark background is fixed and drawn across the full width, however many seasons there
    // are.
    LazyColumn(modifier = Modifier.fillMaxWidth().background(Color(0xFF212121))) {
        // Each season is one full-width row: white and bold when selected, grey and normal
        // otherwise. Padding sits inside clickable, so the whole row is tappable.
        items(seasons) { season ->
            Text(
                text = season.name.orEmpty(),
                color = if (season.isSelected) Color.White else Color(0xFFA3A3A3),
                fontSize = 16.sp,
                fontWeight = if (season.isSelected) FontWeight.Bold else FontWeight.Normal,
                modifier = Modifier.fillMaxWidth().clickable { onClick(season) }.padding(horizontal = 20.dp, vertical = 14.dp),
            )
        }
    }
}
