/*
 * Compose UI for an inline video ad that plays on a TextureView, draws its own playback controls
 * and tracks how much of the ad is on screen. drawVaLineContent reads the player, the ad state and
 * the screen provider from the three composition locals and creates one TextureView, which it
 * hands to the player through prepare and bind. It then picks the tablet banner (drawVideoArea) or
 * the phone 16:9 area (drawAdImageArea). Both layouts stack drawOverlayButton, which hosts the
 * TextureView, under drawPlayerControls, which renders from the player's state flows. Scroll
 * events, lifecycle events and layout changes all call updateVisibility, which writes
 * VaLineAdState.visible, and a LaunchedEffect keyed on that value plays or pauses the video.
 */
package unnamed

import android.graphics.Color
import android.view.TextureView
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player
import net.cj.cjhv.gs.tving.common.util.DeviceUtil
import net.cj.cjhv.gs.tving.R

/**
 * Each of these three locals has no default, so reading one outside a provider throws with the
 * given message. drawVaLineContent reads all three.
 */
val LocalVaLineState = compositionLocalOf<OutStreamAdPlayer> { error("LocalVaLineState not provided") }
val LocalVaLineAdState = compositionLocalOf<VaLineAdState> { error("LocalVaLineAdState not provided") }
val LocalVaLinePlayer = compositionLocalOf<ScreenStateProvider> { error("LocalVaLinePlayer not provided") }


@Composable
fun drawVideoArea(
    player: OutStreamAdPlayer,
    adVo: OutStreamAdVo,
    onClick: () -> TextureView,
    mediaUrl: String,
    paused: Boolean,
    onEnded: () -> Unit,
    onReplay: () -> Unit,
    modifier: Modifier
) {
    // A value without a leading hash gets one added, so "FF0000" is parsed as "#FF0000". A null
    // value, or text that parseColor rejects, falls back to black.
    val bgColor = try {
        adVo.backgroundColor?.let { bg -> if (bg.startsWith("#")) ComposeColor(Color.parseColor(bg)) else ComposeColor(Color.parseColor("#$bg")) } ?: ComposeColor.Black
    } catch (_: Exception) {
        ComposeColor.Black
    }

    // Tablet banner layout, fixed at 182dp tall. A click anywhere on the banner runs onEnded,
    // which in drawVaLineContent reports the ad through its callback.
    Box(
        modifier = modifier.fillMaxWidth()
            .height(182.dp)
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(bgColor)
            .clickable(onClick = onEnded)
    ) {
        // The background image and video are held in a centered column capped at 600dp wide, so on
        // wide screens the background colour shows on both sides.
        Box(
            modifier = Modifier.fillMaxHeight().widthIn(max = 600.dp).align(Alignment.Center)
        ) {
            coil.compose.AsyncImage(
                adVo.backgroundImage ?: "",
                stringResource(R.string.desc_va_line_ad_image),
                Modifier.fillMaxSize(),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )

            // 16:9 video surface on the right side of the banner
            Box(
                modifier = Modifier.align(Alignment.CenterEnd)
                    .padding(top = 10.dp, end = 12.dp, bottom = 10.dp)
                    .aspectRatio(16f / 9f)
            ) {
                // Passing true here gives the compact styling: a rounded video card, a smaller
                // mute button and play icon, and no ad label inside the controls, since the banner
                // draws its own label at the top left.
                drawOverlayButton(onClick = onClick, enabled = true)
                drawPlayerControls(
                    player = player,
                    adVo = adVo,
                    muted = true,
                    mediaUrl = mediaUrl,
                    onClick = onReplay
                )
            }
        }

        Row(modifier = Modifier.align(Alignment.TopStart).padding(start = 12.dp, top = 12.dp)) {
            drawAdLabel()
        }

        // The paused flag receives showMoreInfo from drawVaLineContent and only decides whether
        // the more-info button is drawn.
        if (paused) {
            Row(modifier = Modifier.align(Alignment.BottomEnd).padding(end = 18.dp, bottom = 16.dp)) {
                drawMoreInfoButton(onClick = onEnded, modifier = Modifier.testTag("VaLine_MoreInfoButton"))
            }
        }
    }
}

