// Library copy (served: androidx.compose.foundation:foundation, androidx.compose.material3:material3): members R8 merged into ComposeSwitchLambda; kept out of the build.

    constructor(controller: VisibilityController, content: ComposableContent, modifier: Modifier, shape: SheetShape) :
        this(5, controller, modifier, content, shape)


            /**
             * Case 0 builds a lazy layout. It remembers an item content factory and a subcompose
             * state, sets up prefetching only when a prefetch state is given, and then measures
             * through a subcompose layout with a remembered measure lambda.
             */
            0 -> {
                val prefetchState = first as PrefetchState?
                var modifier = second as Modifier
                val measurePolicy = third as ItemMeasurePolicy
                val itemProvider = fourth as MutableValueState
                val stateHolder = arg as StateHolder
                val composer = composerArg as Composer
                // Each remember step reads the next slot and builds the value only when that slot
                // holds the empty marker. These reads must happen in the same order on every
                // recomposition, or the values land in the wrong slots.
                var factory = composer.rememberedValue()
                if (factory === empty) {
                    factory = ItemContentFactory(stateHolder, StateProviderLambda(16, itemProvider))
                    composer.updateRememberedValue(factory)
                }
                val contentFactory = factory as ItemContentFactory
                var subcompose = composer.rememberedValue()
                if (subcompose === empty) {
                    // The subcompose state's reuse policy is built from the content factory
                    // remembered just above. Because it is remembered only once, it keeps that
                    // first factory.
                    subcompose = SubcomposeState(ReusePolicy(contentFactory))
                    composer.updateRememberedValue(subcompose)
                }
                val subcomposeState = subcompose as SubcomposeState
                // The prefetch and no-prefetch branches open replace groups with different keys.
                // This keeps their slots apart, so switching the prefetch state between null and
                // non-null does not reuse values the other branch remembered.
                if (prefetchState != null) {
                    composer.startReplaceGroup(1743490539)
                    composer.startReplaceGroup(887527095)
                    val fingerprint = Build.FINGERPRINT
                    val scheduler: PrefetchScheduler
                    // When the build fingerprint reads robolectric, a remembered test scheduler is
                    // used instead of one tied to the view.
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
                        // The scheduler is rebuilt when the consumed view changes. One found in
                        // the view's tag is reused, so all layouts on that view share one
                        // scheduler. Otherwise a new one is created and stored in the tag.
                        if (viewChanged || cached === empty) {
                            // Reuse a scheduler already attached to the view, if any
                            var existing: PrefetchScheduler? = null
                            val tag = view.getTag(R.id.compose_prefetch_scheduler)
                            if (tag is PrefetchScheduler) {
                                existing = tag
                            }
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
                    // The prefetch state is compared by equality, and the other three keys by
                    // identity. The effect lambda is rebuilt when any of them differs from the
                    // last composition.
                    val keysChanged = composer.changed(prefetchState) or composer.changedInstance(contentFactory) or
                        composer.changedInstance(subcomposeState) or composer.changedInstance(scheduler)
                    var effect = composer.rememberedValue()
                    if (keysChanged || effect === empty) {
                        val prefetchEffect = PrefetchEffectLambda(5, prefetchState, contentFactory, subcomposeState, scheduler)
                        composer.updateRememberedValue(prefetchEffect)
                        effect = prefetchEffect
                    }
                    // The disposable effect is keyed on the same four values, so it is disposed
                    // and run again whenever any of them changes.
                    Effects.disposableEffect(keys, effect as Function1<Any?, Any?>, composer)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1744076749)
                    composer.endGroup(false)
                }
                val layoutFlags = LazyLayoutConstants.FLAGS
                if (prefetchState != null) {
                    // The prefetch modifier is chained after the caller's modifier only when a
                    // prefetch state exists. Without one, the modifier is used as given.
                    val withPrefetch: Modifier? = modifier.then(PrefetchModifierElement(prefetchState))
                    if (withPrefetch != null) {
                        modifier = withPrefetch
                    }
                }
                // The measure lambda captures the content factory and the measure policy. It is
                // rebuilt when either of them changes, so measuring never uses a stale policy.
                val policyChanged = composer.changed(contentFactory) or composer.changed(measurePolicy)
                var measure = composer.rememberedValue()
                if (policyChanged || measure === empty) {
                    measure = MeasureLambda(21, contentFactory, measurePolicy)
                    composer.updateRememberedValue(measure)
                }
                ComposeLayouts.subcomposeLayout(subcomposeState, modifier, measure as Function2<Any?, Any?, Any?>, composer, 8)
                return Unit
            }

            /**
             * Case 5 shows a sheet whose visibility follows a controller, kept in step with it by
             * a launched effect.
             */
            5 -> {
                val controller = first as VisibilityController
                val content = third as ComposableContent
                val modifier = second as Modifier
                val shape = fourth as SheetShape
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The composer decides from the change flags whether this body must run. When it
                // need not, everything up to the group end is skipped and the sheet keeps its last
                // output.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    var visibleState = composer.rememberedValue()
                    if (visibleState === empty) {
                        // The visible flag starts as true the first time this position is
                        // composed.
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
                    // The effect is keyed on the controller's current and target values and
                    // restarts the sync lambda when either changes. The lambda itself is rebuilt
                    // only when the controller instance changes.
                    Effects.launchedEffect(current, target, syncEffect as Function2<Any?, Any?, Any?>, composer)
                    val isVisible = visible.getValue() as Boolean
                    val scrimColor = ColorValues.TRANSPARENT
                    // The sheet is drawn with the visible flag as read here, a transparent scrim,
                    // and the surface colour of the theme colours consumed from the composition.
                    SheetLayouts.sheet(content, modifier, shape, 0.0f, Float.POSITIVE_INFINITY, null,
                        (composer.consume(ThemeLocals.LOCAL_COLORS) as ThemeColors).surface, 0L, 0.0f,
                        SheetDefaults.WINDOW_INSETS, isVisible, null, scrimColor, 0L, composer, 27648)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

// The case of ComposeSwitchLambda that is foundation's text field cursor modifier (Modifier.cursor), which no app code builds (case -> body, as written).
            else -> {
                // The cursor case returns emptyModifier unless four things hold: the window has
                // focus, the field has focus, the selection is collapsed and the colour is
                // specified. Only then does it return the passed modifier with cursor drawing
                // added.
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
                // The blink state is rebuilt when the blink-disabled value consumed from the
                // composition changes, so that setting takes effect on the next composition.
                if (flagChanged || blink === empty) {
                    blink = CursorBlinkState(blinkDisabled)
                    composer.updateRememberedValue(blink)
                }
                val blinkState = blink as CursorBlinkState
                // 16L marks a color that is not specified
                val colorSpecified = colorHolder.value != 16L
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
                    // Keying the effect on the text and the selection range restarts the blink
                    // lambda each time the text changes or the caret moves.
                    Effects.launchedEffect(text, range, restart as Function2<Any?, Any?, Any?>, composer)
                    val drawChanged = composer.changedInstance(blinkState) or composer.changedInstance(brush) or
                        composer.changed(editValue) or composer.changedInstance(focusState) or composer.changed(colorHolder)
                    var draw = composer.rememberedValue()
                    // The draw lambda is rebuilt when the blink state, brush, edit value, focus
                    // state or colour holder changes, so the drawn cursor follows each of them.
                    if (drawChanged || draw === empty) {
                        val cursorDraw = CursorDrawLambda(blinkState, brush, editValue, focusState, colorHolder, 11)
                        composer.updateRememberedValue(cursorDraw)
                        draw = cursorDraw
                    }
                    resultModifier = modifier.drawWithContent(draw as androidx.compose.ui.graphics.drawscope.ContentDrawScope.() -> Unit)
                    composer.endGroup(false)
                } else {
                    // The non-drawing branch still opens and closes its own group, so the two
                    // branches keep separate slot structures.
                    composer.startReplaceGroup(-705473241)
                    composer.endGroup(false)
                }
                // This closes the group opened at the start of the case. Every path through the
                // case opens and closes the same number of groups.
                composer.endGroup(false)
                return resultModifier
            }
