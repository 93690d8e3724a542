// Library copy (served: org.jetbrains.kotlinx:kotlinx-serialization-core, androidx.compose.foundation:foundation, androidx.compose.runtime:runtime, androidx.compose.runtime:runtime-saveable, androidx.compose.ui:ui, com.braze:android-sdk-ui, androidx.fragment:fragment-compose): members R8 merged into CapturedFunction1; kept out of the build.
import com.braze.BrazeUser
import com.braze.ui.actions.brazeactions.steps.RemoveFromCustomAttributeArrayStep
import com.braze.ui.actions.brazeactions.steps.StepData
            /**
             * Describes element i as its name, a colon and its descriptor's serial name, for
             * example "id: kotlin.String".
             */
            2 -> {
                val descriptor = captured as ElementDescriptor
                val i = p1 as Int
                descriptor.elementName(i) + ": " + descriptor.elementDescriptor(i).serialName
            }
            /**
             * Fills the builder with a "type" element of the string descriptor and a contextual
             * "value" element named after the base class, for example
             * "kotlinx.serialization.Polymorphic<Animal>". A base class with no simple name gives
             * "Polymorphic<null>".
             */
            5 -> {
                val serializer = captured as PolymorphicTypeSerializer
                val builder = p1 as DescriptorBuilder
                BuiltinSerializers.stringSerializer(String.Companion)
                DescriptorBuilder.element(builder, "type", TextSerializer.descriptor)
                DescriptorBuilder.element(
                    builder,
                    "value",
                    DescriptorFactory.buildDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        SerialKinds.CONTEXTUAL,
                        arrayOf<ElementDescriptor>()
                    )
                )
                // The serializer's annotations are set on the builder only after both elements
                // have been added.
                val annotations = serializer.annotations
                builder.annotations = annotations
                Unit
            }
            /**
             * Cases 6 and 7 each build a fragment container view whose id comes from the host's
             * containerId state. Fragments are placed by this id, so it must equal the id the host
             * uses. Number accepts any boxed numeric type.
             */
            6 -> {
                val host = captured as FragmentContainerHost
                val ctx = p1 as Context
                val view: View = FragmentContainerView(ctx)
                view.id = (host.containerId.value as Number).toInt()
                view
            }
            7 -> {
                val host = captured as FragmentContainerScreen
                val ctx = p1 as Context
                val view: View = FragmentContainerView(ctx)
                view.id = (host.containerId.value as Number).toInt()
                view
            }
            /**
             * Progress range info is set only for a progress above zero, within a fixed range of 0
             * to 1. At zero or below, the receiver gets no range info.
             */
            8 -> {
                val owner = captured as ProgressSemanticsOwner
                val receiver = p1 as SemanticsReceiver
                if (owner.progress.currentValue() > 0.0f) {
                    SemanticsSetters.setProgressRangeInfo(receiver, ProgressRangeInfo(owner.progress.currentValue(), FloatRange(0.0f, 1.0f)))
                }
                Unit
            }
            /**
             * Runs when the effect job ends and wraps its cause in a cancellation exception. The
             * state is checked and changed under stateLock. With a runner job, the state moves to
             * ShuttingDown, the job is cancelled, pending work is cleared, and handler 24 runs on
             * completion with the original cause. Without a job, the wrapped cause is stored and
             * the state goes straight to ShutDown.
             */
            10 -> {
                val runner = captured as RecomposeRunner
                val cause = p1 as Throwable?
                val newCause = StateFlowFactory.cancellationException("Recomposer effect job completed", cause)
                synchronized(runner.stateLock) {
                    val job = runner.runnerJob
                    if (job != null) {
                        runner.stateFlow.updateState(null, WorkerState.ShuttingDown)
                        job.cancel(newCause)
                        runner.pendingWork = null
                        job.invokeOnCompletion(CapturedPairFunction(24, runner, cause))
                    } else {
                        runner.closeCause = newCause
                        runner.stateFlow.updateState(null, WorkerState.ShutDown)
                    }
                }
                Unit
            }
            /**
             * Rebuilds a saved state. Only a SnapshotBackedState is accepted; anything else goes
             * to ErrorLog.fail. A non-null value passes through restore, while a null value stays
             * null. The result is wrapped in a new mutable state under the old state's policy.
             */
            12 -> {
                val stateField = captured as ShortDramaStateField
                val mutableState = p1 as ObservableState?
                var result: Any? = null
                if (mutableState is SnapshotBackedState) {
                    if (mutableState.value != null) {
                        val value = mutableState.value!!
                        @Suppress("UNCHECKED_CAST")
                        result = (stateField.restore as (Any) -> Any?).invoke(value)
                    }
                    val policy = mutableState.policy
                    result = SnapshotStateKt.mutableStateOf(result, policy)
                } else {
                    ErrorLog.fail("Failed requirement.")
                }
                result
            }
            13 -> RemoveFromCustomAttributeArrayStep.a(captured as StepData, p1 as BrazeUser)
            /**
             * Draws the owner's layer using the given draw parameters.
             */
            14 -> {
                val owner = captured as LayerOwner
                val params = p1 as ParamsHolder
                ChannelUtils.draw(params, owner.layer)
                Unit
            }
            /**
             * A press updates the selection only when the field is focused, its text is not empty
             * and its layout has coordinates. Only then is the pointer consumed; otherwise other
             * handlers still see it.
             */
            24 -> {
                val pasteboardManager: KClassAnnotations3 = captured as KClassAnnotations3
                val pointerSample = p1 as PointerSample
                val position: Long = pointerSample.position
                val selectionState = pasteboardManager.state as SelectionState
                var didCopy = false
                if (selectionState.isFocused() && !selectionState.currentValue().annotated.text.isEmpty()) {
                    val layoutResult = selectionState.layoutResult
                    if (layoutResult != null && layoutResult.coordinates() != null) {
                        pasteboardManager.updateSelection(
                            selectionState.currentValue(),
                            position,
                            false,
                            LogConfig.DEFAULT
                        )
                        didCopy = true
                    }
                }
                if (didCopy) {
                    pointerSample.consume()
                }
                Unit
            }
            /**
             * Elevation is scaled to pixels by density: an elevation of 4 at density 2.75 gives a
             * shadow elevation of 11.
             */
            28 -> {
                val drawState = p1 as DrawState
                with(captured as ShadowSpec) {
                    drawState.shadowElevation = drawState.densityProvider.density * this.elevation
                    drawState.shape = shape
                    drawState.clip = clip
                    drawState.ambientShadowColor = ambientColor
                    drawState.spotShadowColor = spotColor
                }
                Unit
            }

            /**
             * Passes the raw motion event to the holder's current handler.
             */
            4 -> {
                val holder = captured as TouchInputHolder
                val motionEvent = p1 as MotionEvent
                (holder.handler() as MotionEventHandler).invoke(motionEvent)
                Unit
            }
            /**
             * Maps the packed offset through the gesture's axis and scale and returns the result
             * as a new offset.
             */
            21 -> {
                val gestureState = captured as GestureState
                val offset = p1 as OffsetValue
                val movementVector: Long = gestureState.transform(
                    gestureState.axis,
                    offset.packed,
                    gestureState.scale
                )
                OffsetValue(movementVector)
            }
            /**
             * Moves the integer value by a drag delta plus the fraction left over from earlier
             * drags, clamped to 0..max. With value 10, max 20, accumulator 0.3 and delta 2.5: the
             * target 12.8 is in range, 3 is added, the accumulator becomes -0.2, and 2.5 is
             * returned. With delta 15, the target 25.3 clamps to 20, so 10 is added and 10, the
             * part actually used, is returned.
             */
            20 -> {
                val progressState = captured as ProgressAnimationState
                val dtf = p1 as Float
                val animatorState = progressState.valueState
                val dtfWithOffset: Float = animatorState.intValue + dtf + progressState.accumulator
                val dtfWithOffsetClamped: Float =
                    dtfWithOffset.coerceIn(0.0f, progressState.maxState.intValue.toFloat())
                val hasReachedPositionLimit = dtfWithOffset != dtfWithOffsetClamped
                val dtfClamped: Float = dtfWithOffsetClamped - animatorState.intValue
                val rounded = Math.round(dtfClamped)
                animatorState.intValue = animatorState.intValue + rounded
                progressState.accumulator = dtfClamped - rounded
                if (hasReachedPositionLimit) dtfClamped else dtf
            }
            /**
             * Writes the holder's value into the semantics receiver.
             */
            25 -> {
                val holder = captured as SemanticsValueHolder
                SemanticsSetters.applyValue(p1 as SemanticsReceiver, holder.value)
                Unit
            }
            /**
             * Appends the supplier's current value, which may be null, to the list and reports
             * true.
             */
            26 -> {
                val supplier = captured as FloatSupplier
                @Suppress("UNCHECKED_CAST")
                (p1 as MutableList<Any?>).add(supplier.invoke() as Float?)
                true
            }
            /**
             * The argument only has to be a List, or the cast throws; the captured serializer is
             * returned unchanged.
             */
            27 -> {
                val serializer = captured as ValueSerializer
                p1 as List<*>
                serializer
            }

// Case 22 (moved here): an SDK's impression channel (the failure goes to println, not the app's logger): the event is offered to the impressions' shared flow.
            22 -> {
                // tryEmit does not suspend. If the flow cannot take the event at once, it returns
                // false and the event is not delivered here. A sink that is not a
                // MutableSharedFlow fails the cast, and that exception is printed too.
                val taskLambda: TaskLambda = captured as TaskLambda
                val impressionEvent = p1 as ImpressionEvent
                val allImpressions: ImpressionChannel = taskLambda.impressions
                try {
                    val impressionStateFlow: MutableSharedFlow<Any?> =
                        allImpressions.sink as MutableSharedFlow<Any?>
                    impressionStateFlow.tryEmit(impressionEvent)
                } catch (exception: Exception) {
                    val errorMsg: String =
                        "Failed to emit impression event: $impressionEvent, error: ${exception.message}"
                    println(errorMsg)
                }
                Unit
            }
