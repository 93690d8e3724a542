// Library copy (served: androidx.compose.ui:ui, androidx.compose.ui:ui-text, androidx.compose.runtime:runtime; not served: androidx.navigation3): members R8 merged into ComposeLambdaDispatcher; kept out of the build.
package unnamed

    // cases of ComposeLambdaDispatcher.invoke's when (caseIndex)
            13 -> {
                // Case 13 ignores p2 and passes changed flags built from changedFlags(1) together
                // with the composer.
                val composeView = target as ComposeView
                val composer = p1 as SlotComposer
                val stableFlag = ComposeView.m
                composeView.a(ComposeDimens.changedFlags(1), composer)
                return Unit
            }

            14 -> {
                val composer = target as SlotComposer
                val m1 = p1 as UiModifier
                val m2: UiModifier = p2 as UiModifier.Element
                // Case 14 folds modifiers. Each ItemClickWrapper is expanded by calling its
                // factory on the empty modifier and materializing the result with the composer,
                // then chained after the accumulated modifier; any other element is chained
                // unchanged.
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
                // The three type checks are independent, so an object of several types is handled
                // by each matching branch in this order.
                if (p2 is MessageEvent) {
                    val event = p2
                    var eventBus = focusManager.pendingEvents as EventBus?
                    if (eventBus == null) {
                        val emptyBus: EventBus = ConstantsHolder.EMPTY
                        eventBus = EventBus()
                        focusManager.pendingEvents = eventBus
                    }
                    eventBus.add(event)
                    (focusManager.listeners as EventListeners).add(event)
                }
                if (p2 is JobLike) {
                    focusManager.track(p2)
                }
                // Cancellable work is cancelled as soon as it arrives here.
                if (p2 is SuspendCancellable) {
                    val cancellable = p2
                    cancellable.cancel()
                }
                return Unit
            }

    // more cases of ComposeLambdaDispatcher.invoke's when (caseIndex) (ui-text's rect inclusion strategies; navigation3's entry display)
            7 -> {
                val overlay = target as BoundsChecker
                val rectF1 = p1 as RectF
                val rectF2 = p2 as RectF

                val lub1 = RectConverter.toRectData(rectF1)
                val lub2 = RectConverter.toRectData(rectF2)

                // Mode 16 asks only for overlap; any other mode asks whether the second rectangle
                // contains the first one's centre. For example, (0,0,10,10) has centre (5,5),
                // which (4,4,6,6) contains, so the result is true even though most of the first
                // rectangle lies outside.
                return when (overlay.mode) {
                    16 -> lub1.overlaps(lub2)
                    else -> lub2.contains(lub1.center())
                }
            }

            25 -> {
                val holder = target as ComposeHolderQ

                val entries = holder.entries as List<*>
                val composer = p1 as SlotComposer
                val changed = p2 as Int

                // When shouldExecute declines, the whole group is skipped and the entries keep
                // their previous composition.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val lifecycleOwner = composer.consume(LifecycleLocals.LocalOwner) as LifecycleOwnerRef
                    val lastIndex = entries.lastIndex
                    val excludedFromKeep = holder.keepPreviousEntry.invoke() as Boolean
                    composer.startReplaceGroup(2050869323)
                    composer.endGroup(false)

                    entries.forEachIndexed { index, item ->
                        val entry = item as NavEntry<*>
                        val isActiveContent = index == lastIndex
                        // The top entry is always excluded, and the one below it is too when
                        // keepPreviousEntry returns true. With three entries and true, indices 2
                        // and 1 are excluded and index 0 is not.
                        val isExcluded = isActiveContent || (excludedFromKeep && index == lastIndex - 1)

                        // Keyed by the entry's key, so its remembered state moves with it when the
                        // list is reordered. The matching endGroup closes this group after either
                        // branch.
                        composer.startMovableGroup(1892410391, entry.key)

                        // An entry whose metadata flags it as excluded from keep-alive, and that
                        // is not itself excluded above, gets an empty group. Its content is
                        // therefore not composed, and its earlier slots are dropped.
                        if (entry.metadata["tving:keepAlive.excluded"] == true && !isExcluded) {
                            composer.startReplaceGroup(-1462058541)
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(-1464566751)
                            val keyChanged = composer.changed(entry.key)
                            var builder = composer.rememberedValue()
                            // A new keep-alive state is created per entry key; a changed key
                            // discards the old one.
                            if (keyChanged || builder === empty) {
                                builder = KeepAliveState()
                                composer.updateRememberedValue(builder)
                            }
                            val state = builder as KeepAliveState

                            val isRoot: Boolean = isActiveContent
                            // A non-short-circuit or, so all three changed calls run and the slot
                            // order stays stable.
                            val effectChanged = composer.changedInstance(state) or
                                composer.changedInstance(lifecycleOwner) or
                                composer.changedBoolean(isActiveContent)
                            var effectBuilder = composer.rememberedValue()
                            if (effectChanged || effectBuilder === empty) {
                                effectBuilder = KeepAliveEffect(lifecycleOwner, state, isActiveContent, 1)
                                composer.updateRememberedValue(effectBuilder)
                            }
                            // The effect is keyed on the lifecycle owner and on whether this is
                            // the top entry. Its builder is rebuilt when the state, the owner or
                            // the top flag changes.
                            ComposeEffects.keyedDisposableEffect(
                                lifecycleOwner,
                                isRoot,
                                effectBuilder as Function1<*, *>,
                                composer
                            )

                            val stateChanged = composer.changedInstance(state)
                            var disposeBuilder = composer.rememberedValue()
                            if (stateChanged || disposeBuilder === empty) {
                                disposeBuilder = KeepAliveDisposer(state, 17)
                                composer.updateRememberedValue(disposeBuilder)
                            }
                            // A second effect, keyed on the state alone, runs the disposer built
                            // from that state.
                            ComposeEffects.disposableEffect(state, disposeBuilder as Function1<*, *>, composer)

                            // The entry's content sees its own keep-alive state as the local
                            // lifecycle owner in place of the outer one.
                            ComposeLayoutKt.provide(
                                LifecycleLocals.LocalOwner.provides(state),
                                ComposableLambdas.remember(
                                    1660564439,
                                    KeepAliveEntryContent(isExcluded, isActiveContent, entry),
                                    composer
                                ),
                                composer,
                                48
                            )
                            composer.endGroup(false)
                        }

                        composer.endGroup(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Case 4 (compose ui's AbstractComposeView content: Content() composed with 0 changed flags).
            4 -> {
                val composeView = target as AbstractComposeView
                val composer = p1 as SlotComposer
                val changed = p2 as Int
                val stableFlag = AbstractComposeView.j
                // Case 4 composes only when shouldExecute agrees and passes 0 as the changed
                // flags; otherwise it skips to the group end.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composeView.a(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

    // case 17 (Compose foundation: the restart of a text selection composable; SelectionState is the text selection
    // state that CoroutinePointerHandler case 6 drives with the selection gesture detector)
            17 -> {
                val selection = target as SelectionState
                val composer = p1 as SlotComposer

                // Case 17 ignores p2 and composes the selection content with changed flags built
                // from changedFlags(1).
                ComposeEffects.selectionContent(selection, composer, ComposeDimens.changedFlags(1))
                return Unit
            }

    // case 5 (Compose foundation: the scrollBy(x, y) semantics action of a scrollable node: launches the scroll on the
    // node's coroutine scope and reports the action handled)
            5 -> {
                val viewModel = target as CoroutineScopeHolder
                val x = p1 as Float
                val y = p2 as Float

                // Case 5 launches the scroll by x and y on the holder's scope. It returns true as
                // soon as the scroll is launched, before the scroll has run.
                CoroutineLauncher.launch(
                    viewModel.getScope(),
                    null,
                    null,
                    OffsetSuspendBlock(viewModel, x, y, null),
                    3
                )
                return true
            }

