/*
 * Renders one of four composable bodies picked by kind. Each body casts the five stored values and
 * the three invoke arguments (a scope, the composer and change flags) to the types it needs. The
 * secondary constructors fix kind at 1 or 3, kinds 0 and 2 come only through the primary
 * constructor, and any kind other than 0, 1 or 2 runs the last branch. Kinds 0 to 2 ask the
 * composer whether to run and otherwise skip to the group end. Callbacks handed to children are
 * cached in remembered slots and rebuilt only when a tracked input changes or the slot is still
 * empty.
 */
package unnamed

import androidx.compose.ui.Modifier

import kotlin.Unit
import net.cj.cjhv.gs.tving.R

class ContentLambda12(
    val onEvent: Any?,
    val state: Any?,
    val primary: Any?,
    val secondary: Function<*>,
    val options: Any?,
    val kind: Int,
) : ActionContent {
    /**
     * Kind 1 puts the host in the event slot and the page state in the state slot, which is where
     * branch 1 casts them back from.
     */
    constructor(
        onEvent: ScreenHost,
        primary: FetchState,
        state: PageState,
        secondary: Function1<*, *>,
        options: CoroutineContextProvider,
    ) : this(onEvent, state, primary, secondary, options, 1)

    /**
     * Kind 3 runs the last branch, where secondary is cast as the action callback and primary as
     * the click callback.
     */
    constructor(
        onEvent: ModifierFactory,
        state: ItemModel,
        secondary: Function1<*, *>,
        primary: Function0<*>,
        options: PanelState,
    ) : this(onEvent, state, primary, secondary, options, 3)

    /**
     * p1 is the layout scope or constraints, p2 the composer and p3 the change flags; kind 2 never
     * reads p1.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val emptyModifier = Modifier
        // empty is what rememberedValue returns for a slot that holds nothing yet, so comparing
        // against it detects the first pass.
        val empty = ComposerValues.empty

        when (kind) {
            0 -> {
                val screen = onEvent as ScreenState
                val uiState = state as LivePlayerUiState
                val fetchState = primary as FetchState
                val onAction = secondary as Function1<*, *>
                val coroutineScope = options as CoroutineContextProvider

                val constraints = p1 as ConstraintsScope
                val composer = p2 as UiComposer
                var flags = p3 as Int

                // If the caller left the bits under mask 6 clear, they are filled from the
                // composer: 4 if the constraints changed, 2 if not.
                if (flags and 6 == 0) {
                    flags = flags or (if (composer.changed(constraints)) 4 else 2)
                }

                if (composer.shouldExecute(flags and 1, flags and 0x13 != 18)) {
                    // 1 when an overlay is set and has not been dismissed.
                    val overlayShown = when (screen.overlay != null && !screen.overlayDismissed) {
                        true -> 1
                        else -> 0
                    }

                    val isDefaultMode = screen.mode == ContentMode.DEFAULT
                    // The overlay is hidden only for an enabled screen in the default mode without a pending overlay
                    val showOverlay = !(screen.isEnabled && isDefaultMode && overlayShown == 0)
                    // 0 when controls are missing, either direction is disabled, or maxWidth
                    // exceeds 360; e.g. full controls with both directions enabled and maxWidth
                    // 320 give 1.
                    val expanded = when (!uiState.hasControls() || !uiState.canGoPrevious() || !uiState.canGoNext() || DpValue.compare(constraints.maxWidth(), 360.0f) > 0) {
                        true -> 0
                        else -> 1
                    }
                    // With controls, expanded 1 gives 124 and expanded 0 gives 68; e.g. a 400-wide
                    // screen with full controls has expanded 0 and gets 68.
                    val bottomPadding = when (!uiState.hasControls()) {
                        true -> 0.0f
                        else -> when (expanded != 0) {
                            true -> 124.0f
                            else -> 68.0f
                        }
                    }

                    val sizeElement = SizeModifiers.fillWhole
                    val paddings = ComposeWidgets.paddingValues(0.0f, 0.0f, 0.0f, bottomPadding, 7)
                    // or evaluates every check instead of stopping at the first true one, so each
                    // changed call runs on every pass.
                    val changed = composer.changedInstance(uiState) or composer.changedInstance(screen) or
                        composer.changed(onAction) or composer.changedFlag(showOverlay) or
                        composer.changed(fetchState) or composer.changedInstance(coroutineScope)
                    var listContent = composer.rememberedValue()

                    // The list content also captures showOverlay, which is why that flag is one of
                    // the tracked inputs.
                    if (changed || listContent === empty) {
                        listContent = ListContent(showOverlay, uiState, screen, fetchState, coroutineScope, onAction)
                        composer.updateRememberedValue(listContent)
                    }

                    LazyLists.column(
                        sizeElement, fetchState, paddings, false, null, null, null, false, null,
                        listContent as Function1<*, *>, composer, 6, 504,
                    )

                    // Each branch opens and closes its own replace group with a distinct key, even
                    // when it emits nothing, so the two outcomes stay separate groups.
                    if (uiState.hasControls()) {
                        composer.startReplaceGroup(-780564926)
                        val alignment = Alignments.bottom
                        val barModifier = BoxScopeHolder.instance.align(emptyModifier, alignment)
                        val title = uiState.title
                        val previousEnabled = uiState.canGoPrevious()
                        val nextEnabled = uiState.canGoNext()

                        // Three callbacks wrap the same onAction with codes 21, 22 and 23, each in
                        // its own remembered slot and rebuilt only when onAction changes.
                        val firstChanged = composer.changed(onAction)
                        var firstAction = composer.rememberedValue()
                        if (firstChanged || firstAction === empty) {
                            firstAction = CallbackAction(onAction, 21)
                            composer.updateRememberedValue(firstAction)
                        }

                        val secondChanged = composer.changed(onAction)
                        var secondAction = composer.rememberedValue()
                        if (secondChanged || secondAction === empty) {
                            secondAction = CallbackAction(onAction, 22)
                            composer.updateRememberedValue(secondAction)
                        }

                        val thirdChanged = composer.changed(onAction)
                        var thirdAction = composer.rememberedValue()
                        if (thirdChanged || thirdAction === empty) {
                            thirdAction = CallbackAction(onAction, 23)
                            composer.updateRememberedValue(thirdAction)
                        }

                        // The callbacks reach the bar in the order first, second, third, after the
                        // title and the two enabled flags.
                        LivePlayerControls.controlBar(
                            barModifier, title, previousEnabled, nextEnabled,
                            firstAction as Function0<*>, secondAction as Function0<*>, thirdAction as Function0<*>,
                            composer, 0,
                        )
                        composer.endGroup(false)
                    }
                    else {
                        composer.startReplaceGroup(-780034454)
                        composer.endGroup(false)
                    }

                    // Drawn after the list and the control bar whenever showOverlay is true.
                    if (showOverlay) {
                        composer.startReplaceGroup(-780000075)
                        OverlayViews.overlay(uiState, screen, onAction, null, composer, 8)
                        composer.endGroup(false)
                    }
                    else {
                        composer.startReplaceGroup(-779826134)
                        composer.endGroup(false)
                    }
                }
                else {
                    // Nothing is emitted when the composer lets this group be skipped.
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            // Kind 1 draws scaffold content for the host with a remembered SectionContent built
            // from the page state, action, coroutine scope and fetch state.
            1 -> {
                val host = onEvent as ScreenHost
                val fetchState = primary as FetchState
                val pageState = state as PageState
                val onAction = secondary as Function1<*, *>
                val coroutineScope = options as CoroutineContextProvider

                val scope = p1 as ContentScope
                val composer = p2 as UiComposer
                var flags = p3 as Int

                if (flags and 6 == 0) {
                    flags = flags or (if (composer.changed(scope)) 4 else 2)
                }

                if (composer.shouldExecute(flags and 1, flags and 0x13 != 18)) {
                    // Flags are shifted left by 6, kept under mask 0x380 and joined with 0x6000;
                    // e.g. flags 4 give 0x6100.
                    ScreenScaffold.content(
                        host, fetchState, scope, null,
                        ComposableLambdas.remember(-462561126, SectionContent(1, pageState, onAction, coroutineScope, fetchState), composer),
                        composer,
                        flags shl 6 and 0x380 or 0x6000,
                    )
                }
                else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            // Kind 2 lays out one history item row: title, then a progress status or a liked
            // toggle, then a share action and a trailing spacer.
            2 -> {
                val item = onEvent as HistoryItem
                val onStatusClick = state as Function0<*>
                val onToggleOn = primary as Function0<*>
                val onToggleOff = secondary as Function0<*>
                val onShare = options as Function0<*>

                val composer = p2 as UiComposer
                val flags = p3 as Int

                if (composer.shouldExecute(flags and 1, flags and 0x11 != 16)) {
                    val title = item.title()
                    // A null title shows as an empty string, so the text is always emitted.
                    val text = title ?: ""
                    // Colour and text style come from the palette and typography composition
                    // locals.
                    val textColor = (composer.consume(ColorLocals.local) as ColorPalette).textPrimary
                    val textStyle = (composer.consume(TypographyLocals.local) as TypographySet).body
                    val modifier = Modifier

                    TextViews.text(
                        text, ComposeWidgets.padded(modifier, 20.0f, 0.0f, 20.0f, 4.0f, 2), textColor, 0L, null, null, 0L,
                        null, null, 0L, 2, false, 2, 0, null, textStyle, composer, 48, 24960, 110584,
                    )

                    val liked = item.isLiked
                    // isLiked null selects the progress status wired to onStatusClick; any Boolean
                    // selects the toggle.
                    if (liked == null) {
                        composer.startReplaceGroup(504870521)
                        ComposeWidgets.historyStatus(item.progress, onStatusClick, composer, 0)
                        composer.endGroup(false)
                    }
                    else {
                        composer.startReplaceGroup(504875452)
                        val likedValue: Boolean = liked
                        // The toggle is rebuilt when the liked value or either toggle callback
                        // changes.
                        val changed = composer.changed(liked) or composer.changed(onToggleOn) or composer.changed(onToggleOff)
                        var toggle = composer.rememberedValue()
                        if (changed || toggle === empty) {
                            toggle = ToggleAction(liked, onToggleOn, onToggleOff, 1)
                            composer.updateRememberedValue(toggle)
                        }
                        ComposeWidgets.toggleAction(likedValue, toggle as Function0<*>, composer, 0)
                        composer.endGroup(false)
                    }

                    // The share action appears for every item, whatever the liked state.
                    ActionItems.item(
                        DrawableResources.painter(R.drawable.ic_share, composer),
                        StringResources.string(R.string.history_watch_action_share, composer),
                        onShare,
                        composer,
                        0,
                    )
                    SpacerKt.spacer(composer, SizeModifiers.sized(modifier, 20.0f))
                }
                else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            else -> {
                // Kind 3 and any unknown kind draw an item sized by the panel's height, running on
                // every call without asking the composer whether to skip.
                val factory = onEvent as ModifierFactory
                val model = state as ItemModel
                val onAction = secondary as Function1<*, *>
                val onClick = primary as Function0<*>
                val panel = options as PanelState

                val scope = p1 as ItemScope
                val composer = p2 as UiComposer
                val flags = p3 as Int

                // Created only when the slot is empty, with no change check, so later passes reuse
                // the first instance and the panel it captured.
                var layoutCallback = composer.rememberedValue()
                if (layoutCallback === empty) {
                    layoutCallback = LayoutCallback(panel, 17)
                    composer.updateRememberedValue(layoutCallback)
                }

                val layoutModifier = ModifierExtensions.onLayout(emptyModifier, layoutCallback as Function1<*, *>)
                // Flags keep only bits under mask 0xe and gain 0x40; e.g. 6 becomes 0x46.
                ComposeWidgets.itemContent(
                    scope, model, onAction, onClick,
                    SizeModifiers.fillWidth(factory.create(panel.height()), 0.0f, 2, layoutModifier),
                    composer,
                    flags and 0xe or 0x40,
                )

                return Unit
            }
        }
    }
}
