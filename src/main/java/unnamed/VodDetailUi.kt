/*
 * Renders the body of a video-on-demand detail screen as a stack of Compose sections.
 * VodDetailContent lays them out top to bottom: a rating badge, the title, a row of meta tags, a
 * collapsible description, a row of action buttons, an optional download-play or purchase button,
 * and a program info card. The callbacks passed into VodDetailContent travel unchanged down to the
 * section that owns the matching click. State stays local. ExpandableText remembers whether it is
 * open and keeps a cut-down copy of its text, and ProgramInfo remembers whether its detail sheet
 * and tooltip are shown.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.text.toIntOrNull
import kotlinx.collections.immutable.ImmutableList
import net.cj.cjhv.gs.tving.R

/**
 * Lays out a row of actions, each followed by a 36 dp gap. The playerWindow slot comes first and
 * receives isDownloaded and onChecksumClick. ProgressButton follows only when showPlaybackWindow
 * is set, and FanTalkButton only when debugMode is set. The share button always comes last.
 */
@Composable
fun ShareSection(
    isDownloaded: Boolean,
    onChecksumClick: () -> Unit,
    onUpdateClick: () -> Unit,
    playCallback: ContentReaction?,
    playbackState: PlaybackInfo?,
    onPlayClick: (Int) -> Unit,
    onStreamClick: () -> Unit,
    showPlaybackWindow: Boolean,
    onFullscreenClick: () -> Unit,
    debugMode: Boolean,
    autoPlay: Boolean,
    playerWindow: (@Composable (Boolean, () -> Unit) -> Unit)?
) {
    Row(modifier = Modifier.padding(horizontal = 24.dp), verticalAlignment = Alignment.CenterVertically) {
        // A null playerWindow draws nothing here, but the spacer below is still added.
        playerWindow?.invoke(isDownloaded, onChecksumClick)
        Spacer(modifier = Modifier.width(36.dp))
        if (showPlaybackWindow) {
            // ProgressButton receives the reaction, the Int play callback, the playback info and
            // the stream callback, and its gap is added only together with it.
            ProgressButton(playCallback, onPlayClick, Modifier, playbackState, onStreamClick)
            Spacer(modifier = Modifier.width(36.dp))
        }
        if (debugMode) {
            FanTalkButton(onClick = onFullscreenClick, showIcon = autoPlay)
            Spacer(modifier = Modifier.width(36.dp))
        }
        // The whole icon-and-label column is the click target that calls onUpdateClick.
        Column(
            modifier = Modifier.clickable(onClick = onUpdateClick),
            horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painter = painterResource(R.drawable.icon_share), contentDescription = null, modifier = Modifier.size(28.dp))
            Spacer(modifier = Modifier.height(6.dp))
            Text(text = stringResource(R.string.player_sharetext), color = LocalAppColors.current.secondaryText, style = LocalAppTypography.current.label)
        }
    }
}

/**
 * Draws a 2 dp dot with 6 dp on each side, and MetaTagList places one between each pair of
 * neighbouring tags.
 */
@Composable
fun SectionDivider() {
    Box(modifier = Modifier
        .padding(horizontal = 6.dp)
        .size(2.dp)
        .background(LocalAppColors.current.secondaryText, RoundedCornerShape(1.dp)))
}

/**
 * Shows up to two stacked buttons. When isDownloaded is true, an outlined full-width button calls
 * onDownloadClick. Below it, InfoButton appears when showPurchase is set or downloadLabel has
 * text, and it calls onPurchaseClick in both cases. VodDetailContent passes canPlayDownload &&
 * !showPurchase as isDownloaded, so the download-play button never appears next to the purchase
 * label.
 */
@Composable
fun PlayAndPurchaseLabel(isDownloaded: Boolean, downloadLabel: String?, showPurchase: Boolean, onDownloadClick: () -> Unit, onPurchaseClick: () -> Unit) {
    if (isDownloaded) {
        // The clip comes before border and clickable, so the click ripple stays inside the rounded
        // 3 dp corners. The final padding sits inside the border and gives the button its 16 dp
        // vertical space.
        Text(
            text = stringResource(R.string.download_play),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                .clip(RoundedCornerShape(3.dp))
                .border(1.dp, LocalAppColors.current.pointColor, RoundedCornerShape(3.dp))
                .clickable(onClick = onDownloadClick)
                .padding(vertical = 16.dp),
            color = LocalAppColors.current.primaryText,
            fontSize = 14.sp,
            textAlign = TextAlign.Center)
    }
    // With showPurchase false and downloadLabel null or "", nothing is drawn here.
    if (showPurchase || !(downloadLabel == null || downloadLabel.isEmpty())) {
        val buttonLabel = if (showPurchase) stringResource(R.string.movieplayermovieinfo_purchase) else (downloadLabel ?: "")
        // With showPurchase set, the label is the purchase string; otherwise it is downloadLabel.
        // The fourth argument is true only in the downloadLabel case.
        InfoButton(buttonLabel, onPurchaseClick, Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp), !showPurchase, style = OutlineButtonStyle)
    }
}

