/*
 * Builds the Compose UI for a vertical short-video screen. ShortsScreen stacks a bottom gradient,
 * a bottom panel that swallows taps and holds the mute toggle, tooltip and controls, and then an
 * optional chain or info overlay chosen from state.overlay. ShortsInfoDispatcher sends each item
 * to a portrait or landscape layout, and both pair a text column with the action column from
 * ShortsTitleBlock. ShortsVideoOverlay switches between a segmented chapter timeline and a
 * draggable SeekThumb, and sends a Seek action when the drag ends. User actions go upward as
 * ShortsAction values through one onClick callback, while transient UI flags live in remembered
 * MutableState.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.seconds

@Composable
fun ShortsScreen(
    state: ShortsScreenState,
    modifier: Modifier
) {
    // Pixel height of the tooltip overlay box, written by its onSizeChanged callback.
    val overlayHeight = remember { mutableFloatStateOf(0f) }
    val isSeeking = remember { mutableStateOf(false) }
    val showToolTip = remember { mutableStateOf(false) }
    // Set to true by a mute toggle so the switch can show feedback; the effect below clears it
    // again.
    val showFeedback = remember { mutableStateOf(false) }
    // The effect is keyed on the flag's value, so it starts only when the flag changes. Setting it
    // to true while it is already true does not restart the one-second timer.
    LaunchedEffect(showFeedback.value) {
        if (showFeedback.value) {
            delay(1.seconds)
            showFeedback.value = false
        }
    }
    val overlay = state.overlay
    // The tooltip is shown only on page 0 and is re-evaluated on every page change, so returning
    // to page 0 shows it again even after it was dismissed.
    LaunchedEffect(state.currentPage) {
        showToolTip.value = state.currentPage == 0
    }
    // Seeking is true exactly while positionMillis is non-null; it is recomputed whenever the
    // position or the duration changes.
    LaunchedEffect(state.positionMillis, state.durationMillis) {
        isSeeking.value = state.positionMillis != null
    }
    Box(modifier = modifier.testTag("shorts_screen").fillMaxSize()) {
        // Box draws children in order, so the gradient is added first and sits behind everything
        // else at the bottom.
        ShortsGradientBox(ShortsGradient(0, 320f), Modifier.align(Alignment.BottomCenter))
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                // Swallows taps so they do not reach the player behind
                .pointerInput(Unit) { detectTapGestures { } },
            contentAlignment = Alignment.BottomStart
        ) {
            // The toggle box fills the panel. A tap flips mute through the state and starts the
            // one-second feedback window.
            ShortsToggleSwitchBox(
                state.isMuted,
                showFeedback.value,
                {
                    state.onToggleMute()
                    showFeedback.value = true
                },
                Modifier.align(Alignment.Center)
            )
            // The tooltip area is shown only when the player is not in an error state and no
            // overlay is open.
            val showOverlay = state.playerState !is ShortsPlayerError && overlay == ShortsOverlay.None
            FadeVisibility(visible = showOverlay) {
                Box(Modifier.onSizeChanged { overlayHeight.floatValue = it.height.toFloat() }) {
                    if (showToolTip.value) {
                        // The ShortsAction passed to this lambda is ignored; dismissing only
                        // clears the local flag.
                        ShortsResizeToolTip(onClick = { showToolTip.value = false })
                    }
                }
            }
            // Controls fade in when they appear but vanish at once when hidden, because the exit
            // is ExitTransition.None.
            AnimatedVisibility(
                visible = !state.hideControls,
                enter = fadeIn(),
                exit = ExitTransition.None
            ) {
                ShortsControls(state)
            }
        }
        // Each branch is composed only while overlay is that subtype. visible stays true while it
        // is composed, and no enter animation runs.
        when (overlay) {
            is ShortsOverlay.Chain -> AnimatedVisibility(
                visible = true,
                enter = EnterTransition.None,
                exit = fadeOut()
            ) {
                ShortsOverlayContent(overlay, state)
            }
            is ShortsOverlay.Info -> AnimatedVisibility(
                visible = true,
                enter = EnterTransition.None,
                exit = fadeOut()
            ) {
                ShortsOverlayContent(overlay, state)
            }
            ShortsOverlay.None -> {}
        }
    }
}

/**
 * Used by ShortsHashtagRow with visible = isPressed, hidden = isOn, dismissed = isCollapsed and
 * enabled = the new follow value. With enabled true and visible false, isOn becomes true, nothing
 * waits, and isCollapsed becomes false, which hides the row. With enabled false, isCollapsed ends
 * true, which keeps the row shown.
 */
