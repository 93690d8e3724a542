// Library copy (served: androidx.compose.foundation:foundation, androidx.compose.material:material-ripple, org.jetbrains.kotlinx:kotlinx-coroutines-core; not served: androidx.navigation3): members R8 merged into LambdaDispatcher2; kept out of the build.
package unnamed

import androidx.compose.runtime.internal.composableLambdaInstance

// Members of class LambdaDispatcher2, moved here verbatim.
// Typed constructors, and cases of the `when (caseIndex)` in invoke.
class LambdaDispatcher2 {
	/**
	 * Case 22 reads captured back as a PressOverlay, so the case index set here must match the
	 * captured type.
	 */
	constructor(captured: PressOverlay) {
		this.caseIndex = 22
		this.captured = captured
	}
	
	/**
	 * Case 14 casts captured to PressHighlight, which this constructor guarantees.
	 */
	constructor(captured: PressHighlight) {
		this.caseIndex = 14
		this.captured = captured
	}
	
	/**
	 * Only the waiter is captured for case 16. The token argument is not stored.
	 */
	constructor(captured: CancellableWaiter, token: WaiterToken) {
		this.caseIndex = 16
		this.captured = captured
	}
	
			1 -> {
				val dialogState = captured as DialogListState
				val entry = first as OverlayEntry
				val composer = second as UiComposer
				var dirty = third as Int
				// When bits 1–2 hold no known state for the entry, the composer is asked whether
				// the entry changed, and 4 (changed) or 2 (same) is recorded there.
				if ((dirty and 6) == 0) {
					dirty = dirty or (if (composer.changed(entry)) 4 else 2)
				}
				// The masked value 18 means the entry is unchanged and bit 0 is clear, which lets
				// the composer skip. For example, dirty 0x12 may skip, while 0x14 composes.
				if (composer.shouldCompose(dirty and 1, (dirty and 0x13) != 18)) {
					val visibleDialogs = dialogState.getValue() as List<Any?>
					val entryChanged = (dirty and 0xe) == 4
					var matcher = composer.rememberedValue()
					// The predicate is rebuilt only when the entry changed or nothing was
					// remembered yet, so later recompositions reuse the same matcher.
					if (entryChanged || matcher === Composer.Empty) {
						matcher = EntryPredicate(entry, 12)
						composer.updateRememberedValue(matcher)
					}
					val predicate = matcher as Function1<Any?, Any?>
					// Resumed while any dialog matches this entry, otherwise only created.
					val targetState = if (visibleDialogs.any { predicate.invoke(it) as Boolean }) LifecycleStage.RESUMED else LifecycleStage.CREATED
					val lifecycleOwner = ComposeUtils.rememberLifecycleOwner(targetState, composer)
					// The remembered owner is provided through LifecycleOwnerLocal around the
					// entry's remembered content lambda, so that content observes the chosen
					// stage.
					LocalProviders.provide(LifecycleOwnerLocal.current.provides(lifecycleOwner), ComposeFactories.rememberLambda(-1713684244, EntryContentLambda(entry, 0), composer), composer, 56)
				} else {
					composer.skipGroup()
				}
				return Unit
			}
			3 -> {
				val controller = captured as TextSelectionController
				val selectionStart = first as Int
				val selectionEnd = second as Int
				val isFromSource = third as Boolean
				var changed = false
				if (!isFromSource) {
					// Positions are recorded only for changes that do not come from the source,
					// once for each end.
					controller.positionTracker.record(selectionStart)
				}
				if (!isFromSource) {
					controller.positionTracker.record(selectionEnd)
				}
				if (controller.selectionEnabled) {
					// The selection packs its start into the high 32 bits and its end into the low 32 bits.
					val currentSelection = controller.value.selection
					// Work happens only when the new range differs from the packed current one. An
					// identical range returns false.
					if (selectionStart != (currentSelection shr 32).toInt() || selectionEnd != (currentSelection and 0xffffffffL).toInt()) {
						// Both ends must lie within 0..text length. For example, with text of
						// length 5, (2,5) is accepted, while (-1,3) or (2,6) only hides the
						// toolbar and handles and leaves the value unchanged.
						if (Math.min(selectionStart, selectionEnd) >= 0 && Math.max(selectionStart, selectionEnd) <= controller.value.text.text.length) {
							// A non-empty range that does not come from the source turns selection
							// on. A collapsed range, or one from the source, hides the toolbar and
							// handles instead.
							if (!isFromSource && selectionStart != selectionEnd) {
								controller.selectionState.setSelectionActive(true)
							} else {
								val selectionState = controller.selectionState
								selectionState.setToolbarVisible(false)
								selectionState.setHandleState(SelectionHandleState.None)
							}
							// The same text is paired with the new range and reported through
							// onValueChange. True is returned only on this path.
							controller.state.onValueChange.invoke(TextValue(controller.value.text, TextRangeUtils.of(selectionStart, selectionEnd), null))
							changed = true
						} else {
							val selectionState = controller.selectionState
							selectionState.setToolbarVisible(false)
							selectionState.setHandleState(SelectionHandleState.None)
						}
					}
				}
				return changed
			}
			4 -> {
				val handler = captured as DragHandler
				val change = second as PointerChange
				val position = change.position
				// Only the change's position is forwarded, tagged as a drag source. The first
				// argument is not read.
				handler.target.dispatch(position, DispatchSources.drag)
				return Unit
			}
			14 -> {
				val highlight = captured as PressHighlight
				val composer = second as UiComposer
				// The remembers below read composer slots in a fixed order inside this replace
				// group. Adding or reordering one would hand each read a different slot's value.
				composer.startReplaceGroup(-1293878357)
				var remembered = composer.rememberedValue()
				val empty = Composer.Empty
				if (remembered === empty) {
					// The flow is created once and kept for the group's life. The same flow feeds
					// both the detector and the animation effect.
					remembered = Flows.mutableSharedFlow(0, 1, BufferPolicy.DROP_OLDEST, 1)
					composer.updateRememberedValue(remembered)
				}
				val pressEvents = remembered as EventFlow
				// changedInt(0) always compares a constant, so only a different flow instance
				// rebuilds the detector.
				val eventsChanged = composer.changedInt(0) or composer.changed(pressEvents)
				var detectorValue = composer.rememberedValue()
				if (eventsChanged || detectorValue === empty) {
					detectorValue = PressDetector(pressEvents)
					composer.updateRememberedValue(detectorValue)
				}
				val clickState = detectorValue as PressDetector
				var animatableValue = composer.rememberedValue()
				if (animatableValue === empty) {
					animatableValue = Animatables.of(0.0f)
					composer.updateRememberedValue(animatableValue)
				}
				val transition = animatableValue as FloatAnimatable
				val effectChanged = composer.changedInstance(pressEvents) or composer.changedInstance(transition)
				var effect = composer.rememberedValue()
				if (effectChanged || effect === empty) {
					effect = PressAnimationEffect(pressEvents, transition, null, 0)
					composer.updateRememberedValue(effect)
				}
				// The effect is keyed on the flow and the animatable, so it restarts only when
				// either instance changes.
				ComposeEffects.launchedEffect(pressEvents, transition, effect as Function2<Any?, Any?, Any?>, composer)
				// Layout direction and a half-alpha overlay color from the scheme are read on each
				// composition and become keys of the draw lambda below.
				val ltr = composer.consume(UiLocals.layoutDirection) == Direction.Ltr
				val rippleColor = ColorValue.withAlpha(0.5f, (composer.consume(ColorSchemeLocal.key) as AppColorScheme).overlay)
				// The detector is attached to a bare Modifier, and drawOverlay then adds the
				// remembered draw lambda to that chain, which is the case's result.
				val clipShape = PointerModifiers.pointerHandler((androidx.compose.ui.Modifier as androidx.compose.ui.Modifier), clickState, null)
				val drawChanged = composer.changed(highlight) or composer.changedBoolean(false) or composer.changedBoolean(ltr) or composer.changedLong(rippleColor) or composer.changedInstance(transition)
				var draw = composer.rememberedValue()
				if (drawChanged || draw === empty) {
					draw = OverlayDrawLambda(highlight, false, ltr, rippleColor, transition, 0)
					composer.updateRememberedValue(draw)
				}
				val result = ComposeDrawing.drawOverlay(clipShape, draw as Function1<Any?, Any?>)
				// Closes the replace group opened at the start before returning the modifier.
				composer.endGroup(false)
				return result
			}
			15 -> {
				val contentPadding = captured as MovableSlot
				val composer = second as UiComposer
				var dirty = third as Int
				if ((dirty and 6) == 0) {
					// Bit 8 picks the comparison: equality when it is clear, instance identity
					// when it is set.
					dirty = dirty or (if (if ((dirty and 8) == 0) composer.changed(first) else composer.changedInstance(first)) 4 else 2)
				}
				if (composer.shouldCompose(1 and dirty, (dirty and 0x13) != 18)) {
					// Runs the slot's movable content with the current locals and passes first as
					// its parameter.
					composer.invokeMovableContent(contentPadding, composer.currentLocals(), first, false)
				} else {
					composer.skipGroup()
				}
				return Unit
			}
			16 -> {
				val waiter = captured as CancellableWaiter
				// The waiter's state field is set to null through its updater before release is
				// called.
				CancellableWaiter.stateUpdater.set(waiter, null)
				waiter.release(null)
				return Unit
			}
			20 -> {
				val stateSaver = captured as StateSaver
				val entry = first as OverlayEntry
				val composer = second as UiComposer
				var dirty = third as Int
				if ((dirty and 6) == 0) {
					dirty = dirty or (if (composer.changed(entry)) 4 else 2)
				}
				if (composer.shouldCompose(dirty and 1, (dirty and 0x13) != 18)) {
					// Content state is provided under the entry's key, so each entry keeps its own
					// saved state apart from the others.
					stateSaver.provideState(entry.key, ComposeFactories.rememberLambda(121262920, EntryContentLambda(entry, 1), composer), composer, 48)
				} else {
					composer.skipGroup()
				}
				return Unit
			}
			21 -> {
				val contentCache = captured as MovableContentCache
				val entry = first as OverlayEntry
				val composer = second as UiComposer
				var dirty = third as Int
				if ((dirty and 6) == 0) {
					dirty = dirty or (if (composer.changed(entry)) 4 else 2)
				}
				if (composer.shouldCompose(dirty and 1, (dirty and 0x13) != 18)) {
					val key = entry.key
					// An excluded key gets an empty replace group with a different key, so its
					// content leaves the composition while the group structure stays balanced.
					if (!(composer.consume(ExcludedKeysLocal.key) as Set<Any?>).contains(key)) {
						composer.startReplaceGroup(1574916499)
						// Keying the movable group by the entry key lets the content follow its
						// entry when entries move.
						composer.startMovableGroup(1159182959, key)
						var remembered = composer.rememberedValue()
						if (remembered === Composer.Empty) {
							// The cache outlives this composition. A key seen before reuses its
							// content lambda instead of building a new slot, so that content keeps
							// its state.
							var cached = contentCache.get(key)
							if (cached == null) {
								val slot = MovableSlot()
								// Case 15 of this dispatcher draws the new slot's content.
								val body = LambdaDispatcher2(slot, 15)
								cached = composableLambdaInstance(1032736913, true, body)
								contentCache.put(key, cached)
							}
							remembered = cached as TriFunction
							composer.updateRememberedValue(remembered)
						}
						(remembered as TriFunction).invoke(ComposeFactories.rememberLambda(-804085656, EntryContentLambda(entry, 2), composer), composer, 54)
						// The movable group closes first and the replace group second, the reverse
						// of the order they were opened in.
						composer.endGroup(false)
						composer.endGroup(false)
					} else {
						composer.startReplaceGroup(1576267665)
						composer.endGroup(false)
					}
				} else {
					composer.skipGroup()
				}
				return Unit
			}
			22 -> {
				// Follows the same steps as case 14, but uses a TapDetector and variant 1 of the
				// effect and draw lambdas.
				val animatorProvider = captured as PressOverlay
				val composer = second as UiComposer
				composer.startReplaceGroup(1631052076)
				var remembered = composer.rememberedValue()
				val empty = Composer.Empty
				if (remembered === empty) {
					remembered = Flows.mutableSharedFlow(0, 1, BufferPolicy.DROP_OLDEST, 1)
					composer.updateRememberedValue(remembered)
				}
				val pressEvents = remembered as EventFlow
				val eventsChanged = composer.changedInt(0) or composer.changed(pressEvents)
				var detectorValue = composer.rememberedValue()
				if (eventsChanged || detectorValue === empty) {
					detectorValue = TapDetector(pressEvents)
					composer.updateRememberedValue(detectorValue)
				}
				val clickState = detectorValue as TapDetector
				var animatableValue = composer.rememberedValue()
				if (animatableValue === empty) {
					animatableValue = Animatables.of(0.0f)
					composer.updateRememberedValue(animatableValue)
				}
				val transition = animatableValue as FloatAnimatable
				val effectChanged = composer.changedInstance(pressEvents) or composer.changedInstance(transition)
				var effect = composer.rememberedValue()
				if (effectChanged || effect === empty) {
					effect = PressAnimationEffect(pressEvents, transition, null, 1)
					composer.updateRememberedValue(effect)
				}
				ComposeEffects.launchedEffect(pressEvents, transition, effect as Function2<Any?, Any?, Any?>, composer)
				val ltr = composer.consume(UiLocals.layoutDirection) == Direction.Ltr
				val rippleColor = ColorValue.withAlpha(0.5f, (composer.consume(ColorSchemeLocal.key) as AppColorScheme).overlay)
				val clipShape = PointerModifiers.pointerHandler((androidx.compose.ui.Modifier as androidx.compose.ui.Modifier), clickState, null)
				val drawChanged = composer.changed(animatorProvider) or composer.changedBoolean(false) or composer.changedBoolean(ltr) or composer.changedLong(rippleColor) or composer.changedInstance(transition)
				var draw = composer.rememberedValue()
				if (drawChanged || draw === empty) {
					draw = OverlayDrawLambda(animatorProvider, false, ltr, rippleColor, transition, 1)
					composer.updateRememberedValue(draw)
				}
				val result = ComposeDrawing.drawOverlay(clipShape, draw as Function1<Any?, Any?>)
				composer.endGroup(false)
				return result
			}
}
