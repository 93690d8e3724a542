/*
 * Composes nothing while hidden. Otherwise it opens a modal sheet with one padded column, in this
 * order: the title, each info line, an actor row, a creator row, the critic text and the extra
 * info. Colours come from the app colour local. A credit tap passes both the row's label and the
 * tapped name, so one handler can serve both rows.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.cj.cjhv.gs.tving.R

/**
 * The program's details in a bottom sheet while [show]: title, info lines, credits (a name reports its credit label
 * and the name to [onItemClick]), review and extra info; closing it calls [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProgramDetailSheet(
    show: Boolean,
    creators: List<String>,
    actors: List<String>,
    critic: String?,
    onDismiss: () -> Unit,
    onItemClick: (String, String) -> Unit,
    title: String?,
    thumbnailUrl: String?,
    rating: String?,
    adultMark: String?,
    channelRating: String?,
    infoLines: List<String>,
    hasSchedule: Boolean,
    extraInfo: String?,
    airDate: String?,
    isAdultRestricted: Boolean,
    isHd: Boolean,
    isS3d: Boolean,
    isDvs: Boolean,
    onDetailAction: () -> Unit,
) {
    // Hiding is driven only by this flag: onDismissRequest merely reports the request, and the
    // sheet stays until the caller sets show to false.
    if (!show) return
    val colors = LocalAppColors.current
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = colors.cardBackground) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // A null title still takes a line, shown as an empty string.
            Text(text = title ?: "", color = colors.primaryText, fontSize = 18.sp)
            infoLines.forEach { Text(text = it, color = colors.secondaryText, fontSize = 13.sp) }
            val actorLabel = stringResource(R.string.vodplayer_actor)
            val creatorLabel = stringResource(R.string.vodplayer_creator)
            // Actors come before creators. The resolved label string is what onItemClick receives
            // as its first argument, so a handler that compares labels must use the same resource
            // strings.
            listOf(actorLabel to actors, creatorLabel to creators).forEach { (label, names) ->
                if (names.isNotEmpty()) {
                    Row(modifier = Modifier.padding(top = 8.dp)) {
                        Text(text = label, color = colors.captionText, fontSize = 12.sp)
                        // Each name is its own clickable text, 4dp after the one before it, so one
                        // tap hits exactly one name.
                        names.forEach { name ->
                            Text(
                                text = name,
                                modifier = Modifier.padding(start = 4.dp).clickable { onItemClick(label, name) },
                                color = colors.captionText,
                                fontSize = 12.sp,
                            )
                        }
                    }
                }
            }
            // A null, empty or whitespace-only critic text is skipped; isNullOrBlank lets the
            // compiler treat critic as a non-null String here.
            if (!critic.isNullOrBlank()) Text(text = critic, modifier = Modifier.padding(top = 8.dp), color = colors.secondaryText, fontSize = 13.sp)
            // Extra info follows the same rule and is drawn smaller, in the tertiary colour.
            if (!extraInfo.isNullOrBlank()) Text(text = extraInfo, modifier = Modifier.padding(top = 8.dp), color = colors.tertiaryText, fontSize = 12.sp)
        }
    }
}
