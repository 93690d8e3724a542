package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.cj.cjhv.gs.tving.R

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
