/*
 * Composes the live player schedule screen as a lambda that the composer calls with a change mask.
 * Kind 0 collects the screen, player, schedule and bookmark states. It remembers one coroutine
 * scope, a sheet controller and a dialog state, and starts launched effects keyed on the lifecycle
 * or on the schedule refresh key. It draws a full-size list with the player overlay only in
 * expanded list mode with no visible overlay, then draws the schedule sheet and the dialog host.
 * The effects, callbacks and sheet share the same sheet controller, scope and dialog state, so
 * these must come from the remembered slots.
 */
package unnamed

import androidx.compose.ui.platform.ComposeView
import kotlin.coroutines.EmptyCoroutineContext

// kind 0 draws the live player screen; any other kind wraps a kind-0 instance in the themed surface
class ScheduleScreenContent(
    val viewModel: LivePlayerViewModel,
    val composeView: ComposeView,
    val kind: Int
) : (UiComposer, Int) -> Unit {

    override fun invoke(composer: UiComposer, changed: Int) {
        when (kind) {
            0 -> {
                val viewModel = this.viewModel
                val bookmarkViewModelLazy = viewModel.bookmarkViewModelLazy
                // The body runs only when shouldExecute agrees, given bit 0 of changed and whether
                // its low two bits differ from 2. For example, changed = 2 passes false as the
                // second flag, while changed = 0 or 3 passes true; if shouldExecute returns false,
                // the else branch skips to the group end.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Most launched effects below are keyed on this lifecycle, so a new owner
                    // restarts them.
                    val lifecycle = composer.consume(LifecycleLocals.owner).lifecycle
                    val screenState = StateComposables.collect(
                        (viewModel.screenStateProvider as ScreenStateProviderImpl).screenState, composer, 0
                    )
                    val playerUiState = StateComposables.collect(viewModel.playerViewModel.uiState, composer, 0)
                    val scheduleUiState = StateComposables.collect(viewModel.scheduleViewModel.uiState, composer, 0)
                    val bookmarkUiState = StateComposables.collect(bookmarkViewModelLazy.value.uiState, composer, 0)
                    val listState = ListStates.rememberListState(0, composer, 3)

                    // Each remembered value is created once and rebuilt only when one of its keys changes
                    var rememberedScope = composer.rememberedValue()
                    // rememberedValue returns this marker for a slot that was never written, and
                    // the === identity check tells a fresh slot from a stored value. Slots are
                    // read in call order, so adding, removing or moving any remember block shifts
                    // every later slot.
                    val empty = SlotMarkers.empty
                    if (rememberedScope === empty) {
                        // The scope has no keys, so it is created on the first execution only. The
                        // screen, dialog and list tasks and the two sheet actions below all
                        // capture this same scope.
                        rememberedScope = ComposeEffects.createScope(EmptyCoroutineContext, composer)
                        composer.updateRememberedValue(rememberedScope)
                    }
                    val scope = rememberedScope as TaskScope
                    val sheetState = SheetStates.rememberSheetState(null, composer, 6, 2)
                    var rememberedSheet = composer.rememberedValue()
                    if (rememberedSheet === empty) {
                        // The controller wraps the sheet state once. Its identity is later
                        // compared with changed, so keeping one instance keeps the dependent tasks
                        // from being rebuilt.
                        rememberedSheet = SheetController(sheetState)
                        composer.updateRememberedValue(rememberedSheet)
                    }
                    val sheetController = rememberedSheet as SheetController
                    var rememberedDialog = composer.rememberedValue()
                    if (rememberedDialog === empty) {
                        // This single dialog state is shared by the dialog task, the sheet result
                        // action and the dialog host.
                        rememberedDialog = DialogState()
                        composer.updateRememberedValue(rememberedDialog)
                    }
                    val dialogState = rememberedDialog as DialogState

                    // `or` is used instead of `||` so that every changed call runs on each pass.
                    // Each call records its argument for the next comparison, so skipping one
                    // would misalign the later slots.
                    val attachChanged = composer.changedInstance(viewModel) or composer.changedInstance(lifecycle) or
                        composer.changedInstance(composeView)
                    var attachTask = composer.rememberedValue()
                    if (attachChanged || attachTask === empty) {
                        attachTask = CoroutineTask(viewModel, lifecycle, composeView, null, 12)
                        composer.updateRememberedValue(attachTask)
                    }
                    // The effect is keyed on lifecycle alone, so a task rebuilt for a new view
                    // model or compose view under the same lifecycle does not restart the running
                    // effect.
                    ComposeEffects.launchedEffect(composer, lifecycle, attachTask as Function2<*, *, *>)

                    val screenTaskChanged = composer.changedInstance(viewModel) or composer.changedInstance(lifecycle) or
                        composer.changed(screenState) or composer.changedInstance(scope) or
                        composer.changed(sheetController)
                    var screenStateTask = composer.rememberedValue()
                    if (screenTaskChanged || screenStateTask === empty) {
                        // The task receives the screenState holder itself, not a snapshot of its
                        // value.
                        screenStateTask = ScreenStateTask(viewModel, lifecycle, screenState, scope, sheetController, null, 7)
                        composer.updateRememberedValue(screenStateTask)
                    }
                    ComposeEffects.launchedEffect(composer, lifecycle, screenStateTask as Function2<*, *, *>)

                    // refreshKey is the effect key here instead of lifecycle, so the schedule task
                    // restarts whenever the schedule state reports a different refresh key.
                    val refreshKey = scheduleUiState.value.refreshKey
                    val scheduleTaskChanged = composer.changed(screenState) or composer.changed(scheduleUiState) or
                        composer.changedInstance(viewModel)
                    var scheduleStateTask = composer.rememberedValue()
                    if (scheduleTaskChanged || scheduleStateTask === empty) {
                        scheduleStateTask = ScheduleStateTask(screenState, scheduleUiState, viewModel, null, 6)
                        composer.updateRememberedValue(scheduleStateTask)
                    }
                    ComposeEffects.launchedEffect(composer, refreshKey, scheduleStateTask as Function2<*, *, *>)

                    val dialogTaskChanged = composer.changedInstance(viewModel) or composer.changedInstance(lifecycle) or
                        composer.changed(screenState) or composer.changed(dialogState) or
                        composer.changedInstance(scope) or composer.changed(sheetController)
                    var dialogStateTask = composer.rememberedValue()
                    if (dialogTaskChanged || dialogStateTask === empty) {
                        dialogStateTask = DialogStateTask(
                            viewModel, lifecycle, dialogState, screenState, scope, sheetController, null, 6
                        )
                        composer.updateRememberedValue(dialogStateTask)
                    }
                    ComposeEffects.launchedEffect(composer, lifecycle, dialogStateTask as Function2<*, *, *>)

                    // The four collect tasks share the same keys and differ only in their last
                    // argument, 0 to 3. Each one has its own slot and its own effect.
                    val collectTask0Changed = composer.changedInstance(viewModel) or composer.changedInstance(lifecycle)
                    var collectTask0 = composer.rememberedValue()
                    if (collectTask0Changed || collectTask0 === empty) {
                        collectTask0 = LifecycleCollectTask(viewModel, lifecycle, null, 0)
                        composer.updateRememberedValue(collectTask0)
                    }
                    ComposeEffects.launchedEffect(composer, lifecycle, collectTask0 as Function2<*, *, *>)

                    val collectTask1Changed = composer.changedInstance(viewModel) or composer.changedInstance(lifecycle)
                    var collectTask1 = composer.rememberedValue()
                    if (collectTask1Changed || collectTask1 === empty) {
                        collectTask1 = LifecycleCollectTask(viewModel, lifecycle, null, 1)
                        composer.updateRememberedValue(collectTask1)
                    }
                    ComposeEffects.launchedEffect(composer, lifecycle, collectTask1 as Function2<*, *, *>)

                    val collectTask2Changed = composer.changedInstance(viewModel) or composer.changedInstance(lifecycle)
                    var collectTask2 = composer.rememberedValue()
                    if (collectTask2Changed || collectTask2 === empty) {
                        collectTask2 = LifecycleCollectTask(viewModel, lifecycle, null, 2)
                        composer.updateRememberedValue(collectTask2)
                    }
                    ComposeEffects.launchedEffect(composer, lifecycle, collectTask2 as Function2<*, *, *>)

                    val collectTask3Changed = composer.changedInstance(viewModel) or composer.changedInstance(lifecycle)
                    var collectTask3 = composer.rememberedValue()
                    if (collectTask3Changed || collectTask3 === empty) {
                        collectTask3 = LifecycleCollectTask(viewModel, lifecycle, null, 3)
                        composer.updateRememberedValue(collectTask3)
                    }
                    ComposeEffects.launchedEffect(composer, lifecycle, collectTask3 as Function2<*, *, *>)

                    // Scrolls the list to the selected item of the player state. It runs whether
                    // or not the list branch below is drawn, and shares listState with that list.
                    ListScroll.ScrollToSelected(
                        playerUiState.value.items(), listState, playerUiState.value.selectedItem, null, composer, 0
                    )

                    // An overlay counts only if it is present and not dismissed. For example, an
                    // overlay that is set with overlayDismissed true gives hasOverlay false, so
                    // the list may still show.
                    val hasOverlay = screenState.value.overlay != null && !screenState.value.overlayDismissed
                    val expanded = screenState.value.isExpanded
                    val listMode = ScreenMode.LIST
                    // For example, expanded LIST mode with an undismissed overlay fails this test,
                    // and so does collapsed LIST mode; both leave only the empty group.
                    if (expanded && screenState.value.mode == listMode && !hasOverlay) {
                        // The two branches open replace groups with different keys, so when the
                        // condition flips, the composer replaces one branch's content instead of
                        // matching it to the other.
                        composer.startReplaceGroup(-1517755473)
                        val modifier = ModifierPresets.fullSize
                        val measurePolicy = BoxPolicies.cachedPolicy(Alignments.defaultAlignment, false)
                        val compositeKeyHash = composer.compoundKeyHash.hashCode()
                        val locals = composer.currentLocals()
                        val materialized = ModifierMaterializer.materialize(composer, modifier)
                        composer.startNode()
                        // A new layout node is created only while inserting. On recomposition the
                        // existing node is reused, and the setters below update its policy,
                        // locals, key hash and modifier.
                        if (composer.inserting) {
                            composer.createNode(NodeFactories.layoutNode)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(composer, measurePolicy, NodeSetters.measurePolicy)
                        NodeUpdater.set(composer, locals, NodeSetters.locals)
                        NodeUpdater.set(composer, compositeKeyHash, NodeSetters.compositeKeyHash)
                        NodeUpdater.finishSetup(composer)
                        NodeUpdater.set(composer, materialized, NodeSetters.modifier)
                        val listContentChanged = composer.changed(playerUiState) or composer.changed(screenState) or
                            composer.changed(listState) or composer.changedInstance(scope) or
                            composer.changedInstance(viewModel)
                        var listContent = composer.rememberedValue()
                        if (listContentChanged || listContent === empty) {
                            // This is passed as the lazy column's content lambda and captures the
                            // same listState that is used for scrolling above.
                            listContent = PlayerListContent(listState, scope, viewModel, playerUiState, screenState, 5)
                            composer.updateRememberedValue(listContent)
                        }
                        LazyLists.column(
                            null, listState, null, false, null, null, null, false, null,
                            listContent as Function1<*, *>, composer, 0, 509
                        )
                        val playerState = playerUiState.value
                        val currentScreenState = screenState.value
                        val playerViewModel = viewModel.playerViewModel
                        val playerViewModelChanged = composer.changedInstance(playerViewModel)
                        var onPlayerEvent = composer.rememberedValue()
                        if (playerViewModelChanged || onPlayerEvent === empty) {
                            // Caching the bound reference keeps one callback instance while
                            // playerViewModel stays the same, so PlayerOverlay receives an equal
                            // argument across passes.
                            onPlayerEvent = playerViewModel::onEvent
                            composer.updateRememberedValue(onPlayerEvent)
                        }
                        StateComposables.PlayerOverlay(
                            playerState, currentScreenState, onPlayerEvent as Function1<*, *>, null, composer, 8
                        )
                        // The two end calls close the layout node and then the replace group,
                        // matching the starts above in reverse order.
                        composer.end(true)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1516922286)
                        // The else branch still opens and closes an empty group, so the group
                        // structure stays balanced whichever branch runs.
                        composer.end(false)
                    }

                    // The sheet is drawn on every executed pass, with its expanded and LIST-mode
                    // flags read from the current screen state.
                    val sheetExpanded = screenState.value.isExpanded
                    val inListMode = screenState.value.mode == listMode
                    val scheduleState = scheduleUiState.value
                    val scheduleViewModel = viewModel.scheduleViewModel
                    val scheduleViewModelChanged = composer.changedInstance(scheduleViewModel)
                    var onScheduleEvent = composer.rememberedValue()
                    if (scheduleViewModelChanged || onScheduleEvent === empty) {
                        onScheduleEvent = scheduleViewModel::onEvent
                        composer.updateRememberedValue(onScheduleEvent)
                    }
                    val bookmarkState = bookmarkUiState.value
                    val bookmarkViewModel = bookmarkViewModelLazy.value
                    val bookmarkViewModelChanged = composer.changedInstance(bookmarkViewModel)
                    var onBookmarkEvent = composer.rememberedValue()
                    if (bookmarkViewModelChanged || onBookmarkEvent === empty) {
                        onBookmarkEvent = bookmarkViewModel::onEvent
                        composer.updateRememberedValue(onBookmarkEvent)
                    }
                    // The auth gate passed to the sheet comes from the player state, not from the
                    // schedule state.
                    val authGate = playerUiState.value.authGate
                    val dismissChanged = composer.changedInstance(scope) or composer.changed(sheetController)
                    var onDismiss = composer.rememberedValue()
                    if (dismissChanged || onDismiss === empty) {
                        // The dismiss action captures the shared scope and sheet controller, the
                        // same ones that the screen and dialog tasks hold.
                        onDismiss = SheetDismissAction(scope, sheetController, 1)
                        composer.updateRememberedValue(onDismiss)
                    }
                    val resultChanged = composer.changedInstance(viewModel) or composer.changed(dialogState) or
                        composer.changedInstance(scope) or composer.changed(sheetController)
                    var onSheetResult = composer.rememberedValue()
                    if (resultChanged || onSheetResult === empty) {
                        // The result action links the sheet to the dialog: it captures the view
                        // model, the shared dialog state, the scope and the sheet controller.
                        onSheetResult = SheetResultAction(8, viewModel, dialogState, scope, sheetController)
                        composer.updateRememberedValue(onSheetResult)
                    }
                    ScheduleSheet.Content(
                        sheetController, sheetExpanded, inListMode, scheduleState,
                        onScheduleEvent as Function1<*, *>, bookmarkState, onBookmarkEvent as Function1<*, *>,
                        null, authGate, onDismiss as Function0<*>, onSheetResult as Function1<*, *>,
                        composer, 266240
                    )
                    val callbackChanged = composer.changedInstance(viewModel)
                    var dialogCallback = composer.rememberedValue()
                    if (callbackChanged || dialogCallback === empty) {
                        dialogCallback = DialogCallback(viewModel, 10)
                        composer.updateRememberedValue(dialogCallback)
                    }
                    // The dialog host renders from the same dialogState that the dialog task and
                    // the sheet result action were given.
                    DialogHost.Content(dialogState, dialogCallback as DialogListener, composer, 0)
                } else {
                    // Skipping leaves the earlier content and its running effects in place.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Applies the same change-mask check as kind 0 before wrapping.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // A new kind-0 instance with the same view model and compose view is built on
                    // each executed pass and handed to rememberLambda with a fixed key.
                    ThemeWrapper.Content(
                        null, null, null,
                        ComposableLambdas.rememberLambda(
                            532945200, ScheduleScreenContent(viewModel, composeView, 0), composer
                        ),
                        composer, 3072
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