suspend fun autoHideAfterDelay(
    visible: MutableState<Boolean>,
    hidden: MutableState<Boolean>,
    dismissed: MutableState<Boolean>,
    enabled: Boolean
) {
    // The old value must be read first, because the next steps overwrite visible. It decides
    // whether to wait.
    val wasVisible = visible.value
    hidden.value = enabled
    visible.value = false
    if (wasVisible) {
        // The two-second pause happens only when the first flag was on, so the last state change
        // is delayed only in that case.
        delay(2.seconds)
    }
    dismissed.value = !enabled
}

/**
 * Draws the resize tooltip image, padded 56dp from the end and 32dp from the bottom, with a
 * clickable area at its end.
 */
@Composable
fun ShortsResizeToolTip(
    modifier: Modifier = Modifier,
    onClick: (ShortsAction) -> Unit
) {
    Box(
        modifier = modifier.padding(end = 56.dp, bottom = 32.dp),
        contentAlignment = Alignment.CenterEnd
    ) {
        Image(
            painter = painterResource(R.drawable.ic_shorts_resize_tool_tip),
            contentDescription = "Shorts Tool Tip"
        )
        // An invisible 32dp hit area at the centre-end of the image; a tap reports DismissToolTip.
        Box(Modifier.size(32.dp).noRippleClickable { onClick(ShortsAction.DismissToolTip) })
    }
}

/**
 * Progress area for the current item. It draws nothing when the marker is Hidden. It shows the
 * chapter timeline while idle, and it shows a seek thumb with an optional preview thumbnail while
 * the user drags.
 */
@Composable
fun ShortsVideoOverlay(
    count: Int,
    currentIndex: Int,
    targetIndex: Int,
    positionMillis: Long,
    durationMillis: Long,
    markers: List<Int>,
    seek: ShortsProgressBarState,
    marker: ShortsMarkerState,
    onClick: (ShortsAction) -> Unit,
    modifier: Modifier = Modifier
) {
    if (marker == ShortsMarkerState.Hidden) {
        return
    }
    // The derivedStateOf below is created once, so it reads the duration through this updated
    // state to see later values of durationMillis.
    val currentDuration = rememberUpdatedState(durationMillis)
    val barWidth = remember { mutableFloatStateOf(0f) }
    val dragX = remember { mutableFloatStateOf(0f) }
    // Position the bar would seek to for the current drag offset
    val seekPosition = remember {
        // Maps drag pixels to milliseconds: with a 400px bar, a 100px drag and a 60000 ms
        // duration, the result is 100 / 400 * 60000 = 15000. Before the bar is measured, both
        // values are 0, 0/0 is NaN, and toLong turns it into 0.
        derivedStateOf {
            (dragX.floatValue / barWidth.floatValue * currentDuration.value).toLong()
        }
    }
    // Null means no drag is in progress; otherwise it holds the latest raw drag offset.
    val dragOffset = remember { mutableStateOf<Float?>(null) }
    val isDragging = remember { derivedStateOf { dragOffset.value != null } }
    Column(modifier = Modifier.padding(horizontal = 12.dp)) {
        // The gesture is enabled only for the Seekable marker. Its callback receives an offset
        // while dragging and null when the drag ends.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .onSizeChanged { barWidth.floatValue = it.width.toFloat() }
                .seekDragGesture(
                    marker == ShortsMarkerState.Seekable,
                    { offset: Float? ->
                        val wasDragging = dragOffset.value != null
                        // wasDragging is read before this write, so the null that ends a drag
                        // sends exactly one Seek; further nulls after that send nothing.
                        dragOffset.value = offset
                        if (offset != null) {
                            // Clamping to the measured width keeps the derived seek position
                            // between 0 and the duration.
                            dragX.floatValue = offset.coerceIn(0f, barWidth.floatValue)
                        } else if (wasDragging) {
                            // Reports the position at the time of composition together with the
                            // position the drag points at.
                            onClick(ShortsAction.Seek(positionMillis, seekPosition.value))
                        }
                    },
                    null
                )
        ) {
            Column {
                // The preview appears only while dragging and only when a thumbnail is available;
                // it is shifted horizontally by seek.offsetX.
                AnimatedVisibility(
                    visible = isDragging.value && seek.thumbnail != null,
                    modifier = Modifier.offset(x = seek.offsetX).testTag("shorts_vtt_thumbnail"),
                    enter = scaleIn(),
                    exit = fadeOut()
                ) {
                    AsyncImage(model = seek.thumbnail, contentDescription = null)
                }
                if (isDragging.value) {
                    // Both arguments are pixel values: the clamped drag x and the measured bar
                    // width.
                    SeekThumb(dragX.floatValue, barWidth.floatValue)
                } else {
                    ShortsChapterTimeline(
                        marker,
                        count,
                        currentIndex,
                        targetIndex,
                        positionMillis,
                        durationMillis,
                        markers
                    )
                }
            }
        }
    }
}