@Composable
fun drawAdImageArea(
    player: OutStreamAdPlayer,
    adVo: OutStreamAdVo,
    onClick: () -> TextureView,
    mediaUrl: String,
    paused: Boolean,
    onEnded: () -> Unit,
    onReplay: () -> Unit,
    modifier: Modifier
) {
    // Phone layout: the video fills a 16:9 box with square corners, and the ad label is drawn
    // inside the controls because false is passed as muted.
    Box(modifier = modifier.aspectRatio(16f / 9f)) {
        drawOverlayButton(onClick = onClick, enabled = false)
        drawPlayerControls(
            player = player,
            adVo = adVo,
            muted = false,
            mediaUrl = mediaUrl,
            onClick = onReplay
        )
        if (paused) {
            Row(modifier = Modifier.align(Alignment.BottomEnd).padding(end = 12.dp, bottom = 12.dp)) {
                drawMoreInfoButton(onClick = onEnded, modifier = Modifier.testTag("VaLine_MoreInfoButton"))
            }
        }
    }
}

@Composable
fun drawAdLabel(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(R.drawable.ic_ad_label),
        contentDescription = null,
        modifier = modifier.clip(RoundedCornerShape(4.dp))
    )
}

@Composable
fun drawMuteButton(
    muted: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // The same resource is chosen for the click label and the icon description, so screen readers
    // announce the same text for both.
    val description = stringResource(if (muted) R.string.desc_va_line_mute else R.string.desc_va_line_unmute)
    Box(
        modifier = modifier.clip(CircleShape)
            .size(if (enabled) 18.dp else 25.2.dp)
            .background(LocalAppColors.current.muteBackground)
            .clickable(onClickLabel = description) { onClick() }
            .padding(3.dp),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(if (muted) R.drawable.ic_ad_mute_off else R.drawable.ic_ad_mute_on),
            contentDescription = stringResource(if (muted) R.string.desc_va_line_mute else R.string.desc_va_line_unmute),
            modifier = Modifier.size(if (enabled) 12.dp else 16.8.dp),
            colorFilter = ColorFilter.tint(LocalAppColors.current.primary)
        )
    }
}

@Composable
fun drawOverlayButton(
    onClick: () -> TextureView,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    // Compose calls the AndroidView factory when it creates the view, so onClick must return the
    // TextureView to host. drawVaLineContent passes a provider that returns the same remembered
    // instance each time.
    Card(
        modifier = Modifier.fillMaxSize(),
        shape = if (enabled) RoundedCornerShape(8.dp) else RectangleShape
    ) {
        AndroidView(factory = { onClick() }, modifier = Modifier.fillMaxSize())
    }
}