/**
 * Builds a list of composable tags in a fixed order: adult badge, rating image, caption, audio,
 * HD, genre badge, duration, count. Each tag whose condition fails is skipped. The tags are then
 * drawn in a padded row, so n tags get n−1 dividers, and no tags leave an empty row.
 */
@Composable
fun MetaTagList(isAdult: Boolean, channelRating: String?, genre: String?, duration: Long?, count: Int?, isFullscreen: Boolean, isWake: Boolean, isCia: Boolean) {
    // A result of 0 from ratingIconRes counts as no icon, so neither an image nor a divider is
    // added for it.
    val ratingIcon = ratingIconRes(channelRating).takeIf { it != 0 }
    // Only the exact string "C012" shows GenreBadge; null or any other value does not.
    val isSpecialGenre = genre == "C012"
    val tags = buildList<@Composable () -> Unit> {
        if (isAdult) add { AdultBadge() }
        if (ratingIcon != null) {
            add { Image(painter = painterResource(ratingIcon), contentDescription = null) }
        }
        if (isFullscreen) add { CaptionBadge() }
        if (isWake) add { AudioBadge() }
        if (isCia) add { HdBadge() }
        if (isSpecialGenre) add { GenreBadge() }
        if (duration != null) {
            // The lambda prints the raw number with no unit formatting, so a duration of 3600
            // shows as "3600".
            val durationValue = duration
            add { Text(text = durationValue.toString()) }
        }
        // A null count adds no tag; otherwise its text is always the last tag.
        if (count != null) {
            val countValue = count
            add { Text(text = countValue.toString()) }
        }
    }
    Row(modifier = Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // A divider goes before every tag except the first, so three tags render as tag, dot, tag,
        // dot, tag.
        tags.forEachIndexed { index, tag ->
            if (index > 0) SectionDivider()
            tag()
        }
    }
}

/**
 * Empty or whitespace-only text draws nothing. Otherwise each CRLF pair becomes one "\n", so a
 * Windows line break counts as a single break, while a lone "\r" is kept.
 */
@Composable
fun MultilineText(text: String) {
    if (!text.isBlank()) {
        val split = text.replace("\r\n", "\n")
        ExpandableText(modifier = Modifier.padding(horizontal = 16.dp), text = split)
    }
}

/**
 * Every ordinary space becomes a no-break space, so line breaking cannot choose a gap between
 * words. Text beyond two lines ends in an ellipsis. A null title still produces an empty Text that
 * takes its padding.
 */
@Composable
fun SingleLineText(text: String?) {
    val adjusted = (text ?: "").replace(" ", "\u00A0")
    Text(
        text = adjusted,
        modifier = Modifier.padding(horizontal = 16.dp),
        color = LocalAppColors.current.primaryText,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2)
}

/**
 * Shows the text cut to three lines with a "... view more" link, and a click toggles to the full
 * text followed by a close label. It works in two passes. The first layout draws the raw text at
 * three lines; if that overflows, onTextLayout stores a shortened copy in cachedText, and the
 * recomposition then draws the cut text with the link. Text that fits in three lines never gets
 * cachedText, so it shows no link and is not clickable.
 */
