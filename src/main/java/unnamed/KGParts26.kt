// Pieces that the compiled composable lambdas of bin KG (session 26) call: ComposeLambda3's drawer menu, ItemContentLambda's label slot. Written from what those lambdas do with them.
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** A drawer's menu (ComposeLambda3 kind 0): its entries and what a tap on one does. */
class MenuContent(@JvmField val entries: List<Any?>, @JvmField val onSelect: (Any?) -> Unit)

object DrawerSizing {
    /**
     * The drawer list's start and end padding for the available [maxWidth] (dp): a wide drawer
     * ([wide]) centres the list in at most 600dp, a narrow one keeps 16dp on each side.
     */
    @JvmStatic
    fun computeDrawerSizes(maxWidth: Float, wide: Boolean): Pair<DpValue, DpValue> {
        val side = if (wide && maxWidth > 600f) (maxWidth - 600f) / 2f else 16f
        return Pair(DpValue(side), DpValue(side))
    }
}

/** The drawer list's items (ComposeLambda3 kind 0): one row per menu entry, a tap selects it. */
class DrawerListContent(
    private val menu: MenuContent,
    private val wide: Boolean,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(menu.entries) { entry ->
            val label = (entry as? TextMenuEntry)?.label ?: entry.toString()
            Text(label, Modifier.clickable { menu.onSelect(entry) }.padding(vertical = if (wide) 16.dp else 12.dp))
        }
    }
}

object LabelSlots {
    /** A label in a box (ItemContentLambda kind 3): the text in the theme's small label style on a rounded surface. */
    private val labelBody: @Composable (BoxScope, String, ColorScheme, Shapes, ContentTypography) -> Unit =
        { scope, text, colors, shapes, typography ->
            with(scope) {
                Text(
                    text,
                    Modifier.align(Alignment.TopStart).background(colors.surfaceVariant, shapes.small).padding(horizontal = 4.dp),
                    color = colors.onSurfaceVariant,
                    style = typography.labelSmall,
                )
            }
        }

    @JvmField
    val label: ComposableLambda = composableLambdaInstance(-1166320545, false, labelBody)
}

/** The insets a content layout keeps around its content (ComposeSwitchLambda kind 3). */
typealias ContentInsets = androidx.compose.foundation.layout.PaddingValues

/** The colours a content layout draws with (ComposeSwitchLambda kind 3; ItemContentLambda kind 3 names the same scheme). */
typealias ContentColors = ColorScheme

/** The scope a content layout is placed in (ComposeSwitchLambda kind 3; a box, as ItemContentLambda kind 3 shows). */
typealias ContentScope = BoxScope

object ContentLayouts {
    /**
     * A screen's content (ComposeSwitchLambda kind 3): filling the [scope]'s box on the scheme's
     * background, inside [insets], with [content] drawn in it; [state] is the screen state it shows.
     */
    @JvmStatic
    fun scaffold(scope: BoxScope, state: ContentState, insets: PaddingValues, colors: ColorScheme, content: ComposableLambda, composer: Composer, changed: Int) =
        restartGroup(-1622934546, composer, changed) {
            with(scope) {
                androidx.compose.foundation.layout.Box(
                    Modifier.matchParentSize().background(colors.background).padding(insets),
                ) {
                    content.invoke(currentComposer, 0)
                }
            }
        }

    /** The list of a content layout (ContentLambda kind 6): [content] builds its items. */
    @JvmStatic
    fun lazyContent(content: Function1<Any?, Any?>, composer: Composer, changed: Int) =
        restartGroup(-179393003, composer, changed) {
            LazyColumn(Modifier.fillMaxSize()) { content.invoke(this) }
        }
}

/**
 * ComposeLambda3 kind 1's draw lambda (named ItemUpdater there, a name the schedule's list updater also
 * carries): behind the content, a 2dp bar in the content [color] across the fraction [progress] gives of
 * the width, from the end when [fromEnd].
 */
