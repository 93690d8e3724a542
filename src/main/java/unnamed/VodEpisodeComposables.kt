/*
 * Builds the episode area of a VOD detail screen in Compose: episode rows, the season and sort
 * header, clip and shorts grids, download status buttons and loading skeletons. EpisodeTabContent
 * picks a layout from the tab. List tabs get one LazyColumn holding the tab bar,
 * SeasonSelectorBar, one EpisodeItem per episode, a paging trigger and an optional related-shorts
 * grid. The grid tabs get a fixed tab bar above ClipGrid or ShortsGrid. Each EpisodeItem combines
 * EpisodeThumbnailCard, EpisodeInfoRow, an optional EpisodeDownloadButton and EpisodeDescription.
 * Clicks are passed on as EpisodeListEvent values through onEvent or given callbacks, and new
 * values come back in as parameters.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.ralromex.logger.TvingLog
import com.ralromex.vod.detail.model.DownloadInfo
import com.ralromex.vod.detail.model.EpisodesViewListData
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.text.Regex
import kotlin.time.Duration.Companion.seconds
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import net.cj.cjhv.gs.tving.R
import unnamed.VodTab as EpisodeTab
import unnamed.VodEpisodePlayerState as PlayerUiState
import unnamed.VodPlayerMode as PlayerMode
import unnamed.ClipUi as ClipItem

/**
 * Draws a 16dp-high rating icon in the top-end corner of the enclosing Box, so it must be called
 * from a BoxScope. A null code draws nothing, and so does any code other than the two accepted
 * below; for example, "CPTG0400" shows no icon.
 */
@Composable
fun BoxScope.AgeRatingIcon(ratingCode: String?) {
    if (ratingCode != null) {
        // 19세 등급 코드만 아이콘을 표시
        if (ratingCode == "CPTG0500" || ratingCode == "CMMG0400") {
            val imageRes = when (ratingCode) {
                "CPTG0500" -> R.drawable.age_series_19
                "CPTG0400" -> R.drawable.age_series_15
                "CPTG0300" -> R.drawable.age_series_12
                "CPTG0200" -> R.drawable.age_series_7
                "CPTG0100" -> R.drawable.age_series_all
                "CMMG0400" -> R.drawable.pg_age_movie_19
                "CMMG0300" -> R.drawable.age_movie_15
                "CMMG0200" -> R.drawable.age_movie_12
                "CMMG0100" -> R.drawable.age_movie_all
                else -> null
            }

            // The icon and its 2dp inset are drawn only when a drawable was resolved.
            if (imageRes != null) {
                Image(
                    painter = painterResource(imageRes),
                    contentDescription = null,
                    modifier = Modifier
                        .height(16.dp)
                        .align(Alignment.TopEnd)
                        .padding(top = 2.dp, end = 2.dp)
                )
            }
        }
    }
}

/**
 * Chooses the title as follows. A non-empty displayTitle wins. Otherwise, a "C012" item with
 * frequency 0 or less uses its name, or "" when there is none. Every other case becomes the
 * frequency plus "화". A null episode gives frequency 0 and no clip type, so it shows "0화".
 * Frequency 5 shows "5화".
 */
@Composable
fun EpisodeTitle(episodeData: EpisodesViewListData) {
    val episode = episodeData.episode
    val frequency = episode?.frequency ?: 0

    val displayTitle = episode?.displayTitle
    val title = when {
        !displayTitle.isNullOrEmpty() -> displayTitle
        frequency <= 0 && episode?.pipClipType == "C012" -> {
            // episode is smart-cast to non-null here, because pipClipType can only equal "C012"
            // when episode exists.
            episode.name ?: ""
        }
        else -> "${frequency}화"
    }

    // A blank title can only come from the "C012" branch; in that case neither the text nor its
    // 4dp spacer is emitted.
    if (!title.isBlank()) {
        // Swapping spaces for non-breaking spaces keeps the words joined, so the layout cannot
        // break a line at a space before it reaches the two-line ellipsis.
        Text(
            text = title.replace(" ", "\u00A0"),
            color = LocalAppColors.current.textPrimary,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        Spacer(modifier = Modifier.height(4.dp))
    }
}

@Composable
fun EpisodeDescription(episodeData: EpisodesViewListData) {
    // A null synopsis renders nothing at all, not even the spacer.
    val synopsis = episodeData.episode?.synopsis
    synopsis?.let {
        // Each run of CR and LF characters becomes one space; for example, "a\r\n\nb" becomes "a
        // b". The three-line limit then applies to a single paragraph.
        val cleanedSynopsis = Regex("[\\r\\n]+").replace(it, " ")
        // The 12dp gap comes before the text and sits inside this check, so it appears only when
        // there is text to separate.
        if (!cleanedSynopsis.isBlank()) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = cleanedSynopsis,
                color = LocalAppColors.current.textSecondary,
                fontSize = 13.sp,
                lineHeight = 19.5.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
        }
    }
}

