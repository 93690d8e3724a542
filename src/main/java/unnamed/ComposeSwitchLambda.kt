@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import android.os.Build
import android.view.View
import net.cj.cjhv.gs.tving.R
import androidx.compose.ui.draw.drawWithContent

/**
 * Composable lambda shared by several call sites; [switchIndex] selects the body that runs.
 */
class ComposeSwitchLambda(
    @JvmField val switchIndex: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?
) : TriFunction {

    /**
     * This form stores modifier second and content third, the reverse of its parameter order;
     * branch 5 reads them back in the same swapped slots.
     */
    constructor(controller: VisibilityController, content: ComposableContent, modifier: Modifier, shape: SheetShape) :
        this(5, controller, modifier, content, shape)

    /**
     * Builds branch 1, so first is the label provider, second the host, third the content and
     * fourth the click handler.
     */
    constructor(label: Function2<*, *, *>, host: LabelHost, content: TriFunction, onClick: Function0<*>) :
        this(1, label, host, content, onClick)

    /**
     * Each branch casts first to fourth to the types its constructor stored, so a switchIndex that
     * does not match how the fields were filled fails with a ClassCastException. Only the last
     * branch returns a Modifier; every other branch returns Unit.
     */
    override fun invoke(arg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val emptyModifier: Modifier = EmptyModifier.instance
        val empty = Composer.Empty
        when (switchIndex) {
            0 -> {
                val prefetchState = first as PrefetchState?
                var modifier = second as Modifier
                val measurePolicy = third as ItemMeasurePolicy
                val itemProvider = fourth as MutableValueState
                val stateHolder = arg as StateHolder
                val composer = composerArg as Composer
                // Remembered slots are read in a fixed order on every pass, so inserting or
                // reordering a rememberedValue call shifts which stored value each one receives.
                var factory = composer.rememberedValue()
                if (factory === empty) {
                    factory = ItemContentFactory(stateHolder, StateProviderLambda(16, itemProvider))
                    composer.updateRememberedValue(factory)
                }
                val contentFactory = factory as ItemContentFactory
                var subcompose = composer.rememberedValue()
                if (subcompose === empty) {
                    subcompose = SubcomposeState(ReusePolicy(contentFactory))
                    composer.updateRememberedValue(subcompose)
                }
                val subcomposeState = subcompose as SubcomposeState
                if (prefetchState != null) {
                    composer.startReplaceGroup(1743490539)
                    composer.startReplaceGroup(887527095)
                    val fingerprint = Build.FINGERPRINT
                    val scheduler: PrefetchScheduler
                    // Under Robolectric a remembered TestPrefetchScheduler is used instead of one
                    // tied to the Android view.
                    if (fingerprint != null && fingerprint == "robolectric") {
                        composer.startReplaceGroup(1345548711)
                        var cached = composer.rememberedValue()
                        if (cached === empty) {
                            cached = TestPrefetchScheduler()
                            composer.updateRememberedValue(cached)
                        }
                        scheduler = cached as TestPrefetchScheduler
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1345729441)
                        val view = composer.consume(AndroidLocals.LOCAL_VIEW) as View
                        val viewChanged = composer.changed(view)
                        var cached = composer.rememberedValue()
                        // Rebuilt when the view changes, so the scheduler always belongs to the
                        // current view and not to one that has been replaced.
                        if (viewChanged || cached === empty) {
                            // Reuse a scheduler already attached to the view, if any
                            var existing: PrefetchScheduler? = null
                            val tag = view.getTag(R.id.compose_prefetch_scheduler)
                            if (tag is PrefetchScheduler) {
                                existing = tag
                            }
                            // The scheduler is stored as a view tag, so every lazy layout under
                            // the same view shares one ViewPrefetchScheduler.
                            if (existing == null) {
                                cached = ViewPrefetchScheduler(view)
                                view.setTag(R.id.compose_prefetch_scheduler, cached)
                            } else {
                                cached = existing
                            }
                            composer.updateRememberedValue(cached)
                        }
                        scheduler = cached as PrefetchScheduler
                        composer.endGroup(false)
                    }
                    composer.endGroup(false)
                    val keys = arrayOf<Any?>(prefetchState, contentFactory, subcomposeState, scheduler)
                    val keysChanged = composer.changed(prefetchState) or composer.changedInstance(contentFactory) or
                        composer.changedInstance(subcomposeState) or composer.changedInstance(scheduler)
                    var effect = composer.rememberedValue()
                    // The effect lambda is rebuilt only when one of the four keys changes, which
                    // matches the keys passed to disposableEffect below.
                    if (keysChanged || effect === empty) {
                        val prefetchEffect = PrefetchEffectLambda(5, prefetchState, contentFactory, subcomposeState, scheduler)
                        composer.updateRememberedValue(prefetchEffect)
                        effect = prefetchEffect
                    }
                    Effects.disposableEffect(keys, effect as Function1<Any?, Any?>, composer)
                    composer.endGroup(false)
                } else {
                    // An empty group keeps the group structure the same whether or not
                    // prefetchState is present.
                    composer.startReplaceGroup(1744076749)
                    composer.endGroup(false)
                }
                val layoutFlags = LazyLayoutConstants.FLAGS
                if (prefetchState != null) {
                    // The prefetch element is added to the modifier only when prefetching is on.
                    val withPrefetch: Modifier? = modifier.then(PrefetchModifierElement(prefetchState))
                    if (withPrefetch != null) {
                        modifier = withPrefetch
                    }
                }
                val policyChanged = composer.changed(contentFactory) or composer.changed(measurePolicy)
                var measure = composer.rememberedValue()
                // The measure lambda closes over both contentFactory and measurePolicy, so a
                // change to either one rebuilds it.
                if (policyChanged || measure === empty) {
                    measure = MeasureLambda(21, contentFactory, measurePolicy)
                    composer.updateRememberedValue(measure)
                }
                ComposeLayouts.subcomposeLayout(subcomposeState, modifier, measure as Function2<Any?, Any?, Any?>, composer, 8)
                return Unit
            }
            1 -> {
                val labelProvider = first as Function2<Any?, Any?, Any?>
                val host = second as LabelHost?
                val content = third as TriFunction
                val onClick = fourth as Function0<Any?>
                val scope = arg as LabelScope
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // Bits 1 and 2 of changed are still unset, so the scope's change state is worked
                // out here: 4 if it changed, 2 if not.
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.changed(scope)) 2 else 4
                }
                // The body is skipped only when the masked bits equal 18, meaning the scope is
                // known unchanged; any other value recomposes.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val label = labelProvider.invoke(composer, 0) as String
                    // A blank label reaches Preconditions.fail before anything is drawn.
                    if (TextChecks.isBlank(label)) {
                        Preconditions.fail("Label must not be blank")
                    }
                    // host must be non-null here, otherwise this throws a NullPointerException.
                    host!!
                    val labelContent = DefaultContents.labelContent
                    labelContent.invoke(EmptyModifier.INSTANCE, label, true, scope, content, onClick, composer,
                        (changed shl 9) and 0x1c00)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val source = first as SelectionSource
                val style = second as ItemStyle
                val items = third as ValueState<Any?>
                val selection = fourth as ItemSelection
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val selectedIndex = ComposeUtils.collectAsState((source as SelectionViewModel).selectedIndex, composer, 0)
                    val value = items.value as List<*>
                    val index = (selectedIndex.value as Number).toInt()
                    // A negative selected index, such as -1 for no selection, is clamped to 0 so
                    // the strip always receives a valid start index.
                    val safeIndex = if (index < 0) 0 else index
                    val sourceChanged = composer.changedInstance(source)
                    var onSelect = composer.rememberedValue()
                    if (sourceChanged || onSelect === empty) {
                        onSelect = SelectLambda(source, 29)
                        composer.updateRememberedValue(onSelect)
                    }
                    var itemContent = composer.rememberedValue()
                    // This lambda is remembered once and never rebuilt, so a later change to
                    // selection is not picked up.
                    if (itemContent === empty) {
                        itemContent = ItemContentLambda(selection, 28)
                        composer.updateRememberedValue(itemContent)
                    }
                    ItemStrip.render(value, safeIndex, onSelect as Function1<Any?, Any?>, style, null,
                        itemContent as Function2<Any?, Any?, Any?>, composer, 199680)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val state = first as ContentState
                val insets = second as ContentInsets
                val colors = third as ContentColors
                val content = fourth as Function1<Any?, Any?>
                val scope = arg as ContentScope
                val composer = composerArg as Composer
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or
                        // Bit 8 tells whether scope is compared by changedInstance or by changed.
                        if (!(if ((changed and 8) == 0) composer.changed(scope) else composer.changedInstance(scope))) 2 else 4
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    ContentLayouts.scaffold(scope, state, insets, colors,
                        ComposeLayouts.composableLambda(-179393003, ContentLambda(content, 6, 0.toByte()), composer), composer,
                        0x6000 or (changed and 0xe))
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val detail = first as DetailData
                val title = second as String
                val subtitle = third as String
                val description = fourth as String
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val padded = Paddings.padding(20.0f, 0.0f, 2, emptyModifier)
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignments.START, composer, 0)
                    val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val localMap = composer.currentLocalMap()
                    val materialized = Modifiers.materialize(composer, padded)
                    // Starts a layout node: a new node is created on the first composition, and
                    // the existing one is reused after that.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.LAYOUT_NODE)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, columnPolicy, NodeSetters.SET_MEASURE_POLICY)
                    Updaters.set(composer, localMap, NodeSetters.SET_LOCAL_MAP)
                    Updaters.set(composer, keyHash, NodeSetters.SET_KEY_HASH)
                    // The key hash and local map are set before commit and the modifier after it;
                    // this order is kept unchanged.
                    Updaters.commit(composer)
                    Updaters.set(composer, materialized, NodeSetters.SET_MODIFIER)
                    SpacerKt.spacer(composer, Sizes.height(emptyModifier, 20.0f))
                    DetailSections.header(detail, null, composer, 0)
                    // The titles block, with its 8dp spacer, appears only if title or subtitle is
                    // non-empty; otherwise an empty group keeps the structure the same.
                    if (title.length > 0 || subtitle.length > 0) {
                        SpacerGroups.startWithSpacer(composer, 1558735985, emptyModifier, 8.0f, composer)
                        DetailSections.titles(0, composer, null, title, subtitle)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1558982001)
                        composer.endGroup(false)
                    }
                    if (description.length > 0) {
                        SpacerGroups.startWithSpacer(composer, 1559034391, emptyModifier, 12.0f, composer)
                        DetailSections.description(detail, description, null, composer, 0)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1559182385)
                        composer.endGroup(false)
                    }
                    SpacerKt.spacer(composer, Sizes.height(emptyModifier, 16.0f))
                    // endGroup(true) closes the node opened by startReusableNode.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val controller = first as VisibilityController
                val content = third as ComposableContent
                val modifier = second as Modifier
                val shape = fourth as SheetShape
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    var visibleState = composer.rememberedValue()
                    if (visibleState === empty) {
                        // The visibility state starts as true, so the sheet is shown on the first
                        // frame before the sync effect runs.
                        visibleState = androidx.compose.runtime.mutableStateOf(true)
                        composer.updateRememberedValue(visibleState)
                    }
                    val visible: ValueState<Any?> = visibleState as MutableValueState
                    val current = controller.visibility.current()
                    val target = controller.targetValue()
                    val controllerChanged = composer.changed(controller)
                    var syncEffect = composer.rememberedValue()
                    if (controllerChanged || syncEffect === empty) {
                        syncEffect = VisibilitySyncLambda(visible, controller, null, 11)
                        composer.updateRememberedValue(syncEffect)
                    }
                    // Keyed on both the current and target visibility, so the effect restarts
                    // whenever either one moves.
                    Effects.launchedEffect(current, target, syncEffect as Function2<Any?, Any?, Any?>, composer)
                    val isVisible = visible.getValue() as Boolean
                    val scrimColor = ColorValues.TRANSPARENT
                    SheetLayouts.sheet(content, modifier, shape, 0.0f, Float.POSITIVE_INFINITY, null,
                        (composer.consume(ThemeLocals.LOCAL_COLORS) as ThemeColors).surface, 0L, 0.0f,
                        SheetDefaults.WINDOW_INSETS, isVisible, null, scrimColor, 0L, composer, 27648)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val colorHolder = first as ColorHolder
                val focusState = second as FocusState
                val editValue = third as EditValue
                val selection = editValue.selection
                val brush = fourth as CursorBrush
                val modifier = arg as Modifier
                val composer = composerArg as Composer
                var resultModifier: Modifier = emptyModifier
                composer.startReplaceGroup(-84507373)
                val blinkDisabled = composer.consume(UiLocals.LOCAL_BLINK_DISABLED) as Boolean
                val flagChanged = composer.changedFlag(blinkDisabled)
                var blink = composer.rememberedValue()
                // The blink state is rebuilt when LOCAL_BLINK_DISABLED flips.
                if (flagChanged || blink === empty) {
                    blink = CursorBlinkState(blinkDisabled)
                    composer.updateRememberedValue(blink)
                }
                val blinkState = blink as CursorBlinkState
                // 16L marks a color that is not specified
                val colorSpecified = colorHolder.value != 16L
                // The cursor is drawn only when the window and field are focused, the selection is
                // collapsed and a color is set.
                if ((composer.consume(UiLocals.LOCAL_WINDOW_INFO) as androidx.compose.ui.platform.WindowInfo).isWindowFocused &&
                    focusState.isFocused && SelectionRange.isCollapsed(selection) && colorSpecified
                ) {
                    composer.startReplaceGroup(-707487962)
                    val text = editValue.text
                    val range = SelectionRange(selection)
                    val blinkChanged = composer.changedInstance(blinkState)
                    var restart = composer.rememberedValue()
                    if (blinkChanged || restart === empty) {
                        restart = CursorRestartLambda(blinkState, null, 29)
                        composer.updateRememberedValue(restart)
                    }
                    // Keyed on text and selection, so any edit or caret move restarts the blink.
                    Effects.launchedEffect(text, range, restart as Function2<Any?, Any?, Any?>, composer)
                    val drawChanged = composer.changedInstance(blinkState) or composer.changedInstance(brush) or
                        composer.changed(editValue) or composer.changedInstance(focusState) or composer.changed(colorHolder)
                    var draw = composer.rememberedValue()
                    if (drawChanged || draw === empty) {
                        val cursorDraw = CursorDrawLambda(blinkState, brush, editValue, focusState, colorHolder, 11)
                        composer.updateRememberedValue(cursorDraw)
                        draw = cursorDraw
                    }
                    resultModifier = modifier.drawWithContent(draw as androidx.compose.ui.graphics.drawscope.ContentDrawScope.() -> Unit)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-705473241)
                    composer.endGroup(false)
                }
                // Closes the group opened at -84507373 on both paths.
                composer.endGroup(false)
                return resultModifier
            }
        }
    }
}