@Composable
fun drawPlayerControls(
    player: OutStreamAdPlayer,
    adVo: OutStreamAdVo,
    muted: Boolean,
    mediaUrl: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Every value below is collected from the player's flows, so the controls recompose on each
    // change in playback, position, mute, buffering or completion.
    val isPlaying = player.isPlaying.collectAsState().value
    val playbackState = player.playbackState.collectAsState().value
    // The cover thumbnail is shown both before playback starts (IDLE) and after it ends (ENDED).
    val showCover = playbackState == Player.STATE_ENDED || playbackState == Player.STATE_IDLE
    val isEnded = playbackState == Player.STATE_ENDED
    val position = player.currentPosition.collectAsState().value
    val duration = player.duration.collectAsState().value
    val isMuted = player.isMuted.collectAsState().value
    val isBuffering = player.isBuffering.collectAsState().value
    val isCompleted = player.isCompleted.collectAsState().value
    val thumbnail = adVo.thumbnailImage ?: ""

    // Gives the played fraction, clamped to 0..1, and 0 while the duration is unknown or zero. For
    // example, position 3000 with duration 12000 gives 0.25.
    val progress = remember(duration, position) {
        derivedStateOf { if (duration > 0L) (position.toFloat() / duration).coerceIn(0f, 1f) else 0f }
    }
    val progressFraction = progress.value
    // The progress bar is hidden while the cover is up and before any progress exists.
    val showProgress = remember(showCover, progressFraction) {
        derivedStateOf { !showCover && progress.value > 0f }
    }

    val stateDescription = if (isPlaying) {
        stringResource(R.string.desc_va_line_playing)
    } else {
        stringResource(R.string.desc_va_line_paused)
    }
    // Here the muted parameter only selects compact styling. The sound state comes from
    // player.isMuted, and a click anywhere on the video runs onClick.
    val clickArea = Modifier.fillMaxSize()
        .clip(if (muted) RoundedCornerShape(8.dp) else RectangleShape)
        .clickable(onClick = onClick)
    val pausedOverlay = if (!isPlaying) {
        Modifier.background(LocalAppColors.current.dimOverlay)
    } else {
        Modifier
    }

    Box(modifier = clickArea.then(pausedOverlay).semantics { contentDescription = stateDescription }) {
        if (showCover) {
            coil.compose.AsyncImage(
                thumbnail,
                stringResource(R.string.desc_va_line_cover_image),
                Modifier.fillMaxSize(),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )
            // A dim layer over the thumbnail, so the play or restart icon stays readable on the
            // cover.
            Box(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.dimOverlay))
        }

        // When not playing, a spinner is shown while buffering; otherwise the icon is a restart
        // symbol once the ad has completed or ended, and a play symbol before that.
        if (!isPlaying) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                if (isBuffering) {
                    androidx.compose.material3.CircularProgressIndicator()
                } else {
                    Image(
                        painter = painterResource(if (!isCompleted && !isEnded) R.drawable.ic_play else R.drawable.ic_restart),
                        contentDescription = null,
                        modifier = Modifier.size(if (muted) 44.dp else 48.dp),
                        colorFilter = ColorFilter.tint(LocalAppColors.current.primary)
                    )
                }
            }
        }

        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 8.dp, end = if (muted) 6.dp else 9.4.dp),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                if (!muted) {
                    drawAdLabel(modifier = Modifier.padding(top = 11.dp))
                }
                Spacer(modifier = Modifier.weight(1f))
                // In this call enabled receives the compact flag, and muted receives the player's
                // real mute state.
                drawMuteButton(
                    muted = isMuted,
                    enabled = muted,
                    onClick = { player.toggleMute() },
                    modifier = Modifier.padding(top = if (muted) 6.dp else 9.4.dp)
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            // A 2dp track along the bottom of the video. The filled part is drawn at
            // progress.value of the full width.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .height(2.dp)
                    .background(LocalAppColors.current.progressTrack)
            ) {
                if (showProgress.value) {
                    Box(
                        modifier = Modifier.fillMaxHeight()
                            .fillMaxWidth(progress.value)
                            .background(LocalAppColors.current.progressBar)
                    )
                }
            }
        }
    }
}

@Composable
fun drawMoreInfoButton(onClick: () -> Unit, modifier: Modifier) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(LocalAppColors.current.primary)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 7.dp),
        horizontalArrangement = Arrangement.spacedBy(1.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.desc_va_line_ad_more_info),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
        Image(painter = painterResource(R.drawable.ic_arrow_out_bold), contentDescription = null)
    }
}