@Composable
fun ExpandableText(modifier: Modifier, text: String) {
    // The container width is used only as a remember key, so the cut text is worked out again
    // after a window resize.
    val containerWidth = LocalWindowInfo.current.containerSize.width
    // rememberSaveable keeps the open state across configuration changes, while cachedText, held
    // with plain remember, is rebuilt.
    var expanded by rememberSaveable { mutableStateOf(false) }
    // Collapsed text cut to leave room for the "view more" suffix; recomputed when the text or width changes
    var cachedText: String? by remember(text, containerWidth) { mutableStateOf(null) }
    val moreLabel = stringResource(R.string.uiutil_viewmore)
    val closeLabel = stringResource(R.string.common_close)
    val builder = buildAnnotatedString {
        if (expanded) {
            withStyle(SpanStyle(color = LocalAppColors.current.secondaryText)) {
                append(text)
            }
            append(" ")
            withStyle(SpanStyle(color = LocalAppColors.current.tertiaryText)) {
                append(closeLabel)
            }
        } else {
            withStyle(SpanStyle(color = LocalAppColors.current.secondaryText)) {
                // Before the first layout cachedText is null, so the whole text is drawn and
                // measured, and that pass decides whether cutting is needed.
                append(cachedText ?: text)
            }
            if (cachedText != null) {
                withStyle(SpanStyle(color = LocalAppColors.current.linkText)) {
                    append("...")
                    append(" ")
                    append(moreLabel)
                }
            }
        }
    }
    val style = LocalAppTypography.current.body
    // Collapsed text stops at three lines, which is what makes hasVisualOverflow true for long
    // text; expanded text has no line limit.
    val maxLines = if (expanded) Int.MAX_VALUE else 3
    var clickModifier: Modifier = Modifier
    // Only text that was cut, or is currently open, gets a click handler.
    if (cachedText != null || expanded) {
        clickModifier = Modifier.clickable { expanded = !expanded }
    }
    Text(
        text = builder,
        modifier = modifier.then(clickModifier),
        maxLines = maxLines,
        onTextLayout = { result ->
            if (!expanded && cachedText == null && result.hasVisualOverflow) {
                // This runs on the pass that holds only the raw text, so layout offsets match
                // offsets in text. The end of the last visible line is reduced by the suffix
                // length so that "... " plus the label fit. For example, visibleEnd 120 and a
                // 4-character label keep 120 − (4 + 4) = 112 characters, and a negative result
                // becomes 0. The cachedText == null check prevents a second cut once the suffix is
                // drawn.
                val visibleEnd = result.getLineEnd(result.lineCount - 1, visibleEnd = true)
                val suffixLength = "... ".length + moreLabel.length
                cachedText = text.take((visibleEnd - suffixLength).coerceAtLeast(0))
            }
        },
        style = style)
}

/**
 * A 28 dp icon sits above a label, and the whole column is clickable. When showIcon is true, a 4
 * dp round dot in the point colour sits on the icon's top-right corner.
 */
@Composable
fun FanTalkButton(onClick: () -> Unit, modifier: Modifier = Modifier, showIcon: Boolean) {
    Column(modifier = modifier.clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(modifier = Modifier.size(28.dp)) {
            Image(imageVector = ImageVector.vectorResource(R.drawable.ic_fantalk), contentDescription = null, modifier = Modifier.size(28.dp))
            if (showIcon) {
                Box(modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(4.dp)
                    .clip(CircleShape)
                    .background(LocalAppColors.current.pointColor))
            }
        }
        Spacer(modifier = Modifier.height(6.dp))
        Text(text = stringResource(R.string.player_fantalk), color = LocalAppColors.current.secondaryText, style = LocalAppTypography.current.label)
    }
}

/**
 * Shows at most one badge. RatingBadge appears when rating is "Y" in any letter case. Otherwise
 * the 41×11 dp AdultMarkBadge appears when adultMark is "Y". Any other values show nothing.
 */
@Composable
fun AdultRatingIcon(rating: String, adultMark: String) {
    if (rating.equals("Y", ignoreCase = true)) {
        RatingBadge(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 10.dp))
    } else if (adultMark.equals("Y", ignoreCase = true)) {
        AdultMarkBadge(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 10.dp), size = DpSize(41.dp, 11.dp))
    }
}

/**
 * Renders a tappable card for the program, with a poster, a title and a credit line, and a tap
 * opens ProgramDetailSheet. The code also builds one info line from the air date, genres,
 * broadcast time range and subtitle note, and it goes only to the sheet. A tooltip can float above
 * the card and is hidden as soon as the card is tapped.
 */
