// Library copy (served: androidx.compose.ui:ui (modifier-node traversal, pointer drag delta, modifier element filter, the
// global snapshot write observer of the window recomposer, graphics-layer draw lambdas, the platform text-input
// session's connection close), androidx.compose.foundation:foundation (EditProcessor's command log, the lazy layout item factory, LazyListState and
// LazyGridState drag scroll), androidx.compose.ui:ui-text (FontFamilyResolver's default typeface), androidx.compose.runtime:runtime
// (MutableVector task run)): members R8 merged into SwitchLambda6; kept out of the build.
package unnamed

import kotlin.math.abs

    /**
     * Builds the instance with selector 6, so invoke takes the edit-command formatting branch.
     * textCommandEditProcessor becomes the captured target, which is the command that branch marks
     * as current.
     */
    constructor(textCommandEditProcessor: ActionSource, editDiffLogger: ResultMapper) : this(textCommandEditProcessor, 6)


            /**
             * Visits one tree node. A detached node returns SkipSubtreeAndContinueTraversal, so
             * its children are skipped and its link fields stay as they are. An attached node
             * first handles its linkedNode subtree, then drops the link and returns
             * ContinueTraversal.
             */
            2 -> {
                val wrapper = target as TaggedWrapper
                val treeNode = o as TreeNode
                val action: TraversalAction
                // The attachment check comes first, so the linkedNode of a detached node is
                // neither visited nor cleared.
                if (!treeNode.element.isAttached) {
                    action = TraversalAction.SkipSubtreeAndContinueTraversal
                } else {
                    val linked = treeNode.linkedNode
                    if (linked != null) {
                        val child = linked as TreeNode
                        // A fresh visitor with the same wrapper and selector 2 runs this same
                        // branch on the linked node. traverseChildren is called only when that
                        // visitor returns ContinueTraversal, so the same rules apply through the
                        // whole linked subtree.
                        val visitor = SwitchLambda6(wrapper, 2)
                        if (visitor.invoke(child) == TraversalAction.ContinueTraversal) {
                            ScopeFactory.traverseChildren(child, visitor)
                        }
                    }
                    // Both link fields are cleared whether or not a linked node was present. A
                    // later visit of the same node therefore finds no link and has nothing to
                    // follow.
                    treeNode.linkedNode = null
                    treeNode.linkedOwner = null
                    action = TraversalAction.ContinueTraversal
                }
                return action
            }

            /**
             * Forwards the vertical part of a pointer move to the drag handler, then consumes the
             * sample. Consumption happens only after the handler has run.
             */
            4 -> {
                val handler = target as DragHandler
                val sample = o as PointerSample
                // The low 32 bits of the packed position change hold the y component.
                handler.invoke(sample, Float.fromBits((PointerChecks.positionChange(sample, false) and 0xffffffffL).toInt()))
                sample.consume()
                return Unit
            }
            /**
             * Elements that are not TargetElement always pass with true. Only TargetElement
             * instances are given to the filter, and the filter's result is cast to Boolean.
             */
            5 -> {
                val filter = target as ElementFilter
                val seekPreviewPayload = o as Element
                return if (seekPreviewPayload is TargetElement) filter.invoke(seekPreviewPayload) as Boolean else true
            }

            /**
             * Formats one edit-command log line. The command identical to the captured current one
             * gets the " > " prefix; every other command gets three spaces, so all lines stay
             * aligned. For example, when the current command is a FinishComposingTextCommand, the
             * line is " > FinishComposingTextCommand()".
             */
            6 -> {
                val current = target as ActionSource
                val actionSource = o as ActionSource
                val str = if (current === actionSource) " > " else "   "
                // Commit and composing commands are described only by their text length and new
                // cursor position, built from the given prefix, separator and suffix. The text
                // itself never appears in the log.
                val description: String = when (actionSource) {
                    is TextActionSource -> StringBuilderHelper.joinTwoInts(
                        actionSource.text.text.length,
                        actionSource.newCursorPosition,
                        "CommitTextCommand(text.length=",
                        ", newCursorPosition=",
                        ")"
                    )
                    is ComposingTextSource -> StringBuilderHelper.joinTwoInts(
                        actionSource.text.text.length,
                        actionSource.newCursorPosition,
                        "SetComposingTextCommand(text.length=",
                        ", newCursorPosition=",
                        ")"
                    )
                    is ComposingRegionSource -> actionSource.toString()
                    is SurroundingDeleteSource -> actionSource.toString()
                    is CodePointDeleteSource -> actionSource.toString()
                    is SetSelectionCommand -> actionSource.toString()
                    is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is DeleteAllSource -> "DeleteAllCommand()"
                    else -> {
                        // simpleName is null for anonymous classes, and the elvis falls back to a
                        // fixed placeholder in that case.
                        val simpleName = actionSource::class.simpleName
                        "Unknown EditCommand: " + (simpleName ?: "{anonymous EditCommand}")
                    }
                }
                return str + description
            }

            /**
             * Runs the pending tasks in index order. The loop is bounded by size rather than the
             * backing array, so unused slots past size are never touched. The tasks stay in the
             * vector after they run.
             */
            8 -> {
                val eventDispatcher2 = target as TestTagsAsResourceIdSemantics
                val objArr = eventDispatcher2.content
                val size = eventDispatcher2.size
                for (i in 0 until size) {
                    (objArr[i] as PendingTask).execute()
                }
                return Unit
            }
            /**
             * Resolves a copy of the request whose first constructor argument is null. Weight,
             * style, synthesis and cacheKey are kept, and only the resolved value is returned.
             */
            9 -> {
                val itemState = target as ItemState
                val request = o as FontRequest
                return itemState.resolve(FontRequest(null, request.weight, request.style, request.synthesis, request.cacheKey)).value
            }
            /**
             * OneShotGuard.fired is a single shared flag. The atomic compareAndSet lets exactly
             * one invocation, across every instance and thread, complete a channel. Any later
             * invocation completes nothing.
             */
            10 -> {
                val channel: Channel = target as DeferredChannel
                if (OneShotGuard.fired.compareAndSet(false, true)) {
                    channel.complete(Unit)
                }
                return Unit
            }
            /**
             * Draws into the canvas of the current draw context, passing the layer of that same
             * context. When drawBlock is null, nothing is drawn.
             */
            11 -> {
                val drawer = target as LayerDrawer
                val holder = o as ParamsHolder
                val canvas = holder.drawContext().canvas()
                val function2 = drawer.drawBlock
                if (function2 != null) {
                    function2.invoke(canvas, holder.drawContext().layer as StateEntry)
                }
                return Unit
            }

            15 -> {
                LayerRenderer.drawLayer(o as DelegatingDrawScope, target as StateEntry)
                return Unit
            }
            /**
             * Closes the pooled connection, removes the entry from the pool and signals when the
             * pool is empty. The connection field is nulled after closing, so running this again
             * on the same entry does not close it twice.
             */
            16 -> {
                val pool = target as ConnectionPool
                val pooled = o as PooledConnection
                val connection = pooled.connection
                if (connection != null) {
                    connection.closeConnection()
                    pooled.connection = null
                }
                val connections = pool.connections
                val content = connections.content
                val size = connections.size
                // Linear search for the first entry equal to pooled. index ends as -1 when no
                // entry matches, and the removal is then skipped.
                var index = 0
                while (true) {
                    if (index >= size) {
                        index = -1
                        break
                    }
                    if (content[index] == pooled) {
                        break
                    }
                    index++
                }
                if (index >= 0) {
                    connections.removeAt(index)
                }
                // onEmpty fires whenever the pool is left with zero entries, including when pooled
                // was not found in it. For example, a pool holding only pooled removes it, reaches
                // size 0 and calls onEmpty.
                if (connections.size == 0) {
                    pool.onEmpty.invoke()
                }
                return Unit
            }

            /**
             * Applies a drag delta and returns how much of it was consumed, in the caller's sign.
             * Fractions gather in pendingScroll and are laid out only once they exceed half a
             * pixel. For example, o=0.3 gives pendingScroll -0.3 and no layout, yet 0.3 is
             * returned as consumed. A second o=0.3 brings pendingScroll to -0.6, which is rounded
             * to -1 and applied.
             */
            19 -> {
                val scrollController = target as ScrollController
                var delta = -(o as Float)
                var f = 0.0f
                // A negative delta needs canScrollBackward and a positive delta needs
                // canScrollForward. If the check fails, nothing is consumed and -0.0 is returned.
                // A zero delta always passes.
                if ((!(delta < 0.0f) || scrollController.canScrollBackward()) && (!(delta > 0.0f) || scrollController.canScrollForward())) {
                    // A leftover pending amount above half a pixel is only reported. The drag step
                    // still goes ahead with that amount included.
                    if (!(abs(scrollController.pendingScroll) <= 0.5f)) {
                        ErrorReporter.report("entered drag with non-zero pending scroll")
                    }
                    scrollController.pendingScroll += delta
                    if (abs(scrollController.pendingScroll) > 0.5f) {
                        val f2 = scrollController.pendingScroll
                        val rounded = FloatRounding.roundToInt(f2)
                        val scrolled = ((scrollController.layoutState as StateHolder).value as LayoutSnapshot)
                            .scrolledBy(rounded, !scrollController.reversed)
                        var currentPage: LayoutSnapshot? = null
                        // The shifted snapshot is used only when there is no pendingLayout, or
                        // when pendingLayout can also be shifted by the same amount. Otherwise
                        // currentPage stays null and the remeasure path runs instead.
                        if (scrolled != null) {
                            val pendingLayout = scrollController.pendingLayout
                            if (pendingLayout != null) {
                                val pendingScrolled = pendingLayout.scrolledBy(rounded, true)
                                if (pendingScrolled != null) {
                                    scrollController.pendingLayout = pendingScrolled
                                    currentPage = scrolled
                                }
                            } else {
                                currentPage = scrolled
                            }
                        }
                        if (currentPage != null) {
                            scrollController.applyLayout(currentPage, scrollController.reversed, true)
                            scrollController.scrollTrigger.value = Unit
                            // The amount reported is pendingScroll before this step minus
                            // pendingScroll after applying it.
                            scrollController.notifyScrolled(f2 - scrollController.pendingScroll, currentPage)
                        } else {
                            // Without a remeasurement, this path only reports the change against
                            // the current layout.
                            val remeasurement = scrollController.remeasurement
                            if (remeasurement != null) {
                                (remeasurement as ComposeRuntimeSupport).forceRemeasure()
                            }
                            scrollController.notifyScrolled(f2 - scrollController.pendingScroll, scrollController.currentLayout())
                        }
                    }
                    // Any remainder above half a pixel left after this step counts as not
                    // consumed. It is taken off the returned delta, and pendingScroll is reset so
                    // the next drag starts at zero.
                    if (!(abs(scrollController.pendingScroll) <= 0.5f)) {
                        delta -= scrollController.pendingScroll
                        scrollController.pendingScroll = 0.0f
                    }
                    f = delta
                }
                return -f
            }

            /**
             * Uses the same accumulate, round and apply steps as case 19, for a different state
             * type. This case also sets isScrolling before accumulating, and it rounds with
             * Math.round, which takes halves upward: 2.5 gives 3 and -2.5 gives -2.
             */
            24 -> {
                val item = target as Item
                var delta = -(o as Float)
                var f5 = 0.0f
                if ((!(delta < 0.0f) || item.canScrollBackward()) && (!(delta > 0.0f) || item.canScrollForward())) {
                    if (!(abs(item.pendingScroll) <= 0.5f)) {
                        ErrorReporter.report("entered drag with non-zero pending scroll")
                    }
                    item.isScrolling = true
                    item.pendingScroll += delta
                    if (abs(item.pendingScroll) > 0.5f) {
                        val f6 = item.pendingScroll
                        val roundToInt = Math.round(f6)
                        val scrolled = ((item.layoutState as StateHolder).value as PageLayoutSnapshot)
                            .scrolledBy(roundToInt, !item.reversed)
                        var currentPage2: PageLayoutSnapshot? = null
                        if (scrolled != null) {
                            val pendingLayout = item.pendingLayout
                            if (pendingLayout != null) {
                                val pendingScrolled = pendingLayout.scrolledBy(roundToInt, true)
                                if (pendingScrolled != null) {
                                    item.pendingLayout = pendingScrolled
                                    currentPage2 = scrolled
                                }
                            } else {
                                currentPage2 = scrolled
                            }
                        }
                        if (currentPage2 != null) {
                            item.applyLayout(currentPage2, item.reversed, true)
                            item.scrollTrigger.value = Unit
                            item.notifyScrolled(f6 - item.pendingScroll, currentPage2)
                        } else {
                            val remeasurement = item.remeasurement
                            if (remeasurement != null) {
                                (remeasurement as ComposeRuntimeSupport).forceRemeasure()
                            }
                            item.notifyScrolled(f6 - item.pendingScroll, item.currentLayout())
                        }
                    }
                    if (!(abs(item.pendingScroll) <= 0.5f)) {
                        delta -= item.pendingScroll
                        item.pendingScroll = 0.0f
                    }
                    f5 = delta
                }
                return -f5
            }

// case 23: foundation's lazy layout item factory (ItemFactory is its kept-out copy)
            23 -> {
                // Creates the item for the index passed in o, using the factory's own config.
                val factory = target as ItemFactory
                return factory.create(o as Int, factory.config)
            }