@Composable
fun drawVaLineContent(
    adVo: OutStreamAdVo,
    onEnded: (OutStreamAdVo) -> Unit,
    modifier: Modifier = Modifier
) {
    // In this composable the OutStreamAdPlayer is named state and the ScreenStateProvider is named
    // player. Only the provider's screen state is read, to decide whether more info is shown.
    val player = LocalVaLinePlayer.current
    val state = LocalVaLineState.current
    val adState = LocalVaLineAdState.current

    val view = LocalView.current
    val context = view.context
    val lifecycleOwner = LocalLifecycleOwner.current

    val mediaUrl = adVo.mediaFile ?: ""
    // Remembered so the lambda is only rebuilt when onEnded or adVo changes.
    val closeAd = remember(onEnded, adVo) { { onEnded(adVo) } }
    val screen = player.state.collectAsState().value
    // One TextureView is kept for the life of this composition. Because prepare is keyed on it,
    // the player is prepared once and not on every recomposition.
    val textureView = remember { TextureView(context) }
    val textureProvider = remember { { textureView } }

    val isTablet = DeviceUtil.isTablet(context)
    val clickUrl = adVo.videoClicks?.clickThrough
    // More info needs a non-blank click URL and a screen that the full-screen player or
    // picture-in-picture does not cover. Tablets then require the expanded layout and phones the
    // compact one.
    val showMoreInfo = if (clickUrl != null && !clickUrl.isBlank() && !screen.isCovered) {
        // For example, a tablet in the expanded layout or a phone in the compact layout shows the
        // button, while a tablet in the compact layout does not.
        isTablet == screen.isExpanded
    } else {
        false
    }

    // Holds the latest layout coordinates of the ad content, and null until the first layout pass.
    val bitmap = remember { mutableStateOf<LayoutCoordinates?>(null) }

    // Update visibility on scroll and on lifecycle changes
    DisposableEffect(view, lifecycleOwner) {
        val listener = ViewTreeObserver.OnScrollChangedListener {
            updateVisibility(bitmap, lifecycleOwner, adState, view)
        }
        val lifecycleObserver = LifecycleEventObserver { _, _ ->
            updateVisibility(bitmap, lifecycleOwner, adState, view)
        }
        view.viewTreeObserver.addOnScrollChangedListener(listener)
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        onDispose {
            view.viewTreeObserver.removeOnScrollChangedListener(listener)
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        }
    }

    LaunchedEffect(textureView) {
        state.prepare(textureView, adVo, mediaUrl)
    }

    LaunchedEffect(Unit) {
        state.bind(adState)
    }

    val visible = adState.visible.value
    // Keyed on the visible value read during composition. It also runs on first composition, so
    // the starting value immediately plays or pauses the video.
    LaunchedEffect(visible) {
        if (adState.visible.value) state.play(mediaUrl) else state.pause()
    }

    // The click passes the current visibility along with the URL, so the player can take it into
    // account when toggling.
    val onVideoClick = { state.togglePlayback(mediaUrl, adState.visible.value) }

    // The player is released when this content leaves the composition.
    DisposableEffect(Unit) {
        onDispose { state.release() }
    }

    // Each layout pass stores fresh coordinates and recomputes visibility, so changes in position
    // or size that do not come from a scroll are also caught.
    val contentModifier = Modifier.padding(vertical = 20.dp).onGloballyPositioned {
        bitmap.value = it
        updateVisibility(bitmap, lifecycleOwner, adState, view)
    }

    if (isTablet) {
        drawVideoArea(
            player = state,
            adVo = adVo,
            onClick = textureProvider,
            mediaUrl = mediaUrl,
            paused = showMoreInfo,
            onEnded = closeAd,
            onReplay = onVideoClick,
            modifier = contentModifier
        )
    } else {
        // The phone layout adds 24dp more vertical padding after the shared 20dp.
        drawAdImageArea(
            player = state,
            adVo = adVo,
            onClick = textureProvider,
            mediaUrl = mediaUrl,
            paused = showMoreInfo,
            onEnded = closeAd,
            onReplay = onVideoClick,
            modifier = contentModifier.padding(vertical = 24.dp)
        )
    }
}

/**
 * Sets visible to false when the lifecycle is below RESUMED or the content has zero height. It
 * returns without changing anything when no coordinates have been recorded yet or they are
 * detached.
 */
fun updateVisibility(
    bitmap: MutableState<LayoutCoordinates?>,
    lifecycleOwner: LifecycleOwner,
    state: VaLineAdState,
    view: View
) {
    val coordinates = bitmap.value
    if (coordinates == null || !coordinates.isAttached) {
        return
    }
    if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        val bitmapHeight = coordinates.size.height.toFloat()
        if (bitmapHeight <= 0f) {
            state.visible.value = false
            return
        }
        // Window bounds are clamped to a band from the window top to screenBottom.
        val bounds = coordinates.boundsInWindow()
        // The visible area reaches 60dp below the bottom of the host view
        val floatAdLayerHeight = view.resources.displayMetrics.density * 60f
        val screenBottom = view.height + floatAdLayerHeight
        val visibleTop = if (bounds.top < 0f) 0f else bounds.top
        val visibleBottom = if (bounds.bottom > screenBottom) screenBottom else bounds.bottom
        val visibleHeight = visibleBottom - visibleTop
        // Counted as visible when at least half of the ad lies inside that area
        state.visible.value = (if (visibleHeight < 0f) 0f else visibleHeight) >= bitmapHeight * 0.5f
        return
    }
    state.visible.value = false
}
