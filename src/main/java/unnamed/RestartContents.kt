package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import kotlinx.collections.immutable.ImmutableList

// The composables whose restart lambdas SwitchingFunction2 holds (kinds 2, 5, 9, 17, 19): each shows
// what it is handed and wires its callbacks to the taps its parameters name.

private fun restart(key: Int, composer: Composer, changed: Int, content: @Composable () -> Unit) {
    composableLambdaInstance(key, true, content).invoke(composer, changed)
}

@Suppress("UNCHECKED_CAST")
private fun slot(content: Any?): @Composable () -> Unit = content as @Composable () -> Unit

object RestartContents {
    /**
     * The channels sheet (SwitchingFunction2 kind 2, through ViewUtils2.ChannelsContent): [header] as
     * the sheet's handle, then [content] and [footer]; a dismiss of the sheet calls [onDismiss].
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun channelsContent(
        content: ComposableLambda, header: ComposableLambda, footer: ComposableLambda,
        onDismiss: Function0<*>, sheetState: SheetState, composer: Composer, changed: Int,
    ) = restart(-1101527002, composer, changed) {
        ModalBottomSheet(onDismissRequest = { onDismiss.invoke() }, sheetState = sheetState, dragHandle = slot(header)) {
            slot(content)()
            slot(footer)()
        }
    }

    /**
     * A titled section (SwitchingFunction2 kind 5, through ClipModifiers.section): [text] in [style]
     * over [content]; a tap on the section calls [onClick].
     */
    @JvmStatic
    fun section(
        onClick: Function0<*>, modifier: Modifier, text: String, style: TextStyle,
        content: Function2<*, *, *>, composer: Composer, changed: Int,
    ) = restart(-1101527005, composer, changed) {
        Column(modifier.clickable { onClick.invoke() }) {
            Text(text, style = style)
            slot(content)()
        }
    }
}

/** A list of items (SwitchingFunction2 kind 9): one row per item on [state], a tap on a row passes its item to [onItemClick]. */
object ItemListLayout {
    @JvmStatic
    fun render(
        items: ImmutableList<Any?>, state: LazyListState, onItemClick: Function1<Any?, Any?>, modifier: Modifier,
        placeholder: Placeholder?, composer: Composer, changed: Int,
    ) = restart(-1101527009, composer, changed) {
        LazyColumn(modifier = modifier, state = state) {
            items(items.size) { index ->
                val item = items[index]
                Text(item.toString(), Modifier.clickable { onItemClick.invoke(item) })
            }
        }
    }
}

/**
 * A board's bands (SwitchingFunction2 kind 17): [title] over one row per band model of [model], the
 * row of [current]'s value in bold; a tap on a row passes its band to [onModelChanged].
 */
object MultiModelLayout {
    @JvmStatic
    fun layoutContent(
        title: String, model: MultiModel, current: State<*>, onModelChanged: Function1<Any?, Any?>,
        modifier: Modifier, composer: Composer, changed: Int,
    ) = restart(-1101527017, composer, changed) {
        val selected = current.value
        Column(modifier) {
            if (title.isNotEmpty()) Text(title)
            for (band in model.bandModels) {
                Text(
                    band.toString(),
                    Modifier.clickable { onModelChanged.invoke(band) },
                    fontWeight = if (band == selected) FontWeight.Bold else FontWeight.Normal,
                )
            }
        }
    }
}

/** Search suggestions (SwitchingFunction2 kind 19): [title] over its [suggestions], then [subtitle] over [more]. */
object SuggestionLists {
    @JvmStatic
    fun suggestionList(
        title: String, suggestions: List<*>, subtitle: String, more: List<*>, modifier: Modifier,
        composer: Composer, changed: Int,
    ) = restart(-1101527019, composer, changed) {
        Column(modifier) {
            if (title.isNotEmpty()) Text(title)
            for (suggestion in suggestions) Text(suggestion.toString())
            if (subtitle.isNotEmpty()) Text(subtitle)
            for (suggestion in more) Text(suggestion.toString())
        }
    }
}

/**
 * The KBO "other games" sheet (ActionLambda4 kind 6, SportsGameDialogFragment): the games of
 * [gameCode] under [mode], loaded through the view model, the ones in [selectedCodes] in bold. A tap
 * on a game hands its code to [onGameClick]; the guide line runs [onGuide], the close button
 * [onClose]; the view model's events (nothing to show, failure) go to [onEvent].
 */
