// The pieces the VOD detail (VodDetailUi.kt) lays out: the reaction button, the info button, the tag badges, the
// tooltip and the program detail sheet.
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.cj.cjhv.gs.tving.R

/**
 * The reaction button of the share row: the picked reaction's name (or the rate label); a tap opens the reaction
 * choice ([onOpen]), which reports the picked reaction's index to [onSelect].
 */
@Composable
fun ProgressButton(reaction: ContentReaction?, onSelect: (Int) -> Unit, modifier: Modifier, playbackState: PlaybackInfo?, onOpen: () -> Unit) {
    Column(modifier = modifier.clickable(onClick = onOpen), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(modifier = Modifier.size(28.dp).background(LocalAppColors.current.cardBackground, RoundedCornerShape(14.dp)))
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = reaction?.name ?: stringResource(R.string.vodplayer_reaction),
            color = LocalAppColors.current.secondaryText,
            style = LocalAppTypography.current.label,
        )
    }
}

/** How an info button is drawn: outlined, or filled with the point colour. */
class InfoButtonStyle(val outlined: Boolean)

val OutlineButtonStyle = InfoButtonStyle(outlined = true)

/** A full-width button with [text]; [subdued] draws its text in the secondary colour. */
@Composable
fun InfoButton(text: String, onClick: () -> Unit, modifier: Modifier, subdued: Boolean, style: InfoButtonStyle) {
    val colors = LocalAppColors.current
    val shape = RoundedCornerShape(3.dp)
    val drawn = if (style.outlined) modifier.border(1.dp, colors.cardBorder, shape) else modifier.background(colors.pointColor, shape)
    Text(
        text = text,
        modifier = drawn.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 16.dp),
        color = if (subdued) colors.secondaryText else colors.primaryText,
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
    )
}

/** The age-rating icon of a program (CPTG) or movie (CMMG) grade code; 0 for no icon. */
fun ratingIconRes(gradeCode: String?): Int = when (gradeCode) {
    "CPTG0100" -> R.drawable.age_series_all
    "CPTG0200" -> R.drawable.age_series_7
    "CPTG0300" -> R.drawable.age_series_12
    "CPTG0400" -> R.drawable.age_series_15
    "CPTG0500" -> R.drawable.age_series_19
    "CMMG0100" -> R.drawable.age_movie_all
    "CMMG0200" -> R.drawable.age_movie_12
    "CMMG0300" -> R.drawable.age_movie_15
    "CMMG0400", "CMMG0500" -> R.drawable.pg_age_movie_19
    else -> 0
}

/** A tag of the detail's tag row: [text] in a thin border. */
@Composable
private fun TagBadge(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier.border(1.dp, LocalAppColors.current.cardBorder, RoundedCornerShape(2.dp)).padding(horizontal = 4.dp),
        color = LocalAppColors.current.secondaryText,
        fontSize = 10.sp,
        textAlign = TextAlign.Center,
    )
}

@Composable fun AdultBadge() = TagBadge(stringResource(R.string.vodplayer_badge_adult))
@Composable fun CaptionBadge() = TagBadge(stringResource(R.string.vodplayer_badge_caption))
@Composable fun AudioBadge() = TagBadge(stringResource(R.string.vodplayer_badge_dubbing))
@Composable fun HdBadge() = TagBadge(stringResource(R.string.vodplayer_badge_hd))
/** The quick VOD tag (clip type C012). */
@Composable fun GenreBadge() = TagBadge(stringResource(R.string.content_desc_label_quick))
/** The adult rating of the title. */
@Composable fun RatingBadge(modifier: Modifier) = TagBadge(stringResource(R.string.vodplayer_badge_adult), modifier)
/** The adult mark of the title, in a box of [size]. */
@Composable fun AdultMarkBadge(modifier: Modifier, size: DpSize) = TagBadge(stringResource(R.string.vodplayer_badge_adult), modifier.size(size))

/** Which corner of its anchor a tooltip points at. */
enum class TooltipAnchor { TopCenter, BottomEnd }

/** A small bubble over the content it is placed on, holding [content]. */
@Composable
fun Tooltip(modifier: Modifier, anchor: TooltipAnchor, content: @Composable () -> Unit) {
    Box(modifier = modifier.background(LocalAppColors.current.pointColor, RoundedCornerShape(4.dp)).padding(horizontal = 8.dp, vertical = 4.dp)) {
        content()
    }
}

/** The program info card's tooltip text. */
@Composable
fun ProgramInfoTooltipContent() {
    Text(text = stringResource(R.string.vodplayer_program_info_tooltip), color = LocalAppColors.current.primaryText, fontSize = 12.sp)
}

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
    if (!show) return
    val colors = LocalAppColors.current
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = colors.cardBackground) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(text = title ?: "", color = colors.primaryText, fontSize = 18.sp)
            infoLines.forEach { Text(text = it, color = colors.secondaryText, fontSize = 13.sp) }
            val actorLabel = stringResource(R.string.vodplayer_actor)
            val creatorLabel = stringResource(R.string.vodplayer_creator)
            listOf(actorLabel to actors, creatorLabel to creators).forEach { (label, names) ->
                if (names.isNotEmpty()) {
                    Row(modifier = Modifier.padding(top = 8.dp)) {
                        Text(text = label, color = colors.captionText, fontSize = 12.sp)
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
            if (!critic.isNullOrBlank()) Text(text = critic, modifier = Modifier.padding(top = 8.dp), color = colors.secondaryText, fontSize = 13.sp)
            if (!extraInfo.isNullOrBlank()) Text(text = extraInfo, modifier = Modifier.padding(top = 8.dp), color = colors.tertiaryText, fontSize = 12.sp)
        }
    }
}