/**
 * Round-cornered 36dp program image that opens the chain for programId when tapped. The hashtag
 * row is added only when isAd is non-null, and isAd is passed on as the row's initial enabled
 * state.
 */
@Composable
fun ShortsChainEntry(
    imageUrl: String,
    programId: String,
    isAd: Boolean?,
    tags: List<String>,
    onClick: (ShortsAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier.padding(horizontal = 18.dp, vertical = 6.dp)) {
        AsyncImage(
            model = imageUrl,
            contentDescription = "ShortsChainImage",
            modifier = Modifier
                .size(36.dp)
                .clip(RoundedCornerShape(12.dp))
                .border(1.dp, LocalShortsColors.current.imageBorder, RoundedCornerShape(12.dp))
                .noRippleClickable { onClick(ShortsAction.OpenChain(programId)) },
            contentScale = ContentScale.Crop
        )
        if (isAd != null) {
            ShortsHashtagRow(tags, isAd, onClick, Modifier.align(Alignment.BottomEnd))
        }
    }
}

@Composable
fun ShortsTitleText(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Wraps to at most two lines and ends with an ellipsis when the text is longer.
    Text(
        text = text,
        modifier = modifier.fillMaxWidth().noRippleClickable { onClick() },
        color = LocalShortsColors.current.textPrimary,
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Start,
        lineHeight = 22.5.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
}

@Composable
fun ShortsSubtitleText(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The click handler is captured once on first composition
    val clickHandler = remember { { onClick() } }
    // Kept to a single line whose line height equals the font size, ending with an ellipsis when
    // it overflows.
    Text(
        text = text,
        modifier = modifier.fillMaxWidth().noRippleClickable(onClick = clickHandler),
        color = LocalShortsColors.current.textPrimary,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Start,
        lineHeight = 18.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * Picks the info layout by item.layoutType and adds a 20dp start padding.
 */
@Composable
fun ShortsInfoDispatcher(
    item: ShortsPageItem,
    resizeMode: ResizeMode,
    isLiked: Boolean,
    isFan: Boolean,
    showDetails: Boolean?,
    isSelected: Boolean,
    onClick: (ShortsAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier.padding(start = 20.dp)) {
        when (item.layoutType) {
            // Arguments are positional: isLiked fills ShortsItemLayout's isSelected, isSelected
            // fills its isPlaying, and showDetails fills its isMuted.
            ShortsLayoutType.Portrait -> ShortsItemLayout(
                item,
                resizeMode,
                isLiked,
                isSelected,
                showDetails,
                onClick
            )
            // Positional mapping: isSelected fills isSelected, isFan fills isPlaying, and isLiked
            // fills isLiked.
            ShortsLayoutType.Landscape -> ShortsDetailsSection(
                item,
                resizeMode,
                isSelected,
                isFan,
                isLiked,
                onClick
            )
        }
    }
}

@Composable
fun ShortsHashtagRow(
    tags: List<String>,
    isEnabled: Boolean,
    onClick: (ShortsAction) -> Unit,
    modifier: Modifier
) {
    // The three flags are remembered without keys, so later changes to isEnabled do not reset
    // them.
    val isOn = remember { mutableStateOf(isEnabled) }
    val isPressed = remember { mutableStateOf(false) }
    val isCollapsed = remember { mutableStateOf(!isEnabled) }
    val scope = rememberCoroutineScope()
    val haptic = LocalHapticFeedback.current
    // Runs once on first composition: the row is shown only when there are tags and the user is
    // not already following.
    LaunchedEffect(Unit) {
        isCollapsed.value = tags.isNotEmpty() && !isOn.value
    }
    // Runs once: with no tags, the pressed flag starts cleared.
    LaunchedEffect(Unit) {
        if (tags.isEmpty()) {
            isPressed.value = false
        }
    }
    // The row is visible only while isCollapsed is true.
    FadeVisibility(visible = isCollapsed.value, modifier = modifier) {
        Box(
            modifier = Modifier.noRippleClickable {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                val follow = !isOn.value
                onClick(ShortsAction.Follow(follow))
                scope.launch { autoHideAfterDelay(isPressed, isOn, isCollapsed, follow) }
            }
        )
    }
}

/**
 * Lays out one equally weighted progress segment per item; when count is 0 the row is empty.
 */
@Composable
fun ShortsChapterTimeline(
    marker: ShortsMarkerState,
    count: Int,
    currentIndex: Int,
    targetIndex: Int,
    positionMillis: Long,
    durationMillis: Long,
    markers: List<Int>,
    modifier: Modifier = Modifier
) {
    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .height(if (count > 1) 32.dp else 28.dp)
            .padding(vertical = 12.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // Every segment gets the same state built from the same inputs, with markers converted
            // to Long; only index differs.
            repeat(count) { index ->
                ShortsProgressBar(
                    ShortsChainUiState(
                        marker,
                        count,
                        currentIndex,
                        targetIndex,
                        positionMillis,
                        durationMillis,
                        markers.map(Int::toLong)
                    ),
                    index,
                    Modifier.weight(1f)
                )
            }
        }
    }
}

/**
 * One timeline segment. Only the segment whose index equals state.index shows fill. Ad points are
 * drawn as dots on the other segments.
 */
@Composable
fun ShortsProgressBar(
    state: ShortsChainUiState,
    index: Int,
    modifier: Modifier
) {
    val isCurrent = index == state.index
    val positionMillis = state.progress
    // Position is capped at max before dividing: 45000 of 30000 gives 1.0, and 15000 of 30000
    // gives 0.5. Non-current segments use 0.
    val progress = if (isCurrent) {
        val durationMillis = state.max
        (if (positionMillis > durationMillis) durationMillis else positionMillis).toFloat() / durationMillis
    } else {
        0f
    }
    // The current segment grows to 8dp only when there is more than one segment.
    val barHeight = animateDpAsState(if (isCurrent && state.length > 1) 8.dp else 4.dp)
    // Counts ad points below this index, so that playingIndex can be shifted back onto segment
    // indices.
    val passedMarkers = state.adPoints.count { it < index }
    // Example: adPoints [1], index 3 and playingIndex 4 give 4 - 1 = 3, which equals the index, so
    // the marker animates to 8dp.
    val markerSize = animateDpAsState(if (state.playingIndex - passedMarkers == index) 8.dp else 4.dp)
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Box(modifier = Modifier.height(barHeight.value).clip(RoundedCornerShape(10.dp))) {
            // A single Static segment is filled entirely with the accent colour; in every other
            // case a track is drawn with the played part over it.
            if (state.status == ShortsMarkerState.Static && state.length == 1) {
                Box(Modifier.fillMaxSize().background(LocalShortsColors.current.accent, RectangleShape))
            } else {
                Box(
                    Modifier
                        .fillMaxWidth(1f)
                        .fillMaxHeight(1f)
                        .background(LocalShortsColors.current.progressTrack, RectangleShape)
                )
                // The played fill is drawn only on the current segment and only once playback has
                // passed zero.
                if (isCurrent && positionMillis > 0L) {
                    Box(
                        Modifier
                            .fillMaxWidth(progress)
                            .fillMaxHeight(1f)
                            .background(LocalShortsColors.current.textPrimary, RectangleShape)
                    )
                }
            }
        }
        // The dot is drawn only for an ad point that is not the current segment.
        if (state.adPoints.contains(index.toLong()) && !isCurrent) {
            Box(
                Modifier
                    .size(markerSize.value)
                    .align(Alignment.Center)
                    .background(LocalShortsColors.current.accent, RoundedCornerShape(10.dp))
            )
        }
    }
}

/**
 * Column of actions aligned to the end. The like button shows when like is non-null, resize when
 * isAdult is false, share when title is non-empty, and the chain entry when imageUrl is non-empty.
 * Callers fill these slots by position.
 */
@Composable
fun ShortsTitleBlock(
    resizeMode: ResizeMode,
    title: String?,
    subTitle: String?,
    imageUrl: String?,
    like: ShortsLikeInfo?,
    channelName: String?,
    isFan: Boolean?,
    isAdult: Boolean,
    tags: List<String>,
    description: String?,
    onClick: (ShortsAction) -> Unit,
    modifier: Modifier = Modifier
) {
    val hideShare = title.isNullOrEmpty()
    val hideChain = imageUrl.isNullOrEmpty()
    Column(horizontalAlignment = Alignment.End) {
        if (like != null) {
            ShortsLikeButton(
                like.isLiked,
                like.count,
                { onClick(ShortsAction.ToggleLike(channelName, like)) }
            )
        }
        if (!isAdult) {
            ShortsResizeButton(resizeMode, { onClick(ShortsAction.ChangeResizeMode(resizeMode)) })
        }
        if (!hideShare) {
            ShortsShareButton(onClick = { onClick(ShortsAction.Share(title, subTitle)) })
        }
        if (!hideChain) {
            // description is passed on as the chain's programId and isFan as its isAd, so a null
            // isFan also drops the hashtag row.
            ShortsChainEntry(imageUrl.orEmpty(), description ?: "", isFan, tags, onClick)
        }
    }
}

/**
 * Landscape info layout. The left column stacks badge, title, a poster and program row, and
 * content info. The action column sits on the right, and side actions fade in at the bottom end
 * when isLiked is true and isSelected is false.
 */
@Composable
fun ShortsDetailsSection(
    item: ShortsPageItem,
    resizeMode: ResizeMode,
    isSelected: Boolean,
    isPlaying: Boolean,
    isLiked: Boolean,
    onClick: (ShortsAction) -> Unit,
    modifier: Modifier = Modifier
) {
    val contentInfo = item.contentInfo
    Box(modifier = modifier) {
        Row(verticalAlignment = Alignment.Bottom) {
            Column(modifier = Modifier.weight(1f)) {
                val title = item.title
                val programTitle = item.programTitle
                val posterUrl = item.posterUrl
                if (item.badge.visible) {
                    ShortsBadge(null)
                    Spacer(Modifier.height(8.dp))
                }
                if (!title.isNullOrEmpty()) {
                    ShortsTitleText(title, { onClick(ShortsAction.TitleClick(item)) })
                    Spacer(Modifier.height(8.dp))
                }
                // The outer check is for null only. The spacer below also needs a non-empty value,
                // so empty strings produce an empty row with no gap.
                if (posterUrl != null || programTitle != null) {
                    Column {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            if (!posterUrl.isNullOrEmpty()) {
                                ShortsPoster(posterUrl, { onClick(ShortsAction.PosterClick(item)) })
                            }
                            if (!programTitle.isNullOrEmpty()) {
                                Text(
                                    text = programTitle,
                                    modifier = Modifier.noRippleClickable {
                                        onClick(ShortsAction.ProgramClick(item))
                                    },
                                    color = LocalShortsColors.current.textPrimary,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }
                        }
                        if (!posterUrl.isNullOrEmpty() || !programTitle.isNullOrEmpty()) {
                            Spacer(Modifier.height(8.dp))
                        }
                    }
                }
                // Always added, so the column keeps a bottom gap of at least 8dp.
                Spacer(Modifier.height(8.dp))
                if (contentInfo != null) {
                    ShortsContentInfo(contentInfo, isPlaying, onClick)
                    Spacer(Modifier.height(8.dp))
                }
            }
            // Positional mapping: contentId fills title, item.title fills subTitle, content.id
            // fills channelName, and isSelected fills isAdult. A null imageUrl hides the chain
            // entry.
            ShortsTitleBlock(
                resizeMode,
                item.contentId,
                item.title,
                null,
                item.likeInfo,
                item.content.id,
                null,
                isSelected,
                emptyList(),
                null,
                onClick
            )
        }
        FadeVisibility(
            visible = isLiked && !isSelected,
            modifier = Modifier.align(Alignment.BottomEnd)
        ) {
            ShortsSideActions(item, onClick)
        }
    }
}

@Composable
fun ShortsPoster(
    imageUrl: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Circular 32dp poster, cropped to fill, that runs onClick when tapped.
    AsyncImage(
        model = imageUrl,
        contentDescription = "Shorts Content Poster",
        modifier = modifier
            .testTag("shorts_poster_image")
            .size(32.dp)
            .clip(CircleShape)
            .noRippleClickable { onClick() },
        contentScale = ContentScale.Crop
    )
}

/**
 * Portrait info layout: program subtitle, title, content info and the action column, with side
 * actions shown while isSelected is true and isPlaying is false.
 */
@Composable
fun ShortsItemLayout(
    item: ShortsPageItem,
    resizeMode: ResizeMode,
    isSelected: Boolean,
    isPlaying: Boolean,
    isMuted: Boolean?,
    onClick: (ShortsAction) -> Unit,
    modifier: Modifier = Modifier
) {
    val contentInfo = item.contentInfo
    val programTitle = item.programTitle
    Box(modifier = modifier) {
        Row(verticalAlignment = Alignment.Bottom) {
            Column(modifier = Modifier.weight(1f)) {
                val title = item.title
                if (!programTitle.isNullOrEmpty()) {
                    // The subtitle is passed a click handler that does nothing.
                    ShortsSubtitleText(programTitle.orEmpty(), {})
                    Spacer(Modifier.height(8.dp))
                }
                if (!title.isNullOrEmpty()) {
                    ShortsTitleText(title, { onClick(ShortsAction.TitleClick(item)) })
                }
                // The 16dp gap is added when either content info or a description exists, although
                // only content info is drawn below.
                if (contentInfo != null || item.description != null) {
                    Spacer(Modifier.height(16.dp))
                }
                // The full-width box reports ContentInfoClick for taps anywhere over the content
                // info.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .noRippleClickable { onClick(ShortsAction.ContentInfoClick(item)) }
                ) {
                    if (contentInfo != null) {
                        ShortsContentInfo(contentInfo, false, onClick)
                    }
                }
                Spacer(Modifier.height(12.dp))
            }
            // Positional mapping: isMuted fills isFan, isPlaying fills isAdult, and programId
            // fills description, which becomes the chain entry's programId.
            ShortsTitleBlock(
                resizeMode,
                item.contentId,
                item.title,
                item.posterUrl,
                item.likeInfo,
                item.content.id,
                isMuted,
                isPlaying,
                item.tags,
                item.programId,
                onClick
            )
        }
        FadeVisibility(
            visible = isSelected && !isPlaying,
            modifier = Modifier.align(Alignment.BottomEnd)
        ) {
            ShortsSideActions(item, onClick)
        }
    }
}