class ProgressBarDraw(
    private val color: Long,
    private val progress: Function0<*>,
    private val fromEnd: Boolean,
) : (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit {
    override fun invoke(scope: androidx.compose.ui.graphics.drawscope.DrawScope) {
        val fraction = ((progress.invoke() as? Number)?.toFloat() ?: 0f).coerceIn(0f, 1f)
        val width = scope.size.width * fraction
        val height = with(scope) { 2.dp.toPx() }
        val left = if (fromEnd) scope.size.width - width else 0f
        scope.drawRect(
            androidx.compose.ui.graphics.Color(color.toULong()),
            androidx.compose.ui.geometry.Offset(left, scope.size.height - height),
            androidx.compose.ui.geometry.Size(width, height),
        )
    }
}

/** Shared composables under the R8 name MediaUtils (claims/MediaUtils; other members go to its requests.md). */
object MediaUtils {
    /**
     * The TVING talk screen of a program (FragmentContentLambda, ComposeHostFragment2): joins the talk
     * channel [channelUrl] through [viewModel] once, then shows the program's title (or the channel's),
     * a back button running [onBack], and the channel's messages as they arrive. [authGate],
     * [fragmentManager] and the cast / large-screen flags are the screen's context as the fragment hands it.
     */
    @JvmStatic
    fun AuthGateScreen(
        isLargeScreen: Boolean,
        isCastConnected: Boolean,
        fragmentManager: androidx.fragment.app.FragmentManager,
        channelUrl: String,
        authGate: com.ralromex.core.domain.authgate.model.AuthGate,
        onBack: Function0<*>,
        viewModel: PlaylistStore,
        modifier: Modifier?,
        programCode: String?,
        programTitle: String?,
        composer: Composer,
        changed: Int,
    ) = restartGroup(-1928417036, composer, changed) {
        androidx.compose.runtime.LaunchedEffect(channelUrl) { viewModel.initSendbird(0, channelUrl, true) }
        val channelTitle = viewModel.titleFlow.collectAsState().value
        val messages = viewModel.itemsFlow.collectAsState().value
        androidx.compose.foundation.layout.Column((modifier ?: Modifier).fillMaxSize()) {
            androidx.compose.foundation.layout.Row(verticalAlignment = Alignment.CenterVertically) {
                androidx.compose.material3.TextButton(onClick = { onBack.invoke() }) { Text("<") }
                Text(programTitle ?: channelTitle)
            }
            LazyColumn(Modifier.fillMaxSize().padding(horizontal = if (isLargeScreen) 24.dp else 16.dp)) {
                items(messages) { message -> Text(message.toString(), Modifier.padding(vertical = 4.dp)) }
            }
        }
    }
}

// EpisodeDetailContentLambda (ComposeLambda.2) kind 0: the large-screen episode detail of EpisodeDetailFragment.

/** The detail's event sink (ComposeLambda.2 kind 0's fragmentAction): a player action goes to the fragment's view model. */
class EpisodeFragmentAction(private val fragment: EpisodeDetailFragment, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        if (event is VodPlayerAction) fragment.viewModel.handleEvent(event)
        return Unit
    }
}

/** The detail's dialog content (ComposeLambda.2 kind 0): the fragment's episode list. */
class FragmentComposable(private val fragment: EpisodeDetailFragment, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        restartGroup(1131764831, composer as Composer, changed as Int) { EpisodeContent(fragment.viewModel) }
        return Unit
    }
}

/** onAddWatchClick of the detail (ComposeLambda.2 kind 0): an episode code tapped becomes its download action on [onEvent]. */
class EpisodeActionWrapper(private val onEvent: (Any?) -> Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = onEvent(if (value is String) DownloadEpisodeAction(value) else value)
}

/** The page the loaded player state renders: its selected tab. */
val VodPlayerUiState.Success.pageRenderer: VodTab get() = tab

/** Continue-play (playing on into the next episode) is offered while the list has an episode after the first. */
val EpisodeListState.isContinuePlayEnabled: Boolean get() = episodes.size > 1

/** The watch page's state: the player screen's state as the view model holds it. */
val VodPlayerViewModel.watchPageUiState: VodPlayerUiState get() = uiState.value

/**
 * The large-screen episode detail (ComposeLambda.2 kind 0), in the calling form of the compiled code:
 * the season chips, then the episodes of [page] in order ([isReverse] flips them), the selected one
 * ([selectedCode] / [episodeCode]) marked; a tap on an episode hands its code to [onAddWatchClick],
 * a season chip asks [onEvent] for that season's episodes; [dialogContent] follows the list.
 */
