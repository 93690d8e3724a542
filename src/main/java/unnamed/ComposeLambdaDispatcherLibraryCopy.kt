// Library copy (served: androidx.compose.ui:ui, androidx.compose.runtime:runtime): members R8 merged into ComposeLambdaDispatcher; kept out of the build.
package unnamed

    // cases of ComposeLambdaDispatcher.invoke's when (caseIndex)
            13 -> {
                val composeView = target as ComposeView
                val composer = p1 as SlotComposer
                val stableFlag = ComposeView.m
                // changedFlags(1) marks the call as forced, so the content recomposes without
                // skipping.
                composeView.a(ComposeDimens.changedFlags(1), composer)
                return Unit
            }

            14 -> {
                val composer = target as SlotComposer
                val m1 = p1 as UiModifier
                val m2: UiModifier = p2 as UiModifier.Element
                return m1.then(
                    if (m2 is ItemClickWrapper) {
                        ModifierMaterializer.materialize(
                            composer,
                            (m2.factory as ModifierFactory).invoke(emptyModifier, composer, 0) as UiModifier
                        )
                    } else m2
                )
            }

            15 -> {
                val focusManager = target as AudioFocusManager
                if (p2 is MessageEvent) {
                    val event = p2
                    // The pending-event bus is created lazily on the first message and stored back
                    // on the manager.
                    var eventBus = focusManager.pendingEvents as EventBus?
                    if (eventBus == null) {
                        val emptyBus: EventBus = ConstantsHolder.EMPTY
                        eventBus = EventBus()
                        focusManager.pendingEvents = eventBus
                    }
                    // Each message goes both to the pending bus and to the listeners.
                    eventBus.add(event)
                    (focusManager.listeners as EventListeners).add(event)
                }
                // The checks are independent, so one value matching several types gets every
                // matching treatment, and a cancellable is cancelled after any tracking.
                if (p2 is JobLike) {
                    focusManager.track(p2)
                }
                if (p2 is SuspendCancellable) {
                    val cancellable = p2
                    cancellable.cancel()
                }
                return Unit
            }