/**
 * Shows the air date and the runtime on one line, with a dot between them only when both are
 * present.
 */
@Composable
fun EpisodeAirDateAndRuntime(episodeData: EpisodesViewListData) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        var hasAirDate = false

        val airDate = episodeData.episode?.broadcastDate
        // broadcastDate is read as an integer in yyyyMMdd digits; zero or negative values are
        // treated as having no air date.
        if (airDate != null && airDate.toInt() > 0) {
            // The integer digits are parsed as yyyyMMdd and printed again as yyyy.MM.dd. Any parse
            // exception gives an empty string, so composition does not fail.
            val airDateStr = try {
                val inputFormat = SimpleDateFormat("yyyyMMdd", java.util.Locale.KOREA)
                val outputFormat = SimpleDateFormat("yyyy.MM.dd", java.util.Locale.KOREA)
                val date = inputFormat.parse(airDate.toInt().toString())
                outputFormat.format(date!!)
            } catch (e: Exception) {
                ""
            }
            Text(
                text = airDateStr,
                color = LocalAppColors.current.textSecondary,
                fontSize = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // This flag tells the runtime branch whether a DotDivider is needed in front of it.
            hasAirDate = true
        }

        val runtime = episodeData.episode?.duration
        // duration is taken as a number of seconds; zero or less hides the runtime.
        if (runtime != null && runtime.toInt() > 0) {
            if (hasAirDate) {
                DotDivider()
            }
            // The seconds are turned into a kotlin Duration before formatDuration turns them into
            // display text.
            val runtimeStr = formatDuration(runtime.toInt().seconds)
            Text(
                text = runtimeStr,
                color = LocalAppColors.current.textSecondary,
                fontSize = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Stacks the title above the date and runtime, centred vertically in whatever size the caller's
 * modifier gives. EpisodeItem passes the full width left over and 70dp, which matches the
 * thumbnail height.
 */
@Composable
fun EpisodeInfoRow(
    episodeData: EpisodesViewListData,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center
    ) {
        EpisodeTitle(episodeData)
        EpisodeAirDateAndRuntime(episodeData)
    }
}

/**
 * Draws a 30dp play icon centred over the thumbnail. EpisodeThumbnailCard draws it for every item,
 * whatever its state.
 */
@Composable
fun BoxScope.PlayContinueIcon() {
    Image(
        painter = painterResource(id = R.drawable.ic_playcontinue_fill),
        contentDescription = null,
        modifier = Modifier
            .size(30.dp)
            .align(Alignment.Center)
    )
}

/**
 * Places up to two badges at the top-start corner, one above the other. The related-content badge
 * sits 3dp from the top. The free badge moves down to 22dp when the related badge is present (3dp
 * inset + 16dp badge height + 3dp gap), so the two never overlap.
 */
@Composable
fun BoxScope.EpisodeBadges(
    episodeData: EpisodesViewListData,
    hideFreeBadge: Boolean
) {
    // C012(관련콘텐츠) 뱃지
    val isRelationContents = episodeData.episode?.pipClipType == "C012"
    if (isRelationContents) {
        RelatedContentBadge(
            modifier = Modifier
                .padding(start = 3.dp, top = 3.dp)
                .width(40.dp)
                .height(16.dp)
                .align(Alignment.TopStart)
        )
    }

    // FreeYn 뱃지: 관련콘텐츠 뱃지가 있으면 그 아래에 표시
    val showFreeYn = episodeData.episode?.freeYn?.equals("Y", ignoreCase = true) == true && !hideFreeBadge
    // freeYn must equal "Y" in any letter case; a null value gives false through the == true
    // check, and hideFreeBadge hides the badge in every case.
    if (showFreeYn) {
        FreeBadge(
            modifier = Modifier
                .padding(start = 3.dp, top = if (isRelationContents) 22.dp else 3.dp)
                .width(24.dp)
                .height(16.dp)
                .align(Alignment.TopStart)
        )
    }
}

/**
 * A 2dp square with 1dp corners, which makes a round dot, plus 8dp of space on each side.
 */
@Composable
fun DotDivider() {
    Box(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .size(2.dp)
            .background(LocalAppColors.current.textSecondary, RoundedCornerShape(1.dp))
    )
}

/**
 * Loads the URL with Coil, cropped to fill the parent and clipped to 3dp corners. The same
 * drawable is used as the placeholder while loading and as the error image.
 */
@Composable
fun ThumbnailImage(thumbnailUrl: String?) {
    AsyncImage(
        model = thumbnailUrl,
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(3.dp)),
        placeholder = painterResource(2131231055),
        error = painterResource(2131231055),
        contentScale = ContentScale.Crop
    )
}

/**
 * A 124x70dp box, close to 16:9. Box draws its children in call order, so the image is at the
 * bottom, then the play icon, then the badges, and the rating icon on top.
 */
@Composable
fun EpisodeThumbnailCard(
    episodeData: EpisodesViewListData,
    hideFreeBadge: Boolean
) {
    Box(modifier = Modifier.width(124.dp).height(70.dp)) {
        ThumbnailImage(episodeData.thumbnailUrl)
        PlayContinueIcon()
        EpisodeBadges(episodeData, hideFreeBadge)
        AgeRatingIcon(episodeData.gradeCode)
    }
}

/**
 * Shows the download button for one episode. Its state comes from looking up the episode code in
 * downloadedItems, and a missing entry falls back to a default DownloadInfo.
 */
@Composable
fun EpisodeDownloadButton(
    episodeCode: String,
    downloadedItems: ImmutableMap<String, DownloadInfo>,
    onDownloadClick: () -> Unit
) {
    // 1. 상태 매칭 (없으면 기본 DownloadInfo)
    val downloadInfo = downloadedItems[episodeCode] ?: DownloadInfo()

    // 2. 프로그레스 값 추출
    var progress = 0
    // Only a DownloadProgress state carries a percentage; every other state leaves progress at 0,
    // and the ring is not drawn for those states anyway.
    if (downloadInfo.state is DownloadProgress) {
        val state = downloadInfo.state as DownloadProgress
        progress = state.progress
        // This runs on every recomposition while a download is in progress, so it logs each change
        // in progress.
        TvingLog.d("EpisodeItem: Downloading - code=$episodeCode, progress=$progress, isPaused=${state.isPaused}")
    }

    // 3. 컴포저블 구성
    DownloadStateButton(
        state = downloadInfo.state,
        isExpired = downloadInfo.isExpired,
        progressIndex = progress,
        onClick = onDownloadClick,
        modifier = Modifier
            .size(28.dp)
            .testTag("vod_detail_episode_download_button_$episodeCode")
    )
}

/**
 * One episode row. The row holds the thumbnail, the info column and an optional download button,
 * with the synopsis below them across the full width. The whole item is one click target that
 * sends onItemClick.
 */
@Composable
fun EpisodeItem(
    episodeItem: EpisodesViewListData,
    selectedEpisodeCode: String?,
    hasDownloadableEpisode: Boolean,
    hideFreeBadge: Boolean,
    downloadedItems: ImmutableMap<String, DownloadInfo>,
    onItemClick: () -> Unit,
    onDownloadClick: () -> Unit
) {
    val isSelected = selectedEpisodeCode == episodeItem.episode?.code
    val code = episodeItem.episode?.code

    val colors = LocalAppColors.current
    // The click area covers the whole item, including the 16dp padding, because clickable comes
    // before padding. The selected item is painted with the highlight colour.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("vod_detail_episode_item_" + (code ?: ""))
            .clickable(onClick = onItemClick)
            .background(if (isSelected) colors.highlight else colors.background, RectangleShape)
            .padding(horizontal = 16.dp, vertical = 16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 썸네일, 뱃지, 연령 아이콘
            EpisodeThumbnailCard(episodeItem, hideFreeBadge)
            Spacer(modifier = Modifier.width(12.dp))

            // 에피소드 정보 (제목, 방영일, 재생시간)
            EpisodeInfoRow(episodeItem, Modifier.weight(1f).height(70.dp))
            Spacer(modifier = Modifier.width(12.dp))

            // 다운로드 버튼 표시 로직
            val isRelationContents = episodeItem.episode?.pipClipType == "C012"
            // Related-content ("C012") items never show a download button, even when downloads are
            // allowed. Without the button, the weighted info column takes the spare width.
            if (hasDownloadableEpisode && !isRelationContents) {
                Box(
                    modifier = Modifier.height(70.dp),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    EpisodeDownloadButton(
                        episodeCode = episodeItem.episode?.code ?: "",
                        downloadedItems = downloadedItems,
                        onDownloadClick = onDownloadClick
                    )
                }
            }
        }
        EpisodeDescription(episodeItem)
    }
}