@Composable
fun ProgramInfo(
    thumbnailUrl: String?,
    title: String?,
    airDate: String?,
    genres: String?,
    genre: String?,
    channelImage: String?,
    programTimeCode: String?,
    looped: Int?,
    critic: String?,
    rating: String?,
    adultMark: String?,
    channelRating: String?,
    castGroup: List<String>,
    cast: List<String>,
    extraInfo: String?,
    isLoved: Boolean,
    onDetailItemClick: (String, String) -> Unit,
    onDetailAction: () -> Unit,
    tooltipVisible: Boolean,
    onTooltipShown: () -> Unit,
    isHd: Boolean,
    isS3d: Boolean,
    isDvs: Boolean,
    isAdultRestricted: Boolean
) {
    // rememberUpdatedState lets the effect below call the latest onTooltipShown without restarting
    // when the lambda changes.
    val currentOnTooltipShown by rememberUpdatedState(onTooltipShown)
    val context: Context = LocalContext.current
    // This flag uses plain remember, so unlike the tooltip flag it is not kept across a
    // configuration change.
    var showDetailSheet by remember { mutableStateOf(false) }
    val dismissDetailSheet: () -> Unit = { showDetailSheet = false }
    var showTooltip by rememberSaveable { mutableStateOf(tooltipVisible) }
    // Each change of tooltipVisible overwrites the local flag, and turning it on reports back
    // through onTooltipShown. A tap can hide the tooltip locally until tooltipVisible changes
    // again.
    LaunchedEffect(tooltipVisible) {
        showTooltip = tooltipVisible
        if (tooltipVisible) currentOnTooltipShown()
    }
    val startAmFormat = stringResource(R.string.vodplayer_date_format_start_time_am)
    val startPmFormat = stringResource(R.string.vodplayer_date_format_start_time_pm)
    val endAmFormat = stringResource(R.string.vodplayer_date_format_end_time_am)
    val endPmFormat = stringResource(R.string.vodplayer_date_format_end_time_pm)
    val scheduleFormat = stringResource(R.string.vodplayer_format_broadcast_schedule)
    val subtitleDescription = stringResource(R.string.subtitle_yn_description)
    val infoBuilder = StringBuilder()
    // Most parts of the info line are joined with a space; only the subtitle note is joined with
    // ", ".
    if (!airDate.isNullOrEmpty()) {
        infoBuilder.append(airDate)
    }
    // When genre equals "CPBS0300", the genre list and the time range are skipped.
    if (genre != "CPBS0300") {
        if (!genres.isNullOrEmpty()) {
            // Each character becomes its own comma-separated entry
            val genreText = StringBuilder()
            for (c in genres) {
                genreText.append(c)
                genreText.append(", ")
            }
            // This drops the trailing ", ", so genres "AB" becomes "A, B" and the line gains " (A,
            // B)".
            if (genreText.length >= 2) genreText.delete(genreText.length - 2, genreText.length)
            if (genreText.length > 0) {
                if (infoBuilder.length > 0) infoBuilder.append(" ")
                infoBuilder.append("(")
                infoBuilder.append(genreText)
                infoBuilder.append(")")
            }
        }
        if (!channelImage.isNullOrEmpty() && !programTimeCode.isNullOrEmpty()) {
            try {
                // channelImage and programTimeCode are read as the hour and minute of the current
                // day, and a non-numeric value counts as 0. For example, "21" and "30" give
                // 21:30:00.
                val hour = channelImage.toIntOrNull() ?: 0
                val minute = programTimeCode.toIntOrNull() ?: 0
                val cal = Calendar.getInstance()
                cal.set(Calendar.HOUR_OF_DAY, hour)
                cal.set(Calendar.MINUTE, minute)
                cal.set(Calendar.SECOND, 0)
                if (infoBuilder.length > 0) infoBuilder.append(" ")
                // The start and end each choose the AM or PM pattern that matches their own half
                // of the day.
                val startPattern = if (cal.get(Calendar.AM_PM) == Calendar.AM) startAmFormat else startPmFormat
                val start = SimpleDateFormat(startPattern, Locale.KOREA).format(cal.time)
                // looped is added as seconds to get the end time; for example, 21:30 plus 5400
                // gives 23:00. A null looped throws here, and the catch below then drops the time
                // range.
                cal.add(Calendar.SECOND, looped!!)
                val endPattern = if (cal.get(Calendar.AM_PM) == Calendar.AM) endAmFormat else endPmFormat
                val end = SimpleDateFormat(endPattern, Locale.KOREA).format(cal.time)
                // scheduleFormat receives the start and end strings as its two arguments, in that
                // order.
                infoBuilder.append(String.format(Locale.KOREA, scheduleFormat, start, end))
            } catch (_: Exception) {
            }
        }
    }
    // The subtitle note is appended when isLoved is true, after ", " if text already precedes it.
    if (isLoved) {
        if (infoBuilder.length > 0) infoBuilder.append(", ")
        infoBuilder.append(subtitleDescription)
    }
    val info = infoBuilder.toString()
    // This is true when both time fields are present and genre is not "CPBS0300", and it is passed
    // to the sheet.
    val hasSchedule = genre != "CPBS0300" && !channelImage.isNullOrEmpty() && !programTimeCode.isNullOrEmpty()
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 16.dp)) {
        Box(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(LocalAppColors.current.cardBackground)
                    .clickable {
                        // A tap on the card hides the tooltip and opens the detail sheet.
                        showTooltip = false
                        showDetailSheet = true
                    }
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically) {
                // A null thumbnailUrl gives an empty key.
                var imageKey = thumbnailUrl ?: ""
                // Adult-restricted content loads a fixed resource id instead of the URL. The key
                // also gets a suffix, so the restricted image and the real poster never share a
                // cache entry.
                val imageData: Any = if (isAdultRestricted) 2131231776 else imageKey
                if (isAdultRestricted) {
                    imageKey = imageKey + ":adult_restricted"
                }
                // Both the memory cache and the disk cache are keyed by imageKey rather than by
                // the image data.
                val request = ImageRequest.Builder(context)
                    .data(imageData)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .memoryCacheKey(imageKey)
                    .diskCacheKey(imageKey)
                    .crossfade(true)
                    .build()
                // This painter is shown whenever the image request fails.
                val errorPainter = painterResource(2131231054)
                // A placeholder is supplied only in inspection mode; at runtime nothing is shown
                // until the image loads.
                val placeholder: Painter? = if (LocalInspectionMode.current) {
                    painterResource(R.drawable.img_no_movie_default)
                } else {
                    null
                }
                AsyncImage(
                    model = request,
                    contentDescription = null,
                    modifier = Modifier.width(33.3.dp).height(48.dp).clip(RoundedCornerShape(4.dp)),
                    placeholder = placeholder,
                    error = errorPainter,
                    contentScale = ContentScale.Crop)
                Spacer(modifier = Modifier.width(12.dp))
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    if (!title.isNullOrEmpty()) {
                        Text(
                            text = title,
                            color = LocalAppColors.current.primaryText,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1)
                    }
                    // Blank names are dropped before joining, and an empty result becomes null.
                    // Actors take priority, so creators from castGroup show only when no actor
                    // remains. For example, cast ["", "A"] gives "A" with the actor label.
                    val actors = cast.filter { !it.isBlank() }.ifEmpty { null }?.joinToString(", ")
                    val creators = castGroup.filter { !it.isBlank() }.ifEmpty { null }?.joinToString(", ")
                    val credit = if (actors != null && !actors.isBlank()) {
                        R.string.vodplayer_actor to actors
                    } else if (creators != null && !creators.isBlank()) {
                        R.string.vodplayer_creator to creators
                    } else {
                        null
                    }
                    if (credit != null) {
                        val labelRes = credit.first
                        val names = credit.second
                        // The names take the remaining width and end with an ellipsis when they
                        // are too long.
                        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                            Text(
                                text = stringResource(labelRes),
                                color = LocalAppColors.current.captionText,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold)
                            Text(
                                text = names,
                                modifier = Modifier.weight(1f),
                                color = LocalAppColors.current.captionText,
                                fontSize = 12.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1)
                        }
                    }
                }
                Spacer(modifier = Modifier.width(12.dp))
                Image(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(LocalAppColors.current.tertiaryText))
            }
            if (showTooltip) {
                Tooltip(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .layout { measurable, constraints ->
                            val placeable = measurable.measure(constraints)
                            // The tooltip is measured normally but placed its own height upward.
                            // It therefore sits above the card's top-right edge without pushing
                            // the card down.
                            layout(placeable.width, placeable.height) {
                                placeable.place(0, -placeable.height)
                            }
                        },
                    anchor = TooltipAnchor.BottomEnd) {
                    ProgramInfoTooltipContent()
                }
            }
        }
    }
    // This holds the single info line, or is empty when that line is blank.
    val infoLines = listOf(info).filter { !it.isBlank() }
    // A tap on a sheet item closes the sheet first, then forwards both strings to
    // onDetailItemClick.
    val onItemClick: (String, String) -> Unit = { first, second ->
        dismissDetailSheet()
        onDetailItemClick(first, second)
    }
    // The sheet is always composed, and it receives showDetailSheet and dismissDetailSheet along
    // with all of the program data.
    ProgramDetailSheet(
        showDetailSheet, castGroup, cast, critic, dismissDetailSheet, onItemClick, title, thumbnailUrl, rating, adultMark,
        channelRating, infoLines, hasSchedule, extraInfo, airDate, isAdultRestricted, isHd, isS3d, isDvs, onDetailAction)
}

