// Library copy (served: androidx.compose.foundation:foundation-layout, androidx.compose.foundation:foundation, androidx.compose.runtime:runtime, org.jetbrains.kotlin:kotlin-stdlib): members R8 merged into SwitchLambda5; kept out of the build.
package unnamed

    // cases of SwitchLambda5.invoke's when (kind)
            5 -> {
                val policy = first as LayoutMeasurePolicy
                val content = second as ActionContent
                val scope = p1 as MeasureScopeHolder
                val constraints = p2 as MeasureContext
                // The box scope captures the same constraints value that is later passed to the
                // policy, so the content composed inside it can read the exact constraints this
                // measure pass uses.
                val boxScope = BoxWithConstraintsScopeImpl(scope, constraints.value)
                // Kind 6 routes back into this same switch, where the content is invoked with
                // boxScope as its receiver; subcompose runs it under the Unit slot id and its
                // measurables are handed to the policy.
                val contentLambda = SwitchLambda5(6, content, boxScope)
                return policy.measure(
                    scope,
                    scope.subcompose(
                        Unit,
                        ComposableLambda(-431986394, contentLambda, true)
                    ),
                    constraints.value
                )
            }

            6 -> {
                val content = first as ActionContent
                val scope = second as BoxWithConstraintsScopeImpl
                val composer = p1 as Composer
                val changed = p2 as Int
                // The low two bits of changed drive the skip check: for changed = 2 the second
                // argument is false and the first is 0, while any other pair such as 3 yields
                // true; when the check fails the group is skipped to its end rather than invoking
                // the content.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    content.invoke(scope, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                val contexts = first as Array<CoroutineContext?>
                val index = second as Ref.IntRef
                p1 as Unit
                val element = p2 as CoroutineContext.Element
                // The post-increment writes element into the slot index currently names and then
                // advances it, so index 0 fills slot 0 and leaves 1; the array must have room for
                // every element passed in, or the store throws.
                contexts[index.element++] = element
                return Unit
            }

            15 -> {
                val manager = first as AudioFocusManager
                val ticket = second as Ticket
                val index = p1 as Int
                // Slots are sorted by type: ScopeUpdate2 values go to the manager's update set,
                // InertSlot values are ignored, DispatcherBase and ScopeUpdate values are removed
                // from the ticket at this index before being forgotten or released, and any other
                // type is left untouched.
                if (p2 is ScopeUpdate2) {
                    (manager.updates as ScopeUpdateSet).add(p2)
                } else if (p2 !is InertSlot) {
                    if (p2 is DispatcherBase) {
                        SlotTableUtils.removeSlot(
                            ticket,
                            index,
                            p2
                        )
                        manager.forget(p2)
                    } else if (p2 is ScopeUpdate) {
                        SlotTableUtils.removeSlot(
                            ticket,
                            index,
                            p2
                        )
                        p2.release()
                    }
                }
                return Unit
            }

            17 -> {
                val holder = first as LifecycleHolder
                val content = second as Function2<Any?, Any?, Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val visible = (holder.visible as MutableStateValue<*>).value as Boolean
                    // The group is keyed by the visibility value itself, so visible and hidden
                    // content occupy different groups.
                    composer.startGroupWithKey(visible)
                    val visibleChanged = composer.changedBoolean(visible)
                    if (visible) {
                        content.invoke(composer, 0)
                    } else {
                        // keeps the hidden content's group but deactivates it
                        if (composer.nodeIndex != 0) {
                            AssertionHelper.fail(
                                "No nodes can be emitted before calling deactivateToEndGroup"
                            )
                        }
                        // While inserting there is no existing group to deactivate, so hidden
                        // content adds nothing.
                        if (!composer.inserting) {
                            // An unchanged hidden group is just skipped; only a change to hidden
                            // records the deactivation.
                            if (!visibleChanged) {
                                composer.skipGroup()
                            } else {
                                val reader = composer.reader
                                val start = reader.currentGroup
                                val end = reader.currentEnd
                                val writer = composer.changeListWriter
                                // Flushing first keeps pending operations ahead of the deactivate
                                // operation in the change list.
                                writer.flush(false)
                                writer.changeList.operations.push(Operations.deactivateCurrentGroup)
                                // Invalidations between the group's start and end are dropped so
                                // that deactivated content is not recomposed.
                                SlotTableUtils.removeRange(start, end, composer.invalidations)
                                composer.reader.skipToGroupEnd()
                            }
                        }
                    }
                    // Reuse mode ends once the reader is back at the group where reuse began.
                    if (composer.reusing && composer.reader.parent == composer.reusingGroup) {
                        composer.reusingGroup = -1
                        composer.reusing = false
                    }
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            18 -> {
                val cells = first as GridColumns
                val arrangement = second as RowArrangement
                val density = p1 as MeasureDensity
                val constraints = p2 as androidx.compose.ui.unit.Constraints
                // An unbounded maximum width would leave no finite width to divide among the grid
                // columns, so it reaches the failure helper.
                if (constraints.maxWidth == Int.MAX_VALUE) {
                    ArgumentChecks.fail(
                        "LazyVerticalGrid's width should be bound by parent."
                    )
                }
                val width = constraints.maxWidth
                // Spacing is converted to whole pixels before sizing, and positions gets one entry
                // per size, which arrange then fills left to right.
                val sizes = ListUtils2.toIntArray(
                    cells.calculateSizes(width, density.roundToPx(arrangement.spacing()))
                )
                val positions = IntArray(sizes.size)
                arrangement.arrange(
                    density,
                    width,
                    sizes,
                    LayoutDirection.Ltr,
                    positions
                )
                return GridSlots(sizes, positions)
            }

            19 -> {
                val cells = first as GridColumns
                val arrangement = second as ColumnArrangement
                val density = p1 as MeasureDensity
                val constraints = p2 as androidx.compose.ui.unit.Constraints
                // The horizontal grid mirrors the vertical case on the height axis, and its
                // arrangement takes no layout direction.
                if (constraints.maxHeight == Int.MAX_VALUE) {
                    ArgumentChecks.fail(
                        "LazyHorizontalGrid's height should be bound by parent."
                    )
                }
                val height = constraints.maxHeight
                val sizes = ListUtils2.toIntArray(
                    cells.calculateSizes(height, density.roundToPx(arrangement.spacing()))
                )
                val positions = IntArray(sizes.size)
                arrangement.arrange(
                    density,
                    height,
                    sizes,
                    positions
                )
                return GridSlots(sizes, positions)
            }

            20 -> {
                val cache = first as ComposableCache
                val item = second as CachedItemContent
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val provider = cache.itemProvider.invoke() as ItemProvider
                    var index = item.lastKnownIndex
                    val key = item.key
                    // the item may have moved since the last composition
                    if (index >= provider.itemCount() || provider.getKey(index) != key) {
                        index = provider.getIndex(key)
                        // A result of -1 means the key is gone, so the stale index is kept and
                        // nothing is composed for the item.
                        if (index != -1) {
                            item.lastKnownIndex = index
                        }
                    }
                    if (index != -1) {
                        // The two branches use different group keys so that switching between a
                        // present and a missing item replaces the group rather than reusing it.
                        composer.startReplaceGroup(-1664741271)
                        LazyItems.skippableItem(
                            provider,
                            cache.saveableStateHolder,
                            index,
                            item.key,
                            composer,
                            0
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-1664505826)
                        composer.endGroup(false)
                    }
                    val itemChanged = composer.changedInstance(item)
                    var onDispose = composer.rememberedValue()
                    // The dispose lambda is rebuilt only on first composition or when the item
                    // instance changes; otherwise the remembered one is reused.
                    if (itemChanged || onDispose === Composer.Empty) {
                        onDispose = ItemDisposeLambda(item, 20)
                        composer.updateRememberedValue(onDispose)
                    }
                    // The effect is keyed by the item key, so it is disposed and run again
                    // whenever that key changes.
                    ComposeEffects.disposableEffect(
                        key,
                        onDispose as Function1<Any?, Any?>,
                        composer
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            21 -> {
                val cache = first as ComposableCache
                val policy = second as ItemMeasurePolicy
                val scope = p1 as MeasureScopeHolder
                val constraints = p2 as MeasureContext
                // The policy measures against a scope that pairs the item cache with the
                // subcompose scope, using the unwrapped constraints.
                return policy.measure(ItemMeasureScope(cache, scope), constraints.value)
            }