/**
 * Shows the episode list from uiState and remembers a scroll index for each tab. While the user
 * scrolls, the callback below stores the first visible index under the current tab and reports a
 * different visible tab as TabScrolled. When tab changes, the effect scrolls to the stored index.
 * The isRestoring flag stops that programmatic scroll from being recorded as user scrolling.
 */
@Composable
fun VodDetailContent(
    uiState: EpisodeListUiState,
    playerState: PlayerUiState,
    downloadedItems: ImmutableMap<String, DownloadInfo>,
    onEvent: (EpisodeListEvent) -> Unit,
    modifier: Modifier = Modifier,
    onShortsClick: (ShortsItem, Int, ImmutableList<ShortsItem>) -> Unit
) {
    val content = uiState.content
    val nestedScrollConnection = remember { EpisodeNestedScrollConnection() }
    val seasonState = uiState.seasonState
    val optionState = uiState.optionState
    val tab = uiState.tab
    val isDownloadEnabled = playerState.isDownloadEnabled
    val isPipMode = playerState.mode == PlayerMode.PIP
    val hideFreeBadge = playerState.hideFreeBadge
    val listState = rememberLazyListState()

    // Wraps the scrolled tab into a TabScrolled event for onEvent.
    val onTabScrolled = remember { { scrolledTab: EpisodeTab -> onEvent(EpisodeListEvent.TabScrolled(scrolledTab)) } }
    // Kept by remember only, so the stored positions last for this composition and are lost if the
    // activity is recreated.
    val tabScrollPositions: MutableMap<EpisodeTab, Int> = remember { LinkedHashMap() }
    // The tab whose position was last restored. It starts equal to tab, so the first composition
    // does not scroll.
    val currentTab = remember { mutableStateOf(tab) }
    val isRestoring = remember { mutableStateOf(false) }

    // 탭별 스크롤 위치 기록
    val onVisibleTabChange: (EpisodeTab) -> Unit = { visibleTab ->
        if (!isRestoring.value) {
            tabScrollPositions[tab] = listState.firstVisibleItemIndex
            if (visibleTab != tab) {
                onTabScrolled(visibleTab)
            }
        }
    }

    // 탭이 바뀌면 기록된 스크롤 위치로 복원
    LaunchedEffect(tab) {
        if (currentTab.value != tab) {
            // The flag is set before scrollToItem and cleared after it, so visibility callbacks
            // fired by the jump do not overwrite the stored positions.
            isRestoring.value = true
            listState.scrollToItem(tabScrollPositions[tab] ?: 0)
            currentTab.value = tab
            isRestoring.value = false
        }
    }

    // Keyed on the callback instance, so a new observer is built whenever that lambda changes.
    val scrollObserver = remember(onVisibleTabChange) { EpisodeScrollObserver(onVisibleTabChange) }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .testTag("vod_detail_episode_list")
            .background(LocalAppColors.current.background, RectangleShape)
            .nestedScroll(nestedScrollConnection),
        state = listState
    ) {
        items(content.episodes) { episode ->
            scrollObserver.onItemVisible(tab)
            EpisodeItem(
                episodeItem = episode,
                selectedEpisodeCode = optionState.selectedEpisodeCode,
                hasDownloadableEpisode = isDownloadEnabled && !isPipMode && seasonState.isDownloadable,
                hideFreeBadge = hideFreeBadge,
                downloadedItems = downloadedItems,
                onItemClick = { onEvent(EpisodeListEvent.EpisodeClick(episode)) },
                onDownloadClick = { onEvent(EpisodeListEvent.DownloadClick(episode)) }
            )
        }
    }
}

