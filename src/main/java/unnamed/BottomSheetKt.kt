/*
 * Declares a shared animation spec and two Compose functions that call the composer directly.
 * BottomSheetDragHandle emits one aligned layout node and shows the given content inside a tooltip
 * box whose text is the localized drag-handle description. rememberBottomSheetState turns the skip
 * flags, sheet height and value-change callback into a BottomSheetState held by saveable storage.
 * Every remembered value follows the same pattern: read the slot, then create and store a new
 * value only when a key changed or the slot is still Composer.Empty.
 */
package unnamed

import net.cj.cjhv.gs.tving.R

@JvmField
val sheetAnimationSpec: DurationSpec = AnimationSpecs.tween(300, 2, DefaultEasing)

fun BottomSheetDragHandle(content: ComposableLambda, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(1033612924)
    // The body runs only when shouldExecute agrees, based on the force bit (changed and 1) and on
    // whether the content bits equal 18; otherwise the group is skipped and the previous output is
    // kept.
    if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
        val description = StringResources.get(R.string.m3c_bottom_sheet_drag_handle_description, composer)
        val alignment = Alignments.handleAlignment
        val alignModifier = AlignModifier(alignment)
        val measurePolicy = BoxLayout.measurePolicy(Alignments.boxAlignment, false)
        val keyHash = CompositeKeys.currentHash(composer)
        val locals = composer.currentCompositionLocalMap()
        val modifier = Modifiers.materialize(composer, alignModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeFactories.layoutNode)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, measurePolicy, NodeSetters.measurePolicy)
        NodeUpdater.set(composer, locals, NodeSetters.compositionLocals)
        val setKeyHash = NodeSetters.compositeKeyHash
        // The composite key hash is written only on insertion or when it differs from the stored
        // value, so an unchanged node is left as it is.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
        }
        NodeUpdater.set(composer, modifier, NodeSetters.modifier)
        // The caret size in pixels depends on density, so the position provider is remembered
        // against that integer and rebuilt only when it changes.
        val caretSize = (composer.consume(CompositionLocals.density) as DensityScope).roundToPx(4.0f)
        val sizeChanged = composer.changedInt(caretSize)
        var positionProvider = composer.rememberedValue()
        val empty = Composer.Empty
        if (sizeChanged || positionProvider == empty) {
            positionProvider = TooltipPositionProvider(caretSize)
            composer.updateRememberedValue(positionProvider)
        }
        val tooltip = ComposableLambdaFactory.composableLambda(2059851063, TooltipTextLambda(description, 1), composer)
        val caret = TooltipCarets.standard
        // The non-short-circuit or runs both comparisons every time, so each composition consumes
        // the same slots.
        val caretChanged = composer.changedBoolean(false) or composer.changedInstance(caret)
        var tooltipState = composer.rememberedValue()
        if (caretChanged || tooltipState == empty) {
            tooltipState = TooltipStateHolder(caret)
            composer.updateRememberedValue(tooltipState)
        }
        TooltipBox.render(
            positionProvider as TooltipPositionProvider,
            tooltip,
            tooltipState as TooltipStateHolder,
            null,
            false,
            content,
            composer,
            100663344
        )
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // This lets a recomposition of this scope call the function again with the same content
        // and changed bits.
        scope.updateBlock = RestartLambda(content, changed, 6)
    }
}

fun rememberBottomSheetState(
    skipPartiallyExpanded: Boolean,
    confirmValueChange: Function1<*, *>,
    height: BottomSheetHeight,
    skipHiddenState: Boolean,
    composer: UiComposer,
    changed: Int,
    defaults: Int
): BottomSheetState {
    // Bits of defaults mark arguments that take their default value
    val partial = if ((defaults and 1) != 0) false else skipPartiallyExpanded
    val hidden = if ((defaults and 8) != 0) false else skipHiddenState
    val positionalThreshold = SheetDefaults.positionalThreshold
    val velocityThreshold = SheetDefaults.velocityThreshold
    val density = composer.consume(CompositionLocals.density) as DensityScope
    // Both threshold lambdas capture density, so each one is rebuilt when density or its own
    // threshold value changes.
    val positionalChanged = composer.changedInstance(density) or composer.changedFloat(positionalThreshold)
    var positionalProvider = composer.rememberedValue()
    val empty = Composer.Empty
    if (positionalChanged || positionalProvider == empty) {
        positionalProvider = ThresholdLambda(density, positionalThreshold, 0)
        composer.updateRememberedValue(positionalProvider)
    }
    val positional = positionalProvider as Function0<*>
    val velocityChanged = composer.changedInstance(density) or composer.changedFloat(velocityThreshold)
    var velocityProvider = composer.rememberedValue()
    if (velocityChanged || velocityProvider == empty) {
        velocityProvider = ThresholdLambda(density, velocityThreshold, 1)
        composer.updateRememberedValue(velocityProvider)
    }
    val velocity = velocityProvider as Function0<*>
    val keys = arrayOf<Any?>(partial, confirmValueChange, hidden)
    val saverLambda = SaverLambda(21)
    val factory = SheetStateFactoryLambda(partial, positional, velocity, confirmValueChange, hidden)
    val saver = StateSaver(saverLambda, factory)
    // Each bit field of changed records what the caller knows about an argument. For partial,
    // (changed and 0xe) of 0 gives 0 xor 6 = 6 > 4, which forces a real comparison. A value of 4
    // means the argument already changed and forces true, and 6 means it is unchanged and skips
    // the comparison.
    val invalid = ((((changed and 0xe) xor 6) > 4 && composer.changedBoolean(partial)) || (changed and 6) == 4) or
        composer.changedInstance(positional) or
        composer.changedInstance(velocity) or
        ((((changed and 0x380) xor 0x180) > 256 && composer.changedInt(height.ordinal)) || (changed and 0x180) == 256) or
        composer.changedInstance(confirmValueChange) or
        ((((changed and 0x1c00) xor 0xc00) > 2048 && composer.changedBoolean(hidden)) || (changed and 0xc00) == 2048)
    var initializer = composer.rememberedValue()
    // A new SheetStateInit is stored whenever any input changed, so the remembered initializer
    // always captures the current height, thresholds and flags.
    if (invalid || initializer == empty) {
        val created = SheetStateInit(partial, positional, velocity, height, confirmValueChange, hidden)
        composer.updateRememberedValue(created)
        initializer = created
    }
    return Saveables.remember(keys, saver, initializer as Function0<*>, composer, 0) as BottomSheetState
}