object MediaListScreen {
    @JvmStatic
    fun render(
        gameCode: String, mode: DimensionPair, selectedCodes: List<*>,
        onGameClick: Function1<Any?, Any?>, onStartMultiView: Function1<Any?, Any?>,
        onGuide: Function0<*>, onClose: Function0<*>, onEvent: Function1<Any?, Any?>,
        viewModel: KboOtherGameViewModel?, composer: Composer, changed: Int,
    ) = restart(-1101527106, composer, changed) {
        val vm = viewModel ?: androidx.hilt.navigation.compose.hiltViewModel<KboOtherGameViewModel>()
        androidx.compose.runtime.LaunchedEffect(vm, gameCode, mode) { vm.fetchGames(gameCode, mode) }
        androidx.compose.runtime.LaunchedEffect(vm) { vm.events.collect { onEvent.invoke(it) } }
        val games = vm.gameList.collectAsState().value
        val loading = vm.loadingState.collectAsState().value
        Column {
            androidx.compose.foundation.layout.Row {
                Text(androidx.compose.ui.res.stringResource(net.cj.cjhv.gs.tving.R.string.player_sports_other_game), Modifier.weight(1f))
                Text(androidx.compose.ui.res.stringResource(net.cj.cjhv.gs.tving.R.string.close), Modifier.clickable { onClose.invoke() })
            }
            if (loading) androidx.compose.material3.LinearProgressIndicator()
            LazyColumn(Modifier.weight(1f, fill = false)) {
                items(games.size) { index ->
                    val game = games[index]
                    Text(
                        game.title + " " + game.subTitle,
                        Modifier.clickable { onGameClick.invoke(game.code) },
                        fontWeight = if (game.code in selectedCodes) FontWeight.Bold else FontWeight.Normal,
                    )
                }
            }
            Text(
                androidx.compose.ui.res.stringResource(net.cj.cjhv.gs.tving.R.string.player_controller_multi_view_guide),
                Modifier.clickable { onGuide.invoke() },
            )
        }
    }
}

/** The KBO sheets over the sports player that ActionLambda4 draws, loading through the sports repository. */
object SportsSheets {
    /**
     * The score scenes of [gameCode] (ActionLambda4 kind 7, ScoreSceneDialog, through
     * ComposeUtils4.content): one row per scene, a tap hands the scene's broadcast time to
     * [onSceneClick]; [rowSemantics] sets each row's semantics; the close line runs [onBack].
     */
    @JvmStatic
    fun scoreScenes(
        gameCode: String, onSceneClick: Function1<Any?, Any?>, onBack: Function0<*>, rowSemantics: Function1<Any?, Any?>,
        modifier: Modifier?, composer: Composer, changed: Int,
    ) = restart(-1101527107, composer, changed) {
        val vm = androidx.hilt.navigation.compose.hiltViewModel<PlayerDetailViewModel>()
        val info = androidx.compose.runtime.produceState<SportsTimeMachineInfo?>(null, vm, gameCode) {
            value = runCatching { vm.sportsRepository.getScoreScene(gameCode) }.getOrNull()
        }.value
        Column(modifier ?: Modifier) {
            Text(androidx.compose.ui.res.stringResource(net.cj.cjhv.gs.tving.R.string.close), Modifier.clickable { onBack.invoke() })
            LazyColumn {
                val scenes = info?.bands.orEmpty().filterIsInstance<SportsScoreScene>()
                items(scenes.size) { index ->
                    val scene = scenes[index]
                    Text(
                        scene.title + " " + scene.period,
                        Modifier
                            .semantics { rowSemantics.invoke(this) }
                            .clickable { onSceneClick.invoke(scene.broadcastTime) },
                    )
                }
            }
        }
    }

    /**
     * The games beside [gameCode] to switch to (ActionLambda4 kind 5, ItemPickerDialog): one row per
     * game, [currentCode]'s in bold; a tap hands the game's code to [onSelect]; [rowSemantics] sets
     * each row's semantics; the close line runs [onBack].
     */
    @JvmStatic
    fun gamePicker(
        gameCode: String, currentCode: String, onBack: Function0<*>, rowSemantics: Function1<Any?, Any?>,
        onSelect: Function1<Any?, Any?>, modifier: Modifier?, composer: Composer, changed: Int,
    ) = restart(-1101527105, composer, changed) {
        val vm = androidx.hilt.navigation.compose.hiltViewModel<PlayerDetailViewModel>()
        val games = androidx.compose.runtime.produceState<List<SportsGame>>(emptyList(), vm, gameCode) {
            value = runCatching { vm.sportsRepository.getOtherGames(gameCode) }.getOrDefault(emptyList())
        }.value
        Column(modifier ?: Modifier) {
            Text(androidx.compose.ui.res.stringResource(net.cj.cjhv.gs.tving.R.string.close), Modifier.clickable { onBack.invoke() })
            LazyColumn {
                items(games.size) { index ->
                    val game = games[index]
                    Text(
                        game.title + " " + game.subTitle,
                        Modifier
                            .semantics { rowSemantics.invoke(this) }
                            .clickable { onSelect.invoke(game.code) },
                        fontWeight = if (game.code == currentCode) FontWeight.Bold else FontWeight.Normal,
                    )
                }
            }
        }
    }
}

/**
 * A media's title panel (SwitchingFunction2 kind 10): the media's display title (its content title
 * when it has none), the load's error when [resource] failed; hidden in picture-in-picture. A tap
 * hands the media to [onClick].
 */
object MediaInfoPanel {
    @JvmStatic
    fun render(
        media: MediaInfo, resource: ContentResource, screenState: ScreenState, onClick: Function1<Any?, Any?>,
        modifier: Modifier, composer: Composer, changed: Int,
    ) = restart(-1101527010, composer, changed) {
        if (!screenState.isInPip) {
            Column(modifier.clickable { onClick.invoke(media) }) {
                Text(media.displayTitle?.takeIf { it.isNotEmpty() } ?: media.contentTitle.orEmpty())
                if (resource is ErrorResult) Text(resource.throwable.message.orEmpty())
            }
        }
    }
}