/**
 * Builds the header above the episodes. The season label appears only when there are at least two
 * seasons. Sort and continue-play clicks send the inverted current value, and sort also sends
 * contentCode. Nothing changes here; the new flags come back as parameters.
 */
@Composable
fun SeasonSelectorBar(
    seasons: ImmutableList<SeasonItem>,
    isSortDesc: Boolean,
    isContinuePlay: Boolean,
    contentCode: String,
    onEvent: (EpisodeListEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.background, RectangleShape)
    ) {
        if (seasons.size > 1) {
            SeasonSelectorLabel(seasons, { onEvent(EpisodeListEvent.SeasonSelectorClick) })
        }

        SortAndFilterRow(
            isSortDesc = isSortDesc,
            onSortClick = { onEvent(EpisodeListEvent.SortClick(contentCode, !isSortDesc)) },
            onContinuePlayClick = { onEvent(EpisodeListEvent.ContinuePlayToggle(!isContinuePlay)) },
            isContinuePlay = isContinuePlay
        )
    }
}

/**
 * Shows the name of the first season marked as selected, or an empty label when none is. Any
 * exception during the lookup is logged as a warning and also gives an empty label.
 */
@Composable
fun SeasonSelectorLabel(
    seasons: ImmutableList<SeasonItem>,
    onSeasonClick: () -> Unit
) {
    // 현재 선택된 시즌 이름 계산
    val currentSeasonName = try {
        seasons.find { it.isSelected }?.name ?: ""
    } catch (e: Exception) {
        TvingLog.w("SeasonSelector: Failed to find selected season - ${e.message}")
        ""
    }

    val colors = LocalAppColors.current
    // The outer padding comes before the height, border and clickable, so the border and the click
    // area cover only the 42dp box. The later padding insets the text and the arrow inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp)
            .height(42.dp)
            .border(1.dp, colors.highlight, RoundedCornerShape(3.dp))
            .clickable(onClick = onSeasonClick)
            .padding(start = 12.dp, end = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = currentSeasonName,
            modifier = Modifier.weight(1f),
            color = colors.textPrimary,
            fontSize = 13.sp,
            lineHeight = 18.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Image(
            painter = painterResource(R.drawable.ic_vod_player_down),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
}

/**
 * SpaceBetween puts the sort control at the start and the continue-play toggle at the end of the
 * row.
 */
@Composable
fun SortAndFilterRow(
    isSortDesc: Boolean,
    onSortClick: () -> Unit,
    onContinuePlayClick: () -> Unit,
    isContinuePlay: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SortOrderButton(isSortDesc, onSortClick)
        ContinuePlayButton(isContinuePlay, onContinuePlayClick)
    }
}

@Composable
fun SortOrderButton(
    isSortDesc: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier.clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the label changes with the sort direction; the filter icon is the same for both.
        val label = if (isSortDesc) {
            stringResource(R.string.vodplayerepisodes_sortdesc)
        } else {
            stringResource(R.string.vodplayerepisodes_sortasc)
        }

        Text(
            text = label,
            color = LocalAppColors.current.textPrimary,
            fontSize = 13.sp
        )
        Spacer(modifier = Modifier.width(4.dp))
        Image(
            painter = painterResource(R.drawable.ic_filter),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }
}

/**
 * A two-column clip grid that asks for more items once its last item is visible.
 */
@Composable
fun ClipGrid(
    clips: ImmutableList<ClipItem>,
    onClipClick: (ClipItem, Int) -> Unit,
    onLoadMore: () -> Unit,
    modifier: Modifier,
    gridState: LazyGridState
) {
    // The effect below always calls the latest onLoadMore without having to restart when the
    // lambda changes.
    val currentOnLoadMore = rememberUpdatedState(onLoadMore)
    // 그리드 끝에 도달했는지 여부
    val shouldLoadMore = remember {
        // True when the grid is not empty and the last visible index reaches the final item. With
        // 20 items and index 19 visible, it is true. After a load brings the total to 30, it turns
        // false until index 29 is visible.
        derivedStateOf {
            val layoutInfo = gridState.layoutInfo
            val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            layoutInfo.totalItemsCount > 0 && lastVisibleIndex >= layoutInfo.totalItemsCount - 1
        }
    }
    // Keyed on the boolean, so onLoadMore runs once each time the value turns from false to true.
    // While the value stays true, it is not called again.
    LaunchedEffect(shouldLoadMore.value) {
        if (shouldLoadMore.value) {
            currentOnLoadMore.value()
        }
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier.background(LocalAppColors.current.background, RectangleShape),
        state = gridState,
        contentPadding = PaddingValues(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The index passed to onClipClick is the clip's position in clips.
        itemsIndexed(clips) { index, clip ->
            ClipGridItem(clip, onClick = { onClipClick(clip, index) })
        }
    }
}

/**
 * Pages like ClipGrid, with a 12dp side inset. A click passes the item, its index and the whole
 * list.
 */
@Composable
fun ShortsGrid(
    shorts: ImmutableList<ShortsItem>,
    onShortsClick: (ShortsItem, Int, ImmutableList<ShortsItem>) -> Unit,
    onLoadMore: () -> Unit,
    modifier: Modifier,
    gridState: LazyGridState
) {
    val currentOnLoadMore = rememberUpdatedState(onLoadMore)
    // 그리드 끝에 도달했는지 여부
    val shouldLoadMore = remember {
        derivedStateOf {
            val layoutInfo = gridState.layoutInfo
            val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            layoutInfo.totalItemsCount > 0 && lastVisibleIndex >= layoutInfo.totalItemsCount - 1
        }
    }
    LaunchedEffect(shouldLoadMore.value) {
        if (shouldLoadMore.value) {
            currentOnLoadMore.value()
        }
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier.background(LocalAppColors.current.background, RectangleShape),
        state = gridState,
        contentPadding = PaddingValues(start = 12.dp, top = 20.dp, end = 12.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The full shorts list is passed along with the index, so the receiver can open the item
        // within that list.
        itemsIndexed(shorts) { index, item ->
            ShortsGridItem(item, onClick = { onShortsClick(item, index, shorts) })
        }
    }
}

/**
 * Shows a label and an on/off icon; the 28x15dp size matches the toggle drawables. Clicking only
 * calls onToggleClick.
 */
@Composable
fun ContinuePlayButton(
    isContinuePlay: Boolean,
    onToggleClick: () -> Unit
) {
    Row(
        modifier = Modifier.clickable(onClick = onToggleClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.scaleup_continue_play),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.caption
        )
        Spacer(modifier = Modifier.width(4.dp))

        val iconRes = if (isContinuePlay) {
            R.drawable.player_ic_continue_play_on
        } else {
            R.drawable.player_ic_continue_play_off
        }

        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(28.dp, 15.dp)
        )
    }
}

/**
 * Maps a download state to an icon and to whether progress rings are shown. Paused and running
 * downloads use the pause and in-progress icons. Completed states use the end icon, or the error
 * icon when expired. Waiting, none, unknown and failed states each have their own icon, and any
 * other state falls back to the default icon.
 */
@Composable
fun DownloadStateButton(
    state: DownloadState,
    isExpired: Boolean,
    progressIndex: Int,
    onClick: () -> Unit,
    modifier: Modifier
) {
    val visual = when (state) {
        is DownloadProgress -> {
            if (state.isPaused) {
                DownloadVisual(0.5f, true, R.drawable.icon_download_state_pause)
            } else {
                DownloadVisual(1.0f, true, R.drawable.icon_download_state_ing)
            }
        }
        is CompletedState, is DownloadCompleted -> {
            if (isExpired) {
                DownloadVisual(1.0f, false, R.drawable.icon_download_state_error)
            } else {
                DownloadVisual(1.0f, false, R.drawable.icon_download_state_end)
            }
        }
        is WaitingState -> DownloadVisual(1.0f, false, R.drawable.icon_download_state_waiting)
        is DownloadStateNone -> DownloadVisual(1.0f, false, R.drawable.icon_download_state_default)
        is DownloadStateUnknown, is Failed -> {
            DownloadVisual(1.0f, false, R.drawable.icon_download_state_error)
        }
        else -> DownloadVisual(1.0f, false, R.drawable.icon_download_state_default)
    }

    Box(
        modifier = modifier.clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The rings are drawn only for in-progress states and use visual.alpha. The icon below is
        // always drawn at full opacity, on top of the rings.
        if (visual.showProgress) {
            val colors = LocalAppColors.current
            // 배경 원
            CircularProgressIndicator(
                progress = { 1f },
                modifier = Modifier.fillMaxSize().alpha(visual.alpha),
                color = colors.progressBackground,
                strokeWidth = 2.dp,
                trackColor = colors.progressTrack,
                strokeCap = StrokeCap.Butt
            )
            // 진행률
            CircularProgressIndicator(
                progress = { progressIndex / 100f },
                modifier = Modifier.fillMaxSize().alpha(visual.alpha),
                color = colors.progress,
                strokeWidth = 2.dp,
                trackColor = colors.progressTrack,
                strokeCap = StrokeCap.Butt
            )
        }

        Image(
            painter = painterResource(id = visual.iconRes),
            contentDescription = null,
            modifier = Modifier.fillMaxSize().alpha(1.0f)
        )
    }
}

/**
 * Lays out one tab of the episode panel. The four states are saved with their Savers, so scroll
 * positions survive configuration changes. List tabs use secondListState for ordinal 1 and
 * episodeListState otherwise, so two list tabs keep separate positions. SHORTS and CLIP show a
 * fixed tab bar and a grid chosen by ordinal.
 */
@Composable
fun EpisodeTabContent(
    tab: EpisodeTab,
    onTabClick: (EpisodeTab) -> Unit,
    contentCode: String,
    selectedEpisodeCode: String?,
    seasons: ImmutableList<SeasonItem>,
    episodes: ImmutableList<EpisodesViewListData>,
    totalCount: Int,
    isSortDesc: Boolean,
    isContinuePlay: Boolean,
    hasNextPage: Boolean,
    isDownloadEnabled: Boolean,
    hideFreeBadge: Boolean,
    isLoading: Boolean,
    downloadedItems: ImmutableMap<String, DownloadInfo>,
    clips: ImmutableList<ClipItem>,
    shorts: ImmutableList<ShortsItem>,
    relatedShorts: ImmutableList<ShortsItem>,
    onEvent: (EpisodeListEvent) -> Unit,
    modifier: Modifier,
    onShortsClick: (ShortsItem, Int, ImmutableList<ShortsItem>) -> Unit
) {
    val currentOnEvent = rememberUpdatedState(onEvent)
    val episodeListState = rememberSaveable(saver = LazyListState.Saver) { LazyListState() }
    val secondListState = rememberSaveable(saver = LazyListState.Saver) { LazyListState() }
    val shortsGridState = rememberSaveable(saver = LazyGridState.Saver) { LazyGridState() }
    val clipGridState = rememberSaveable(saver = LazyGridState.Saver) { LazyGridState() }

    val colors = LocalAppColors.current
    if (tab != EpisodeTab.SHORTS && tab != EpisodeTab.CLIP) {
        val listState = if (tab.ordinal == 1) secondListState else episodeListState
        LazyColumn(
            modifier = modifier.background(colors.background, RectangleShape),
            state = listState
        ) {
            item {
                // The two flags tell EpisodeTabBar whether there are at least two clips and at
                // least two shorts.
                EpisodeTabBar(tab, onTabClick, clips.size >= 2, shorts.size >= 2)
            }
            item {
                SeasonSelectorBar(seasons, isSortDesc, isContinuePlay, contentCode, onEvent)
            }
            // Here the download button depends only on isDownloadEnabled, without the PIP or
            // season checks that VodDetailContent applies.
            items(episodes) { episode ->
                EpisodeItem(
                    episodeItem = episode,
                    selectedEpisodeCode = selectedEpisodeCode,
                    hasDownloadableEpisode = isDownloadEnabled,
                    hideFreeBadge = hideFreeBadge,
                    downloadedItems = downloadedItems,
                    onItemClick = { onEvent(EpisodeListEvent.EpisodeClick(episode)) },
                    onDownloadClick = { onEvent(EpisodeListEvent.DownloadClick(episode)) }
                )
            }
            // A paging sentinel that exists only while more pages remain, nothing is loading and
            // fewer episodes than totalCount are present. For example, with 20 of 55 loaded, the
            // sentinel is present.
            if (hasNextPage && !isLoading && episodes.size < totalCount) {
                item {
                    // LazyColumn composes this item only when it scrolls near the viewport. The
                    // size key sends LoadMoreEpisodes once for each list size: at 20, then again
                    // at 40 when the sentinel comes back into view.
                    LaunchedEffect(episodes.size) {
                        currentOnEvent.value(EpisodeListEvent.LoadMoreEpisodes(tab))
                    }
                }
            }
            if (relatedShorts.isNotEmpty()) {
                item {
                    // A lazy grid inside a vertically scrolling LazyColumn needs a fixed height,
                    // so it is given 400dp. onLoadMore does nothing here, so related shorts never
                    // load more pages.
                    ShortsGrid(
                        shorts = relatedShorts,
                        onShortsClick = onShortsClick,
                        onLoadMore = {},
                        modifier = Modifier.fillMaxWidth().height(400.dp),
                        gridState = shortsGridState
                    )
                }
            }
        }
    } else {
        // On grid tabs the tab bar sits outside the grid, so it stays in place while the grid
        // scrolls.
        Column(modifier = modifier.background(colors.background, RectangleShape)) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colors.background, RectangleShape)
            ) {
                EpisodeTabBar(tab, onTabClick, clips.size >= 2, shorts.size >= 2)
            }
            // ordinal 2 shows the clip grid and ordinal 3 the shorts grid; any other ordinal shows
            // only the tab bar.
            when (tab.ordinal) {
                2 -> {
                    // Turns a clip click, with its index, into a ClipClick event.
                    val onClipClick = remember {
                        { clip: ClipItem, index: Int -> onEvent(EpisodeListEvent.ClipClick(clip, index)) }
                    }
                    val onLoadMoreClips = remember { { onEvent(EpisodeListEvent.LoadMoreClips) } }
                    ClipGrid(clips, onClipClick, onLoadMoreClips, Modifier.fillMaxSize(), clipGridState)
                }
                3 -> {
                    // Turns a shorts click into a ShortsClick event that carries the item, its
                    // index and the full list.
                    val onShortsItemClick = remember {
                        { item: ShortsItem, index: Int, list: ImmutableList<ShortsItem> ->
                            onEvent(EpisodeListEvent.ShortsClick(item, index, list))
                        }
                    }
                    val onLoadMoreShorts = remember { { onEvent(EpisodeListEvent.LoadMoreShorts) } }
                    ShortsGrid(shorts, onShortsItemClick, onLoadMoreShorts, Modifier.fillMaxSize(), shortsGridState)
                }
                else -> {}
            }
        }
    }
}

