package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/** What the viewer picked on a list item's row: its check box or its rating. */
enum class LocateState { CHECK, RATING }

/**
 * The selected item's row: its image and title, then its check box and its rating, each hidden
 * on request; a tap on one reports which was picked.
 */
@Composable
fun ItemRow(
    hideCheckIcon: Boolean,
    hideRatingIcon: Boolean,
    onSelect: (LocateState?) -> Unit,
    imageUrl: String,
    title: String,
) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier.size(32.dp).clip(RoundedCornerShape(4.dp)),
        )
        Text(
            title,
            modifier = Modifier.weight(1f),
            color = SharedConfig.colors.current.textPrimary.asComposeColor,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        if (!hideCheckIcon) {
            SharedHelpers.CheckboxIcon(selected = false, modifier = Modifier.clickable { onSelect(LocateState.CHECK) })
        }
        if (!hideRatingIcon) {
            Text(
                "★",
                modifier = Modifier.clickable { onSelect(LocateState.RATING) }.padding(4.dp),
                color = SharedConfig.colors.current.textPrimary.asComposeColor,
            )
        }
    }
}
