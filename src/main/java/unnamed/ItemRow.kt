/*
 * Draws the player settings panel's rows in Compose. ItemRow shows one setting with its current
 * value, while QualitySelectList and SpeedSelectList each stack a header and one choice row per
 * option. Both lists share SettingsListHeader, which acts as a back button only when showBack is
 * set, and SettingsChoiceRow, which draws the current choice in white bold and the rest in gray.
 * Every click only calls the lambda it was given, so the caller holds the selection state.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralromex.player_ui.dialog.language.item.VideoQualityItem
import net.cj.cjhv.gs.tving.R

/**
 * The rows of the player's settings panel (ButtonHelper.PlayerSettingsPanel): one setting with its
 * current value, and the quality and speed lists its rows open.
 */
@Composable
fun ItemRow(title: String, desc: String, isArrowVisible: Boolean, onClick: () -> Unit, icon: Painter?) {
    // Clickable comes before padding, so the whole padded row takes the tap, not just its text.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            Image(icon, null, Modifier.size(24.dp))
            Spacer(Modifier.width(8.dp))
        }
        // Weight 1 gives the title the leftover width, which pushes the value and the arrow to the
        // right edge.
        Text(title, Modifier.weight(1f), color = colorResource(R.color.content_menu_white), fontSize = 15.sp)
        Text(desc, color = colorResource(R.color.content_menu_gray_60), fontSize = 14.sp)
        if (isArrowVisible) {
            Text(" ›", color = colorResource(R.color.content_menu_gray_60), fontSize = 14.sp)
        }
    }
}

/** The speeds the speed list offers, slowest first. */
val PLAYBACK_SPEEDS = listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f)

/** The available qualities; the current one is marked. [showBack] adds a row that returns to the menu. */
@Composable
internal fun QualitySelectList(
    current: VideoQualityItem?,
    items: List<VideoQualityItem?>,
    onQualitySelected: (VideoQualityItem?) -> Unit,
    showBack: Boolean,
    onBack: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        SettingsListHeader(stringResource(R.string.player_video_quality), showBack, onBack)
        // Null entries and unavailable qualities are skipped, so an empty list shows only the
        // header; the current choice is matched by quality rather than by the item object.
        items.filterNotNull().filter { it.isAvailable }.forEach { item ->
            SettingsChoiceRow(item.title, item.quality == current?.quality) { onQualitySelected(item) }
        }
    }
}

/** The playback speeds; the current one is marked. [showBack] adds a row that returns to the menu. */
@Composable
fun SpeedSelectList(current: Float, onSpeedSelected: (Float) -> Unit, showBack: Boolean, onBack: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        SettingsListHeader(stringResource(R.string.player_video_speed), showBack, onBack)
        // Speeds are compared with exact float equality, so a current speed such as 1.1 marks no
        // row; 1.0 gets its own label instead of the formatted value.
        PLAYBACK_SPEEDS.forEach { speed ->
            val label = if (speed == 1f) stringResource(R.string.player_speed_dialog_item_1)
            else stringResource(R.string.player_speed_dialog_item_value, speed)
            SettingsChoiceRow(label, speed == current) { onSpeedSelected(speed) }
        }
    }
}

@Composable
private fun SettingsListHeader(title: String, showBack: Boolean, onBack: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().let { if (showBack) it.clickable(onClick = onBack) else it }.padding(horizontal = 20.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showBack) {
            Text("‹ ", color = colorResource(R.color.content_menu_white), fontSize = 16.sp)
        }
        Text(title, color = colorResource(R.color.content_menu_white), fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}

@Composable
private fun SettingsChoiceRow(label: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        label,
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 14.dp),
        color = colorResource(if (selected) R.color.content_menu_white else R.color.content_menu_gray_60),
        fontSize = 15.sp,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
    )
}