/**
 * Stacks every section of the detail body in a full-width column on the screen background, passing
 * each parameter to the section that uses it. looped feeds both the tag row's count and the
 * seconds added for the end time. programTitle, not title, is the title shown on the info card.
 */
@Composable
fun VodDetailContent(
    rating: String,
    adultMark: String,
    title: String?,
    channelRating: String?,
    genre: String?,
    duration: Long?,
    looped: Int?,
    description: String,
    isDownloaded: Boolean,
    thumbnailUrl: String?,
    programTitle: String?,
    critic: String?,
    onChecksumClick: () -> Unit,
    onUpdateClick: () -> Unit,
    playCallback: ContentReaction?,
    playbackState: PlaybackInfo?,
    showPlaybackWindow: Boolean,
    notifyTitleLoaded: Boolean,
    airDate: String?,
    genres: String?,
    programGenre: String?,
    channelImage: String?,
    programTimeCode: String?,
    castGroup: ImmutableList<String>,
    cast: ImmutableList<String>,
    extraInfo: String?,
    isLoved: Boolean,
    isAdult: Boolean,
    isFullscreen: Boolean,
    isWake: Boolean,
    isCia: Boolean,
    onPlayClick: (Int) -> Unit,
    onStreamClick: () -> Unit,
    onTitleLoaded: () -> Unit,
    onFullscreenClick: () -> Unit,
    onDownloadClick: () -> Unit,
    onPurchaseClick: () -> Unit,
    onDetailItemClick: (String, String) -> Unit,
    onDetailAction: () -> Unit,
    tooltipVisible: Boolean,
    onTooltipShown: () -> Unit,
    canPlayDownload: Boolean,
    debugMode: Boolean,
    autoPlay: Boolean,
    downloadLabel: String?,
    showPurchase: Boolean,
    isAdultRestricted: Boolean,
    isHd: Boolean,
    isS3d: Boolean,
    isDvs: Boolean,
    playerWindow: (@Composable (Boolean, () -> Unit) -> Unit)?
) {
    val currentOnTitleLoaded by rememberUpdatedState(onTitleLoaded)
    Column(modifier = Modifier.fillMaxWidth().background(LocalAppColors.current.background)) {
        // onTitleLoaded fires once for each distinct programTitle, and only while the playback
        // window is shown and notifyTitleLoaded is set; a null or blank title never fires it.
        if (showPlaybackWindow && notifyTitleLoaded && programTitle != null && !programTitle.isBlank()) {
            LaunchedEffect(programTitle) {
                currentOnTitleLoaded()
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
        AdultRatingIcon(rating, adultMark)
        SingleLineText(title)
        Spacer(modifier = Modifier.height(10.dp))
        MetaTagList(isAdult, channelRating, genre, duration, looped, isFullscreen, isWake, isCia)
        Spacer(modifier = Modifier.height(16.dp))
        MultilineText(description)
        Spacer(modifier = Modifier.height(20.dp))
        ShareSection(
            isDownloaded, onChecksumClick, onUpdateClick, playCallback, playbackState, onPlayClick, onStreamClick,
            showPlaybackWindow, onFullscreenClick, debugMode, autoPlay, playerWindow)
        // Purchase takes precedence, so with showPurchase set the download-play button is hidden
        // even when canPlayDownload is true.
        PlayAndPurchaseLabel(canPlayDownload && !showPurchase, downloadLabel, showPurchase, onDownloadClick, onPurchaseClick)
        Spacer(modifier = Modifier.height(20.dp))
        ProgramInfo(
            thumbnailUrl, programTitle, airDate, genres, programGenre, channelImage, programTimeCode, looped, critic,
            rating, adultMark, channelRating, castGroup, cast, extraInfo, isLoved, onDetailItemClick, onDetailAction,
            tooltipVisible, onTooltipShown, isHd, isS3d, isDvs, isAdultRestricted)
    }
}
