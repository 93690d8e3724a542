/*
 * Adapts two different composable bodies to one two-argument function type, so either can be
 * handed to code that expects a Function2 content lambda. Each constructor fixes kind and fills
 * the same owner and six untyped slots, and invoke casts those slots back according to kind. Kind
 * 0 remembers a fragment action and a dialog content holder, then shows VodDetailContent only for
 * a large landscape screen with a Success page state. Kind 1 forwards its six callbacks straight
 * to HistoryWatchItemMenu.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Slots are stored as Any?, so each constructor must put values in the positions invoke casts them
 * from; a mismatch fails only at call time with a ClassCastException.
 */
class EpisodeDetailContentLambda private constructor(
    val kind: Int,
    val owner: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
) : Function2<Any?, Any?, Any?> 
{
    /**
     * Slot order here (screen, page source, continue play, category keys, changed countries,
     * playback progress) must match the casts in the kind 0 branch.
     */
    constructor(
        fragment: EpisodeDetailFragment,
        largeScreenState: MutableState<ScreenState>,
        pageSourceState: MutableState<VodPlayerUiState?>,
        continuePlayState: MutableState<Boolean>,
        categoryKeysState: MutableState<List<String>?>,
        changedCountriesState: MutableState<List<String>?>,
        playbackProgressState: MutableState<List<String>?>,
    ) : this(
        kind = 0,
        owner = fragment,
        first = largeScreenState,
        second = pageSourceState,
        third = continuePlayState,
        fourth = categoryKeysState,
        fifth = changedCountriesState,
        sixth = playbackProgressState,
    )

    /**
     * The six menu callbacks go into slots first to sixth in the order the kind 1 branch passes
     * them to HistoryWatchItemMenu.
     */
    constructor(
        menuModel: MenuModel,
        onEditSelected: () -> Unit,
        onReportSelected: () -> Unit,
        onWatchClickManage: () -> Unit,
        onWatchClickAdd: () -> Unit,
        onShareSelected: () -> Unit,
        onDeleteSelected: () -> Unit,
        unused: Int,
    ) : this(
        kind = 1,
        owner = menuModel,
        first = onEditSelected,
        second = onReportSelected,
        third = onWatchClickManage,
        fourth = onWatchClickAdd,
        fifth = onShareSelected,
        sixth = onDeleteSelected,
    )

    // kind selects which captured body runs: 0 = episode detail content, 1 = history item menu
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        if (kind == 0) {
            val fragment = owner as EpisodeDetailFragment
            val largeScreenState = first as State<ScreenState>
            val pageSourceState = second as State<VodPlayerUiState?>
            val continuePlayState = third as State<Boolean>
            val categoryKeysState = fourth as State<List<String>?>
            val changedCountriesState = fifth as State<List<String>?>
            val playbackProgressState = sixth as State<List<String>?>
            val currentComposer = composer as Composer
            val changedFlags = changed as Int

            // Worked flags: changed = 3 gives (1, true) and changed = 2 gives (0, false), so only
            // the second case lets the composer skip the body.
            if (currentComposer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                // remembered values are created once and cached in the composer's slot table
                var rememberedAction = currentComposer.rememberedValue()
                val empty = Composer.Empty
                if (rememberedAction === empty) {
                    rememberedAction = EpisodeFragmentAction(fragment, 0)
                    currentComposer.updateRememberedValue(rememberedAction)
                }
                // The same action is wrapped for onAddWatchClick below and also passed to
                // VodDetailContent directly, so both paths reach the fragment through one
                // remembered instance.
                val fragmentAction = rememberedAction as Function1<Any?, Any?>
                var rememberedContent = currentComposer.rememberedValue()
                if (rememberedContent === empty) {
                    val contentLambda = FragmentComposable(fragment, 18)
                    // Keeping the holder in a remembered slot gives VodDetailContent the same
                    // content object on every recomposition instead of a new lambda each time.
                    val holder = composableLambdaInstance(1131764831, true, contentLambda)
                    currentComposer.updateRememberedValue(holder)
                    rememberedContent = holder
                }
                val dialogContent = rememberedContent as ComposableContent
                // The detail content is composed only when the screen is large and in landscape
                // (as PlayerDetailFragment's tablet layout); otherwise an empty group is emitted.
                if (largeScreenState.value.isLargeScreen && largeScreenState.value.orientation == ScreenOrientation.LANDSCAPE) {
                    currentComposer.startReplaceGroup(348260547)
                    // Loading or error states take the else branch, which opens and closes an
                    // empty group so starts and ends stay balanced.
                    if (pageSourceState.value is VodPlayerUiState.Success) {
                        currentComposer.startReplaceGroup(348327135)
                        val pageSource = pageSourceState.value as VodPlayerUiState.Success
                        val contentInfo = pageSource.content
                        val seasonData = pageSource.episodes
                        val pageRenderer = pageSource.pageRenderer
                        // This slot sits inside the Success group, so it is read only while the
                        // page state is Success.
                        var rememberedWrapper = currentComposer.rememberedValue()
                        if (rememberedWrapper === empty) {
                            rememberedWrapper = EpisodeActionWrapper(fragmentAction, 22)
                            currentComposer.updateRememberedValue(rememberedWrapper)
                        }
                        val onAddWatchClick = rememberedWrapper as Function1<Any?, Any?>
                        // Reading each state's value here ties this call to those states; the
                        // three nullable lists are turned into stable lists before being passed.
                        VodDetailContent(
                            pageRenderer,
                            onAddWatchClick,
                            seasonData.selectedCode,
                            contentInfo.episodeCode.orEmpty(),
                            seasonData.episodes.toStableList(),
                            seasonData.seasons.toStableList(),
                            seasonData.page,
                            seasonData.hasNext,
                            seasonData.isReverse,
                            seasonData.isLoading,
                            seasonData.isContinuePlayEnabled,
                            pageSource.isPlayable,
                            continuePlayState.value,
                            fragment.viewModel.watchPageUiState,
                            categoryKeysState.value.toStableList(),
                            changedCountriesState.value.toStableList(),
                            playbackProgressState.value.toStableList(),
                            fragmentAction,
                            Modifier,
                            dialogContent,
                            currentComposer,
                            48,
                        )
                        // Closes the Success group; the outer large-landscape group is closed
                        // after the inner if/else.
                        currentComposer.endGroup(false)
                    } else {
                        currentComposer.startReplaceGroup(350178021)
                        currentComposer.endGroup(false)
                    }
                    currentComposer.endGroup(false)
                } else {
                    currentComposer.startReplaceGroup(350199845)
                    currentComposer.endGroup(false)
                }
            } else {
                // When execution is skipped, the previously composed group is kept and none of the
                // remembered slots are read.
                currentComposer.skipToGroupEnd()
            }
        } else {
            // Unlike kind 0, this branch has no skip check and never reads changed; it always
            // calls HistoryWatchItemMenu with flags built by updateChangedFlags(57).
            val menuModel = owner as MenuModel
            val onEditSelected = first as () -> Unit
            val onReportSelected = second as () -> Unit
            val onWatchClickManage = third as () -> Unit
            val onWatchClickAdd = fourth as () -> Unit
            val onShareSelected = fifth as () -> Unit
            val onDeleteSelected = sixth as () -> Unit
            val currentComposer = composer as Composer

            HistoryWatchItemMenu(
                menuModel,
                onEditSelected,
                onReportSelected,
                onWatchClickManage,
                onWatchClickAdd,
                onShareSelected,
                onDeleteSelected,
                currentComposer,
                ComposeDimens.updateChangedFlags(57),
            )
        }
        // Both kinds return Unit, since the result of this Function2 carries no value.
        return Unit
    }
}