/**
 * The episode list while it loads: three skeleton rows of a 16:9 thumbnail beside two text bars, in
 * the theme's skeleton colour. Java callers hold (changed, composer) in that order.
 */
fun EpisodeListPlaceholder(changed: Int, composer: androidx.compose.runtime.Composer) = composeBody(-1525471203, composer, changed) {
    // The theme's skeleton value goes through toULong and is used as Color's packed value.
    val skeleton = Color(ColorLocals.local.current.skeleton.toULong())
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Each row is 78.75dp tall, so the rows plus the 16dp gaps come to 3 × 78.75 + 2 × 16 =
        // 268.25dp.
        repeat(3) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A 16:9 ratio on 140dp gives 140 × 9 / 16 = 78.75dp of height. The clip comes
                // before the background, so the fill has rounded corners.
                Box(Modifier.width(140.dp).aspectRatio(16f / 9f).clip(RoundedCornerShape(4.dp)).background(skeleton))
                Spacer(Modifier.width(12.dp))
                Column {
                    // The bars stand for the title (120 × 16dp) and the date (64 × 14dp), with 8dp
                    // between them.
                    Box(Modifier.width(120.dp).height(16.dp).background(skeleton))
                    Spacer(Modifier.height(8.dp))
                    Box(Modifier.width(64.dp).height(14.dp).background(skeleton))
                }
            }
        }
    }
}

/** The episode list header (season selector and sort row) while it loads: one skeleton bar. */
fun EpisodeHeaderPlaceholder(changed: Int, composer: androidx.compose.runtime.Composer) = composeBody(-1408221962, composer, changed) {
    // Uses the same skeleton colour conversion as EpisodeListPlaceholder.
    val skeleton = Color(ColorLocals.local.current.skeleton.toULong())
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
        // A single 96 × 20dp rounded bar, inset 16dp at the sides and 12dp at the top and bottom.
        Box(Modifier.width(96.dp).height(20.dp).clip(RoundedCornerShape(4.dp)).background(skeleton))
    }
}
