package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.cj.cjhv.gs.tving.R

/** The parts of the shorts page that ShortsComposables lays out. */

@Composable
fun ShortsGradientBox(gradient: ShortsGradient, modifier: Modifier = Modifier) {
    val colors = listOf(Color.Transparent, Color.Black.copy(alpha = 0.6f))
    val brush = Brush.verticalGradient(if (gradient.direction == 0) colors else colors.reversed())
    Box(modifier.fillMaxWidth().height(gradient.height.dp).background(brush))
}

/** The progress bar of the page; it seeks while a position is known. */
@Composable
fun ShortsControls(state: ShortsScreenState, modifier: Modifier = Modifier) {
    val position = state.positionMillis
    Box(modifier.fillMaxWidth()) {
        ShortsVideoOverlay(
            1,
            0,
            0,
            position ?: 0L,
            state.durationMillis,
            emptyList(),
            state.progressBar,
            if (position != null) ShortsMarkerState.Seekable else ShortsMarkerState.Static,
            state.onAction
        )
    }
}

/** The program chain over a dimmed page. */
@Composable
fun ShortsOverlayContent(overlay: ShortsOverlay.Chain, state: ShortsScreenState) {
    val item = state.item
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)), contentAlignment = Alignment.BottomStart) {
        ShortsChainEntry(item?.posterUrl.orEmpty(), overlay.programId, null, item?.tags ?: emptyList(), state.onAction)
    }
}

/** The content info of [overlay]'s item over a dimmed page. */
@Composable
fun ShortsOverlayContent(overlay: ShortsOverlay.Info, state: ShortsScreenState) {
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)), contentAlignment = Alignment.BottomStart) {
        ShortsItemLayout(overlay.item, state.resizeMode, true, false, state.isMuted, state.onAction)
    }
}

/**
 * Reports horizontal drags on the bar to [onDrag]: the x position while dragging, null when the
 * drag ends or is cancelled. Does nothing unless [enabled].
 */
fun Modifier.seekDragGesture(enabled: Boolean, onDrag: (Float?) -> Unit, key: Any?): Modifier =
    if (!enabled) this else pointerInput(key) {
        detectHorizontalDragGestures(
            onDragStart = { onDrag(it.x) },
            onDragEnd = { onDrag(null) },
            onDragCancel = { onDrag(null) },
        ) { change, _ -> onDrag(change.position.x) }
    }

@Composable
fun ShortsLikeButton(isLiked: Boolean?, count: Int?, onClick: () -> Unit, modifier: Modifier = Modifier) {
    ChannelCards.ShortsLikeButton(isLiked, count, onClick, modifier, currentComposer, 0)
}

@Composable
fun ShortsShareButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    ChannelCards.ShortsShareButton(0, currentComposer, modifier, onClick)
}

/** A round button showing the frame the video fills: the whole screen in full mode, a band otherwise. */
@Composable
fun ShortsResizeButton(mode: ResizeMode, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Box(
        modifier.padding(bottom = 4.dp).size(40.dp)
            .background(LocalShortsColors.current.buttonBackground, CircleShape)
            .noRippleClickable(onClick),
        contentAlignment = Alignment.Center
    ) {
        val color = LocalShortsColors.current.textPrimary
        Canvas(Modifier.size(18.dp)) {
            val frameHeight = if (mode == ResizeModeFull) size.height else size.height / 2
            drawRect(color, Offset(0f, (size.height - frameHeight) / 2), Size(size.width, frameHeight), style = Stroke(2.dp.toPx()))
        }
    }
}

/** The page's label: [text] when given, else the ad label. */
@Composable
fun ShortsBadge(text: String?, modifier: Modifier = Modifier) {
    if (text == null) {
        Image(painterResource(R.drawable.ic_shorts_label_ad), contentDescription = null, modifier = modifier)
    } else {
        Text(
            text = text,
            modifier = modifier.background(LocalShortsColors.current.accent, RoundedCornerShape(2.dp)).padding(horizontal = 4.dp),
            color = LocalShortsColors.current.textPrimary,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/** The linked content's button: its play icon and title; the page around it takes the tap. */
@Composable
fun ShortsContentInfo(info: ShortsButton, isPlaying: Boolean, onClick: (ShortsAction) -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier.background(LocalShortsColors.current.buttonBackground, RoundedCornerShape(4.dp)).padding(horizontal = 8.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painterResource(if (isPlaying) R.drawable.ic_shorts_program_play else R.drawable.ic_shorts_play_cta),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        Text(
            text = info.title,
            color = LocalShortsColors.current.textPrimary,
            fontSize = 13.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/** The play call-to-action beside a selected page that is not playing. */
@Composable
fun ShortsSideActions(item: ShortsPageItem, onClick: (ShortsAction) -> Unit, modifier: Modifier = Modifier) {
    Column(modifier.padding(end = 12.dp, bottom = 12.dp), horizontalAlignment = Alignment.End) {
        Image(
            painterResource(R.drawable.ic_shorts_play_cta),
            contentDescription = null,
            modifier = Modifier.size(48.dp).noRippleClickable { onClick(ShortsAction.ContentInfoClick(item)) }
        )
    }
}

/** [content] in a box placed by [modifier], drawn only while [visible]. */
@Composable
fun VisibleBox(visible: Boolean, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    if (visible) {
        Box(modifier) { content() }
    }
}

/** The mute feedback icon in the middle of the page, shown while [visible]; tapping it toggles the sound. */
@Composable
fun ShortsToggleSwitch(muted: Boolean, visible: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    FadeVisibility(visible = visible, modifier = modifier) {
        Box(
            Modifier.size(64.dp).background(LocalShortsColors.current.buttonBackground, CircleShape).noRippleClickable(onClick),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painterResource(if (muted) R.drawable.ic_player_volume_mute else R.drawable.ic_player_volume_on),
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )
        }
    }
}
