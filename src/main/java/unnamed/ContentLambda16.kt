/*
 * Implements one two-argument function object that serves many composable call sites, picking the
 * body by caseId and casting its four untyped captures to the types that case needs. In most cases
 * the first argument is the composer and the second an Int of change flags; case 6 instead treats
 * them as an overlay event and an action callback. Some cases forward the captures straight to a
 * UI component with a fixed flag word. Others first ask the composer whether to run, cache
 * callbacks in remembered slots and emit a layout node. A capture of the wrong type for the chosen
 * caseId fails with ClassCastException at its cast.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import androidx.compose.ui.Modifier

import android.os.Bundle
import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.core.domain.home.model.LabelVo
import kotlin.Function2
import kotlin.Unit

/**
 * The captures are untyped so that one class can carry any case's values; their order and types
 * must match what the matching caseId branch casts them to.
 */
class ContentLambda16(
    val caseId: Int,
    val capture1: Any?,
    val capture2: Any?,
    val capture3: Any?,
    val capture4: Any?,
) : Function2<Any?, Any?, Any?> {

    // The fifth argument is ignored.
    constructor(capture1: Any?, capture2: Any?, capture3: Any?, capture4: Any?, marker: Int, caseId: Int) :
        this(caseId, capture1, capture2, capture3, capture4)

    /**
     * Every branch returns Unit; caseId values with no branch of their own, such as 11 or anything
     * above 28, fall through to the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1
        val changed = p2
        when (caseId) {
            0 -> {
                val screen = capture1 as MoviePlayerScreen
                val playbackState = capture2 as ValueState<Any?>
                val overlayInfo = capture3 as ValueState<Any?>
                val enabledState = capture4 as ValueState<Any?>
                val uiComposer = composer as UiComposer
                val flags = changed as Int
                // Worked flags: changed = 2 gives shouldExecute(0, false) and changed = 3 gives
                // shouldExecute(1, true); when it returns false the body is skipped by jumping to
                // the group end.
                if (uiComposer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // Controls are drawn only while the player controls state is visible and its
                    // mode is PLAYING; the state value is read and cast separately for each test.
                    if ((playbackState.value as PlayerControlsState).visible && (playbackState.value as PlayerControlsState).mode == ControlsMode.PLAYING) {
                        // The two branches open replace groups with different keys, so the
                        // composer can tell the controls group from the empty one when the
                        // condition flips.
                        uiComposer.startReplaceGroup(573345355)
                        val overlayValue = overlayInfo.value as PlayerOverlayState
                        val autoMirror = PlayerLayouts.overlay
                        val videoId = enabledState.value as Boolean
                        // The view model is read from the screen on every pass and cast to
                        // NewMoviePlayerViewModel; a different type fails here.
                        val navFeature = screen.viewModel.value as NewMoviePlayerViewModel
                        // The onEvent reference is cached in a slot and rebuilt only when the view
                        // model object differs from the previous pass or the slot is still
                        // Composer.Empty on the first run.
                        val viewModelChanged = uiComposer.changed(navFeature)
                        var currentValue = uiComposer.rememberedValue()
                        if (viewModelChanged || currentValue === Composer.Empty) {
                            val navFeature2 = navFeature::onEvent
                            uiComposer.updateRememberedValue(navFeature2)
                            currentValue = navFeature2
                        }
                        // The remembered function reference is cast back from the slot; the
                        // overlay state, layout, enabled flag and a fixed flag word are passed
                        // unchanged.
                        MoviePlayerOverlay.playerControls(overlayValue, autoMirror, videoId, currentValue as Function1<*, *>, uiComposer, 48)
                        uiComposer.endGroup(false)
                    } else {
                        // The hidden case still opens and closes a group of its own, keeping group
                        // structure matched on both sides of the condition.
                        uiComposer.startReplaceGroup(573649031)
                        uiComposer.endGroup(false)
                    }
                } else {
                    uiComposer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val modifier = capture1 as UiModifier
                val state = capture2 as MutableValue<Any?>
                val content = capture3 as ComposableContent
                val overlay = capture4 as ContentOverlay
                val uiComposer = composer as UiComposer
                val flags = changed as Int
                if (uiComposer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // The ValueLambda is created only while the slot is Composer.Empty, so it
                    // keeps the state captured on the first pass; a different state object
                    // arriving later is not picked up here.
                    var currentValue = uiComposer.rememberedValue()
                    if (currentValue === Composer.Empty) {
                        val navFeature = ValueLambda(1, state)
                        uiComposer.updateRememberedValue(navFeature)
                        currentValue = navFeature
                    }
                    // The remembered callback is attached to the caller's modifier before the
                    // result becomes the box's modifier.
                    val autoMirror = ViewUtils2.withCallback(modifier, currentValue as Function1<Any?, Any?>)
                    // Top-start box policy; its second argument is true here and false in case 21.
                    val measurePolicy = BoxPolicies.measurePolicyFor(Alignments.topStart, true)
                    // Emission sequence shared with case 21: gather measure policy, key hash,
                    // local map and materialized modifier, open a reusable node, create it when
                    // inserting or reuse the existing one otherwise, then apply the setters.
                    val hashCode = uiComposer.compoundKeyHash.hashCode()
                    val localMap = uiComposer.currentLocalMap()
                    val autoMirror2 = ComposeSupport.materializeModifier(uiComposer, autoMirror)
                    uiComposer.startReusableNode()
                    if (uiComposer.inserting) {
                        uiComposer.createNode(NodeFactories.layoutNodeFactory)
                    } else {
                        uiComposer.useNode()
                    }
                    // Measure policy, local map and key hash are set before applyPending and the
                    // modifier only after it; case 21 keeps the same order.
                    NodeUpdater.set(uiComposer, measurePolicy, NodeSetters.measurePolicy)
                    NodeUpdater.set(uiComposer, localMap, NodeSetters.localMap)
                    NodeUpdater.set(uiComposer, hashCode, NodeSetters.keyHash)
                    NodeUpdater.applyPending(uiComposer)
                    NodeUpdater.set(uiComposer, autoMirror2, NodeSetters.modifier)
                    // The content is composed inside the open node, so its children belong to this
                    // box until endGroup(true) closes it.
                    content.invoke(uiComposer, 0)
                    // A second slot, read after the content has used its own slots, holds a
                    // ValueAction over the same state and, like the first, is created only once.
                    var currentValue2 = uiComposer.rememberedValue()
                    if (currentValue2 === Composer.Empty) {
                        val navFeature2 = ValueAction(1, state)
                        uiComposer.updateRememberedValue(navFeature2)
                        currentValue2 = navFeature2
                    }
                    // The overlay gets the remembered action and a fixed flag value of 6.
                    overlay.render(currentValue2 as Function0<*>, uiComposer, 6)
                    // endGroup(true) pairs with startReusableNode and closes the emitted node.
                    uiComposer.endGroup(true)
                } else {
                    uiComposer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // Both the flag and the image resource captures may be null.
                val flag = capture1 as Boolean?
                val imageRes = capture2 as Int?
                val label = capture3 as Function0<*>
                val modifier = capture4 as UiModifier
                val uiComposer = composer as UiComposer
                // Direct-forwarding cases like this one ignore p2, do no skip check of their own
                // and pass a flag word produced by ComposeDimens.updateChangedFlags from a
                // per-case constant.
                IconToggles.iconToggle(flag, imageRes, label, modifier, uiComposer, ComposeDimens.updateChangedFlags(1))
                return Unit
            }
            3 -> {
                val message = capture1 as String
                val onRetry = capture2 as Function0<*>
                val onLoginStateChanged = capture3 as Function1<*, *>
                val style = capture4 as MessageStyle
                val uiComposer = composer as UiComposer
                MessageComponents.errorMessage(message, onRetry, onLoginStateChanged, style, uiComposer, ComposeDimens.updateChangedFlags(1))
                return Unit
            }
            4 -> {
                val fieldState = capture1 as androidx.compose.ui.text.input.TextFieldValue
                val onValueChange = capture2 as (androidx.compose.ui.text.input.TextFieldValue) -> Unit
                val keyboard = capture3 as androidx.compose.foundation.text.KeyboardOptions
                val onSearch = capture4 as Function0<*>
                val uiComposer = composer as UiComposer
                val flags = changed as Int
                if (uiComposer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // The third argument is passed as null and the flag word as 0.
                    SearchFields.searchField(fieldState, onValueChange, null, keyboard, onSearch, uiComposer, 0)
                } else {
                    uiComposer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val listModel = capture1 as ActionListModel
                val modifier = capture2 as UiModifier
                val itemContent = capture3 as Function2<*, *, *>
                val onAction = capture4 as Function1<*, *>
                val uiComposer = composer as UiComposer
                ComposeSupport.actionList(listModel, modifier, itemContent, onAction, uiComposer, ComposeDimens.updateChangedFlags(1))
                return Unit
            }
            6 -> {
                val fn2 = capture1 as Function2<Any?, Any?, Any?>
                val fn0 = capture2 as Function0<*>
                val pair1 = capture3 as MutableValue<Any?>
                val pair2 = capture4 as MutableValue<Any?>
                // Here p1 is the overlay event and p2 the action callback; nothing is composed in
                // this case.
                val overlayState = composer as OverlayEvent
                val onAction = changed as Function1<*, *>
                when {
                    // Back with no value in pair1 calls fn0; otherwise it only clears both values.
                    // Example: after a Select stores primary and secondary, the first Back clears
                    // them and a second Back invokes fn0.
                    overlayState == OverlayEvent.Back -> {
                        if (pair1.value as String? == null) {
                            fn0.invoke()
                        } else {
                            pair1.value = null
                            pair2.value = null
                        }
                    }
                    // Reset clears both values and calls nothing.
                    overlayState == OverlayEvent.Reset -> {
                        pair1.value = null
                        pair2.value = null
                    }
                    // Select stores the event's primary and secondary values in the two holders.
                    overlayState is OverlayEvent.Select -> {
                        pair1.value = overlayState.primary
                        pair2.value = overlayState.secondary
                    }
                    else -> {
                        // Any other event is handed to fn2 together with the unchanged action
                        // callback.
                        fn2.invoke(overlayState, onAction)
                    }
                }
                return Unit
            }
            7 -> {
                val ciphertext = capture1 as String
                val modifier = capture2 as UiModifier
                val recent = capture3 as Int?
                val label = capture4 as Function0<*>
                val uiComposer = composer as UiComposer
                MessageComponents.titledMessage(ciphertext, modifier, recent, label, uiComposer, ComposeDimens.updateChangedFlags(1))
                return Unit
            }
            8 -> {
                val onClick = capture1 as Function0<*>
                val fn0 = capture2 as Function1<*, *>
                val contentDescription = capture3 as Function1<*, *>
                val dialogState = capture4 as DialogState
                val uiComposer = composer as UiComposer
                DialogComponents.actionDialog(onClick, fn0, contentDescription, dialogState, uiComposer, ComposeDimens.updateChangedFlags(1))
                return Unit
            }
            9 -> {
                val onItemSelected = capture1 as Function1<*, *>
                val position = capture2 as StateUpdateAction
                val modifier = capture3 as UiModifier
                val gridContent = capture4 as LabelSyncViewModel
                val uiComposer = composer as UiComposer
                HistoryWatchScreenKt.HistoryWatchScreen(onItemSelected, position, modifier, gridContent, uiComposer, ComposeDimens.updateChangedFlags(1))
                return Unit
            }
            10 -> {
                val onClick = capture1 as Function0<*>
                val modifier = capture2 as UiModifier
                val tabModel = capture3 as TabModel
                val tabStyle = capture4 as TabStyle
                val uiComposer = composer as UiComposer
                TabComponents.tabBar(onClick, modifier, tabModel, tabStyle, uiComposer, ComposeDimens.updateChangedFlags(1))
                return Unit
            }
            12 -> {
                val controller = capture1 as AuthGateController
                val screen = capture2 as AuthGate
                val updatedIndex = capture3 as Function1<*, *>
                val elements = capture4 as Function0<*>
                val onCompletion = composer as UiComposer
                AuthGateComponents.authGate(controller, screen, updatedIndex, elements, onCompletion, ComposeDimens.updateChangedFlags(1))
                return Unit
            }
            13 -> {
                val ccharArrayOf = capture1 as ContentCard
                val safePercent = capture2 as String
                val consumableIds = capture3 as Function0<*>
                val list = capture4 as UiModifier
                val uiComposer = composer as UiComposer
                CardViews.card(ccharArrayOf, safePercent, consumableIds, list, uiComposer, ComposeDimens.updateChangedFlags(9))
                return Unit
            }
            14 -> {
                val ccharArrayOf = capture1 as CatalogSection
                val catalogState = capture2 as CatalogState
                val safePercent = capture3 as PlayerControlsState
                val onCompletion = capture4 as Function1<*, *>
                val uiComposer = composer as UiComposer
                // The Modifier companion is passed as the modifier argument, so this call site
                // adds no modifier of its own.
                CatalogComponents.section(ccharArrayOf, catalogState, safePercent, onCompletion, Modifier, uiComposer, ComposeDimens.updateChangedFlags(65))
                return Unit
            }
            15 -> {
                val labelVo = capture1 as LabelVo
                val clickPrefix = capture2 as String
                val secondaryText = capture3 as String
                val ccharArrayOf = capture4 as UiModifier
                val uiComposer = composer as UiComposer
                HostComponents.labelBadge(labelVo, clickPrefix, secondaryText, ccharArrayOf, uiComposer, ComposeDimens.updateChangedFlags(1))
                return Unit
            }
            16 -> {
                val catalogState = capture1 as CatalogState
                val programDetail = capture2 as ProgramDetail
                val id = capture3 as Function1<*, *>
                val modifier = capture4 as UiModifier
                val uiComposer = composer as UiComposer
                ProgramComponents.programDetail(catalogState, programDetail, id, modifier, uiComposer, ComposeDimens.updateChangedFlags(9))
                return Unit
            }
            17 -> {
                val colors = capture1 as ThemeColors?
                val typography = capture2 as AppTypography?
                val shapes = capture3
                // The third capture is forwarded without a cast, while the fourth must be a
                // function of composer and flags.
                val category = capture4 as Function2<UiComposer, Int, Any?>
                val uiComposer = composer as UiComposer
                AppTheme.theme(colors, typography, shapes, category, uiComposer, ComposeDimens.updateChangedFlags(3073))
                return Unit
            }
            18 -> {
                val playlistState = capture1 as PlaylistState
                val modifier = capture2 as UiModifier
                val action = capture3 as Function0<*>
                val func = capture4 as Function1<*, *>
                val uiComposer = composer as UiComposer
                PlaylistComponents.playlist(playlistState, modifier, action, func, uiComposer, ComposeDimens.updateChangedFlags(1))
                return Unit
            }
            19 -> {
                val panelState = capture1 as PanelState
                val collectionId = capture2 as Function1<*, *>
                val programId = capture3 as UiModifier
                val panelStyle = capture4 as PanelStyle
                val uiComposer = composer as UiComposer
                PanelComponents.panel(panelState, collectionId, programId, panelStyle, uiComposer, ComposeDimens.updateChangedFlags(1))
                return Unit
            }
            20 -> {
                val panelModel = capture1 as PanelModel
                val onPanelAction = capture2 as Function1<*, *>
                val controller = capture3 as PanelSheetController
                val panelStyle = capture4 as PanelStyle
                val bps = composer as UiComposer
                val flags = changed as Int
                // Same skip test as the other guarded cases; when it fails the sheet is not
                // recomposed.
                if (bps.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val italic = panelModel.expanded
                    // changedInstance compares the callback instance, so the UnitCallbackAction
                    // wrapper is rebuilt whenever a new onPanelAction is supplied and reused
                    // otherwise.
                    val dimension = bps.changedInstance(onPanelAction)
                    var currentValue2 = bps.rememberedValue()
                    if (dimension || currentValue2 === Composer.Empty) {
                        val navFeature3 = UnitCallbackAction(onPanelAction, 10)
                        bps.updateRememberedValue(navFeature3)
                        currentValue2 = navFeature3
                    }
                    // The sheet state comes from panelModel.expanded and it receives the
                    // remembered action, nulls for four optional parameters and a remembered
                    // composable wrapping PanelContent under a fixed key; the trailing integers
                    // are passed as they are.
                    SheetComponents.bottomSheet(italic, currentValue2 as Function0<*>, null, null, null, null,
                        ComposableLambdas.rememberLambda(-1323098034, PanelContent(panelModel, controller, panelStyle, onPanelAction, 0), bps), bps, 1572864, 60)
                } else {
                    bps.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val modifier = capture1 as UiModifier
                val controller = capture2 as PanelSheetController
                val preWidth = capture3 as MutableValue<Any?>
                val pair3 = capture4 as ComposableContent
                val uiComposer = composer as UiComposer
                val flags = changed as Int
                if (uiComposer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    var currentValue5 = uiComposer.rememberedValue()
                    // As in case 1, the ValueLambda over preWidth is created only on the first
                    // pass and never refreshed from a later capture.
                    if (currentValue5 === Composer.Empty) {
                        val navFeature5 = ValueLambda(22, preWidth)
                        uiComposer.updateRememberedValue(navFeature5)
                        currentValue5 = navFeature5
                    }
                    val autoMirror2 = currentValue5 as Function1<*, *>
                    // The remembered callback and the controller are wrapped in a CallbackElement
                    // chained after the caller's modifier.
                    val autoMirror3 = ModifierChains.chain(modifier, CallbackElement(0, controller, autoMirror2))
                    // Same node emission as case 1, but with false as the second policy argument
                    // and no overlay after the content.
                    val measurePolicy = BoxPolicies.measurePolicyFor(Alignments.topStart, false)
                    val hashCode2 = uiComposer.compoundKeyHash.hashCode()
                    val localMap = uiComposer.currentLocalMap()
                    val autoMirror4 = ComposeSupport.materializeModifier(uiComposer, autoMirror3)
                    uiComposer.startReusableNode()
                    if (uiComposer.inserting) {
                        uiComposer.createNode(NodeFactories.layoutNodeFactory)
                    } else {
                        uiComposer.useNode()
                    }
                    NodeUpdater.set(uiComposer, measurePolicy, NodeSetters.measurePolicy)
                    NodeUpdater.set(uiComposer, localMap, NodeSetters.localMap)
                    NodeUpdater.set(uiComposer, hashCode2, NodeSetters.keyHash)
                    NodeUpdater.applyPending(uiComposer)
                    NodeUpdater.set(uiComposer, autoMirror4, NodeSetters.modifier)
                    // The content composes inside the node before endGroup(true) closes it.
                    pair3.invoke(uiComposer, 0)
                    uiComposer.endGroup(true)
                } else {
                    uiComposer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                val cardState = capture1 as ItemCardState
                val modifier = capture2 as UiModifier
                val it = capture3 as Function0<*>
                val func = capture4 as Function1<*, *>
                val uiComposer = composer as UiComposer
                ComposeHelpers.itemCard(cardState, modifier, it, func, uiComposer, ComposeDimens.updateChangedFlags(1))
                return Unit
            }
            23 -> {
                val summary = capture1 as AccountSummary
                val isDirectPayment = capture2 as Int?
                val australian = capture3 as List<*>
                val modifier = capture4 as UiModifier
                val uiComposer = composer as UiComposer
                AccountComponents.summary(summary, isDirectPayment, australian, modifier, uiComposer, ComposeDimens.updateChangedFlags(1))
                return Unit
            }
            24 -> {
                val optionState = capture1 as OptionListState
                val onSelect = capture2 as Function1<*, *>
                val onToggle = capture3 as Function1<*, *>
                val modifier = capture4 as UiModifier
                val uiComposer = composer as UiComposer
                CardComponents.optionList(optionState, onSelect, onToggle, modifier, uiComposer, ComposeDimens.updateChangedFlags(1))
                return Unit
            }
            25 -> {
                val filterState = capture1 as NotificationsAction
                val onSelect = capture2 as Function1<Any, Unit>
                val called = capture3 as Function1<Any, Unit>
                // This is the only modifier capture cast as nullable, so null is accepted here.
                val modifier = capture4 as UiModifier?
                val uiComposer = composer as UiComposer
                PlayerLifecycleHelper.confirmationContent(filterState, onSelect, called, modifier, uiComposer, ComposeDimens.updateChangedFlags(1))
                return Unit
            }
            26 -> {
                val onItemSelected = capture1 as Function1<*, *>
                val position = capture2 as StateUpdateAction
                // This case casts to androidx Modifier rather than UiModifier.
                val modifier = capture3 as Modifier
                val listContent = capture4 as PurchasedContentsViewModel
                val uiComposer = composer as UiComposer
                PurchaseHistoryUi.PurchaseHistoryScreen(onItemSelected, position, modifier, listContent, uiComposer, ComposeDimens.updateChangedFlags(1))
                return Unit
            }
            27 -> {
                val playlistDetail = capture1 as PlaylistDetail
                val onSelect = capture2 as Function1<*, *>
                val modifier = capture3 as UiModifier
                val playlistStyle = capture4 as PlaylistStyle
                val uiComposer = composer as UiComposer
                PlaylistComponents.playlistDetail(playlistDetail, onSelect, modifier, playlistStyle, uiComposer, ComposeDimens.updateChangedFlags(1))
                return Unit
            }
            28 -> {
                val programDetail = capture1 as ProgramDetail
                val controller = capture2 as PanelSheetController
                val navFeature = capture3 as CatalogState
                val title = capture4 as String
                val uiComposer = composer as UiComposer
                DetailComponents.programHeader(programDetail, controller, navFeature, title, uiComposer, ComposeDimens.updateChangedFlags(1))
                return Unit
            }
            else -> {
                // This branch also handles caseId 11 and any value not listed above, so those call
                // sites must supply these four capture types.
                val card = capture1 as ContentCard
                val epsilon = capture2 as String
                val script = capture3 as String
                val ccharArrayOf = capture4 as UiModifier
                val uiComposer = composer as UiComposer
                CardComponents.detailCard(card, epsilon, script, ccharArrayOf, uiComposer, ComposeDimens.updateChangedFlags(3081))
                return Unit
            }
        }
    }
}