fun VodDetailContent(
    pageRenderer: VodTab,
    onAddWatchClick: Function1<Any?, Any?>,
    selectedCode: String,
    episodeCode: String,
    episodes: ImmutableList<com.ralromex.vod.detail.model.EpisodesViewListData>,
    seasons: ImmutableList<SeasonItem>,
    page: Int,
    hasNext: Boolean,
    isReverse: Boolean,
    isLoading: Boolean,
    isContinuePlayEnabled: Boolean,
    isPlayable: Boolean,
    continuePlay: Boolean,
    watchPageUiState: Any?,
    categoryKeys: ImmutableList<String>,
    changedCountries: ImmutableList<String>,
    playbackProgress: ImmutableList<String>,
    onEvent: Function1<Any?, Any?>,
    modifier: Modifier?,
    dialogContent: ComposableLambda?,
    composer: Composer,
    changed: Int,
) = restartGroup(-1534981215, composer, changed) {
    androidx.compose.foundation.layout.Column((modifier ?: Modifier).fillMaxSize()) {
        if (seasons.isNotEmpty()) {
            androidx.compose.foundation.layout.Row(Modifier.padding(horizontal = 16.dp)) {
                for (season in seasons) {
                    androidx.compose.material3.TextButton(onClick = {
                        onEvent(LoadEpisodeWithTypeAction(season.code, season.code, season.name.orEmpty()))
                    }) { Text(season.name ?: season.code, color = if (season.isSelected) colorsPrimary() else androidx.compose.ui.graphics.Color.Unspecified) }
                }
            }
        }
        if (isLoading) androidx.compose.material3.LinearProgressIndicator(Modifier.fillMaxWidth())
        val ordered = if (isReverse) episodes.reversed() else episodes
        LazyColumn(Modifier.weight(1f)) {
            items(ordered) { episode ->
                val code = episode.episode?.code
                androidx.compose.foundation.layout.Column(
                    Modifier.fillMaxWidth()
                        .clickable(enabled = isPlayable && code != null) { onAddWatchClick(code) }
                        .background(if (code != null && (code == episodeCode || code == selectedCode)) colorsSelected() else androidx.compose.ui.graphics.Color.Transparent)
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                ) {
                    EpisodeTitle(episode)
                    EpisodeDescription(episode)
                    EpisodeAirDateAndRuntime(episode)
                }
            }
        }
        dialogContent?.invoke(currentComposer, 0)
    }
}

@androidx.compose.runtime.Composable
private fun colorsPrimary() = androidx.compose.material3.MaterialTheme.colorScheme.primary

@androidx.compose.runtime.Composable
private fun colorsSelected() = androidx.compose.material3.MaterialTheme.colorScheme.surfaceVariant

object ComposeCard {
    /**
     * The weekly schedule card (ComposeLambdaDispatcher's last kind; the shape of MatchScheduleUi.renderCollapsible):
     * the loaded day's schedule items by title below [topPadding] dp, a tap handing the item to the view model.
     * [defaults] is the compiled default mask (bit 2: modifier, bit 8: topPadding, bit 16: isSports).
     */
    @JvmStatic
    fun card(viewModel: ScheduleViewModel2, modifier: Modifier?, topPadding: Float, isSports: Boolean, composer: Composer, changed: Int, defaults: Int) =
        restartGroup(85507570, composer, changed) {
            val state = (viewModel.uiState as kotlinx.coroutines.flow.StateFlow<Any?>).collectAsState().value
            val items = (state as? ScheduleItemUpdate)?.batch?.scheduleItems.orEmpty()
            val top = if (defaults and 8 != 0) 0f else topPadding
            androidx.compose.foundation.layout.Column(
                (if (defaults and 2 != 0) Modifier else modifier ?: Modifier).padding(top = top.dp),
            ) {
                items.forEachIndexed { index, item ->
                    Text(item.getTitle(), Modifier.fillMaxWidth().clickable { viewModel.handleItem(item, index) }.padding(horizontal = 16.dp, vertical = 8.dp))
                }
            }
        }
}
