/*
 * Packs many small callbacks into one class: a constructor stores a switchId and three untyped
 * values, and invoke casts those values back to the types the chosen branch needs. Most branches
 * treat p1 as a UiComposer, derive a flag with ComposeDimens.normalizeFlags and pass everything to
 * one composable function. Branches 1, 11 and the default read p2 as an int and emit UI
 * themselves, keeping handlers in the composer's remembered-value slots. Branch 8 instead treats
 * p1 as a float scroll target. A value of the wrong type for the chosen switchId fails with
 * ClassCastException only when invoke runs, not at construction.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ComposeLambdaBlock : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke; any value not matched by 0 to 13 falls to the default branch,
     * which expects an EffectHost, a ContentSlot and a ComposableLambda.
     */
    @JvmField val switchId: Int
    /**
     * valueB, valueC and valueD have no fixed meaning: each branch of invoke casts them to its own
     * types, so a constructor's arguments must match the branch its switchId selects.
     */
    @JvmField val valueB: Any?
    @JvmField val valueC: Any?
    @JvmField val valueD: Any?

    constructor(options: List<*>, selectedKey: OptionKey, onSelect: Function1<*, *>) {
        // Fixed to branch 1, which renders options as selectable items; onSelect is stored in
        // valueB although it is the last argument.
        switchId = 1
        this.valueC = options
        this.valueD = selectedKey
        this.valueB = onSelect
    }

    /**
     * The Int before switchId is never read; values are stored by parameter name, not by position.
     */
    constructor(valueC: Any?, valueB: Any?, valueD: Any?, unused: Int, switchId: Int) {
        this.switchId = switchId
        this.valueC = valueC
        this.valueB = valueB
        this.valueD = valueD
    }

    /**
     * Stores the same fields as the overload above, but valueB must be a Function1.
     */
    constructor(valueC: Any?, valueD: Any?, valueB: Function1<*, *>, unused: Int, switchId: Int) {
        this.switchId = switchId
        this.valueC = valueC
        this.valueD = valueD
        this.valueB = valueB
    }

    /**
     * Same storage as the five-argument forms, without the extra Int.
     */
    constructor(valueC: Any?, valueB: Any?, valueD: Any?, switchId: Int) {
        this.switchId = switchId
        this.valueC = valueC
        this.valueB = valueB
        this.valueD = valueD
    }

    /**
     * Fixed to branch 4, which passes an event callback, a ScreenScaffold and a SearchViewModel to
     * AnalyticsLogger.content; the trailing Int is never read.
     */
    constructor(valueB: Function1<*, *>, valueC: ScreenScaffold, valueD: SearchViewModel, unused: Int) {
        this.switchId = 4
        this.valueB = valueB
        this.valueC = valueC
        this.valueD = valueD
    }

    /**
     * Always returns Unit, whatever the branch does.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Compared with rememberedValue in branches 1, 11 and the default to detect a slot that
        // has not been filled yet.
        val empty = Composer.Empty
        when (this.switchId) {
            0 -> {
                val state = this.valueC as ScreenUiState
                val onEvent = this.valueB as Function1<Any?, Unit>
                val modifier = this.valueD as UiModifier
                val composer = p1 as UiComposer
                // Branches that only delegate ignore p2 and pass a fixed value through
                // normalizeFlags instead.
                val validatedIntStatus = ComposeDimens.normalizeFlags(9)
                SpacerComposables.screen(state, onEvent, modifier, composer, validatedIntStatus)
            }
            1 -> {
                val options = this.valueC as List<OptionItem>
                val selectedKey = this.valueD as OptionKey
                val onSelect = this.valueB as Function1<Any?, Unit>
                val composer = p1 as UiComposer
                val intValue = p2 as Int
                // Composes only when shouldCompose allows it and otherwise skips the group; for
                // example p2 = 2 passes 0 and false, while p2 = 3 passes 1 and true.
                if (composer.shouldCompose(intValue and 1, (intValue and 3) != 2)) {
                    // Each option gets its own remembered handler and item, in list order, and an
                    // empty list calls nothing; selected compares option.key to selectedKey by
                    // identity, so an equal but distinct key object is not marked selected.
                    options.forEach { option ->
                        val selected = option.key === selectedKey
                        // The non-short-circuit or makes both calls run, so changed(option) is
                        // checked even when onSelect already changed.
                        val changed = composer.changedInstance(onSelect) or composer.changed(option)
                        // Reuse the remembered click handler unless its inputs changed
                        var onClick = composer.rememberedValue()
                        if (changed || onClick == empty) {
                            // The new handler captures onSelect and this option.
                            onClick = ClickLambda(5, onSelect, option)
                            composer.updateRememberedValue(onClick)
                        }
                        // The item body is built from the option and selectedKey through
                        // OptionContent.
                        val content = SpecialButton.composableLambda(-1166124035, OptionContent(28, option, selectedKey), composer)
                        OptionComponents.selectableItem(selected, onClick as Function0<Unit>, null, false, content, 0L, 0L, composer, 24576)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val section = this.valueC as SectionModel
                val modifier = this.valueD as UiModifier
                val onEvent = this.valueB as Function1<Any?, Unit>
                val composer = p1 as UiComposer
                val validatedIntStatus = ComposeDimens.normalizeFlags(1)
                ComposeDimens.content(section, modifier, onEvent, composer, validatedIntStatus)
            }
            3 -> {
                val number = this.valueC as Int?
                val entries = this.valueB as List<*>
                val modifier = this.valueD as UiModifier
                val composer = p1 as UiComposer
                val validatedIntStatus = ComposeDimens.normalizeFlags(1)
                IndexedComposables.indexedList(number, entries, modifier, composer, validatedIntStatus)
            }
            4 -> {
                val onEvent = this.valueB as Function1<Any?, Unit>
                val scaffold = this.valueC as ScreenScaffold
                val viewModel = this.valueD as SearchViewModel
                val composer = p1 as UiComposer
                val validatedIntStatus = ComposeDimens.normalizeFlags(1)
                AnalyticsLogger.content(onEvent, scaffold, viewModel, composer, validatedIntStatus)
            }
            5 -> {
                val section = this.valueC as ListSection
                val onEvent = this.valueB as Function1<Any?, Unit>
                val modifier = this.valueD as UiModifier
                val composer = p1 as UiComposer
                val validatedIntStatus = ComposeDimens.normalizeFlags(9)
                ComposeUtils4.content(section, onEvent, modifier, composer, validatedIntStatus)
            }
            6 -> {
                val firstList = this.valueC as List<*>
                val secondList = this.valueB as List<*>
                val modifier = this.valueD as UiModifier
                val composer = p1 as UiComposer
                val validatedIntStatus = ComposeDimens.normalizeFlags(385)
                ListUiHelper.content(firstList, secondList, modifier, composer, validatedIntStatus)
            }
            7 -> {
                val info = this.valueC as ContentInfo
                val screenState = this.valueD as ScreenState
                val onEvent = this.valueB as Function1<Any?, Unit>
                val composer = p1 as UiComposer
                val validatedIntStatus = ComposeDimens.normalizeFlags(1)
                ContentInfoComposables.content(info, screenState, onEvent, composer, validatedIntStatus)
            }
            8 -> {
                // Branch 8 reads p1 as a running float total and keeps the amount already
                // dispatched in the shared FloatRef, so each call dispatches only the difference.
                val consumedTotal = this.valueC as Ref.FloatRef
                val gesture = this.valueB as GestureState
                val handler = this.valueD as GestureHandler
                val floatValue = p1 as Float
                // Example: p1 = 10 with 4 already consumed gives a delta of 6, which goes through
                // reverseIfNeeded and toOffset before dispatch.
                val offset = gesture.toOffset(gesture.reverseIfNeeded(floatValue - consumedTotal.element))
                val logic = handler.logic
                // What dispatchScroll reports is turned back into a float and reversed again so
                // that it runs in the same direction as p1.
                val consumed = gesture.reverseIfNeeded(gesture.toFloat(logic.dispatchScroll(logic.scrollScope, offset, 1)))
                // If all 6 were consumed the total becomes 10, and a repeated call with 10
                // dispatches 0; any part not consumed stays pending for the next call.
                consumedTotal.element += consumed
            }
            9 -> {
                val first = this.valueC as GroupItem
                val second = this.valueD as GroupItem
                val onSelect = this.valueB as Function1<Any?, Unit>
                val composer = p1 as UiComposer
                val validatedIntStatus = ComposeDimens.normalizeFlags(1)
                MediaUtils.content(first, second, onSelect, BaseModifier.instance, composer, validatedIntStatus)
            }
            10 -> {
                val firstAction = this.valueC as Function0<Unit>
                val secondAction = this.valueB as Function0<Unit>
                val modifier = this.valueD as UiModifier
                val composer = p1 as UiComposer
                val validatedIntStatus = ComposeDimens.normalizeFlags(1)
                PointerChecks.content(firstAction, secondAction, modifier, composer, validatedIntStatus)
            }
            11 -> {
                val progressState = this.valueC as ProgressState
                val flagState = this.valueD as ObservableState
                val screenState = this.valueB as ShortsScreenState
                val composer = p1 as UiComposer
                val intValue = p2 as Int
                if (composer.shouldCompose(intValue and 1, (intValue and 3) != 2)) {
                    // Unlike branch 1 there is no changed check: the semantics block is built once
                    // from progressState and then reused from the slot.
                    var semanticsBlock = composer.rememberedValue()
                    if (semanticsBlock == empty) {
                        semanticsBlock = ProgressStateAction(progressState, 14)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    val baseModifier = BaseModifier.instance
                    val semanticsModifier = FlowUtils.semantics(baseModifier, semanticsBlock as Function1<Any?, Unit>)
                    // The measure policy, key hash, locals and materialized modifier are gathered
                    // first because the setters below apply them to the node.
                    val measurePolicy = RememberKt.measurePolicy(ComposeAlignment.top, BoxAlignment.start, composer, 0)
                    val hashCode = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val localMap = composer.currentLocalMap()
                    val modifier = ComposableSection.materialize(composer, semanticsModifier)
                    // Order of node emission: start the reusable node, create it while inserting
                    // or reuse the existing one, apply the setters, emit the children, then
                    // end(true) closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeRuntimeSupport.nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerSetter.set(composer, measurePolicy, NodeSetters.measurePolicy)
                    ComposerSetter.set(composer, localMap, NodeSetters.localMap)
                    ComposerSetter.set(composer, hashCode, NodeSetters.keyHash)
                    ComposerSetter.updateKeyHash(composer)
                    ComposerSetter.set(composer, modifier, NodeSetters.modifier)
                    // flagState.value must hold a Boolean; every other input comes from
                    // screenState.
                    ShortsComposables.shortsItem(screenState.item, screenState.playbackState, screenState.controlsState, flagState.value as Boolean, screenState.muted, screenState.overlayState, screenState.onAction, null, composer, 0, 128)
                    // A spacer of height 28 follows the item inside the same node.
                    ComposeLayoutKt.spacer(composer, ComposeColors.height(baseModifier, 28f))
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> {
                val text = this.valueC as String
                val firstAction = this.valueB as Function0<Unit>
                val secondAction = this.valueD as Function0<Unit>
                val composer = p1 as UiComposer
                val validatedIntStatus = ComposeDimens.normalizeFlags(1)
                TextActionComposables.content(text, firstAction, secondAction, composer, validatedIntStatus)
            }
            13 -> {
                val content = this.valueC as ContentVo
                val onClick = this.valueB as Function0<Unit>
                val modifier = this.valueD as UiModifier
                val composer = p1 as UiComposer
                val validatedIntStatus = ComposeDimens.normalizeFlags(1)
                SpecialButton.button(content, onClick, modifier, composer, validatedIntStatus)
            }
            else -> {
                // Default branch for any switchId not matched above.
                val host = this.valueC as EffectHost
                val slot = this.valueB as ContentSlot
                val content = this.valueD as ComposableLambda
                val composer = p1 as UiComposer
                val intValue = p2 as Int
                if (composer.shouldCompose(intValue and 1, (intValue and 3) != 2)) {
                    val anchor = host.anchor
                    // Each effect is rebuilt when host changed or when its slot is empty, and both
                    // are launched keyed on host.anchor.
                    val firstChanged = composer.changed(host)
                    var firstEffect = composer.rememberedValue()
                    if (firstChanged || firstEffect == empty) {
                        firstEffect = HostEffect(host, null, 0)
                        composer.updateRememberedValue(firstEffect)
                    }
                    ComposeEffects.launchedEffect(composer, anchor, firstEffect as Function2<Any?, Any?, Any?>)
                    // changed(host) is called again for the second slot rather than reusing
                    // firstChanged.
                    val secondChanged = composer.changed(host)
                    var secondEffect = composer.rememberedValue()
                    if (secondChanged || secondEffect == empty) {
                        secondEffect = HostEffect(host, null, 1)
                        composer.updateRememberedValue(secondEffect)
                    }
                    ComposeEffects.launchedEffect(composer, anchor, secondEffect as Function2<Any?, Any?, Any?>)
                    // Content renders after both effects are registered, keyed by the same anchor.
                    slot.render(anchor, content, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