/**
 * Callers pass pixel values: startFraction is the drag x and endFraction is the bar width. The
 * active track is drawn up to startFraction, clamped to the canvas width.
 */
@Composable
fun SeekThumb(
    startFraction: Float,
    endFraction: Float,
    modifier: Modifier = Modifier
) {
    val thumbSize = animateDpAsState(targetValue = 20.dp, label = "ThumbSize")
    val density = LocalDensity.current
    Box(
        modifier = modifier.height(28.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        val activeColor = LocalShortsColors.current.seekActive
        val inactiveColor = LocalShortsColors.current.seekInactive
        Canvas(modifier = Modifier.fillMaxWidth(1f).height(8.dp)) {
            drawRect(color = inactiveColor, size = size)
            drawRect(color = activeColor, size = Size(startFraction.coerceIn(0f, size.width), size.height))
        }
        VisibleBox(
            true,
            Modifier.offset {
                val thumbPx = with(density) { thumbSize.value.toPx() }
                // Keeps the thumb inside the bar. With a 40px thumb, a 400px bar and a drag at 10,
                // 10 - 20 = -10 is clamped to 0. A drag at 395 gives 375, which is clamped to 360.
                val maxX = (endFraction - thumbPx).coerceAtLeast(0f)
                // The offset lambda runs during layout, so the drag position is read there rather
                // than during composition.
                IntOffset((startFraction - thumbPx / 2).coerceIn(0f, maxX).roundToInt(), 0)
            }
        ) {
            Box(Modifier.size(thumbSize.value).background(Color.White, CircleShape))
        }
    }
}

/**
 * A full-size tap target around the toggle switch. pointerInput is keyed on checked, so the tap
 * detector restarts with the current onClick each time checked changes.
 */
@Composable
fun ShortsToggleSwitchBox(
    checked: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .pointerInput(checked) { detectTapGestures { onClick() } }
    ) {
        ShortsToggleSwitch(checked, enabled, onClick)
    }
}
