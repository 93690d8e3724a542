// Library copy (served: androidx.compose.foundation:foundation, org.jetbrains.kotlinx:kotlinx-serialization-json; the chat SDK (not served)): members R8 merged into RequestContext; kept out of the build.
            4 -> {
                // Case 4 compares the old and new snapshots and starts or stops the control bar's
                // timer only when focus actually changes.
                val p1 = first as MediaSnapshot
                val p2 = second as MediaSnapshot
                val playerControlBar = this.receiver as ScreenHolder
                // Nothing happens while the holder is inactive, so an inactive bar starts no
                // timer.
                if (playerControlBar.isActive) {
                    val focused = p2.isFocused()
                    if (focused != p1.isFocused()) {
                        if (focused) {
                            // The collector given to observe may set childJobRef; any timer read
                            // back is started and stored on the bar.
                            val childJobRef = Ref.ObjectRef<Any>()
                            LifecycleOwnerUtil.observe(playerControlBar, ContextCollector(12, childJobRef, playerControlBar))
                            val timer = childJobRef.element as Timer4?
                            timer?.start()
                            playerControlBar.timer = timer
                        } else {
                            // Losing focus stops and clears the stored timer, so the next focus
                            // gain starts a fresh one.
                            playerControlBar.timer?.stop()
                            playerControlBar.timer = null
                        }
                    }
                }
                Unit
            }
            /**
             * Case 5 applies the same focus-change check to a focusable node. It also calls the
             * node's listener, dispatches the focus key, invalidates the node and emits
             * interactions.
             */
            5 -> {
                val p1 = first as MediaSnapshot
                val p2 = second as MediaSnapshot
                val composeView = this.receiver as FocusableNode
                if (composeView.isActive) {
                    val focused = p2.isFocused()
                    if (focused != p1.isFocused()) {
                        // The focus callback gets the new value before the timer and dispatch
                        // steps run.
                        composeView.onFocusChanged?.invoke(focused)
                        val dispatchHandler = QuietOptions.focusKey
                        if (focused) {
                            // An undispatched start runs the effect block right away in this call,
                            // up to its first suspension.
                            composeView.coroutineScope.launch(start = CoroutineStart.UNDISPATCHED, block = LifecycleEffectFactory(composeView, null, 18))
                            val childJobRef = Ref.ObjectRef<Any>()
                            LifecycleOwnerUtil.observe(composeView, ContextCollector(14, childJobRef, composeView))
                            val timer = childJobRef.element as Timer4?
                            timer?.start()
                            composeView.timer = timer
                            val layoutState = composeView.layoutState
                            // On a gain, the focus key is dispatched only if the layout is
                            // attached and the node is still active.
                            if (layoutState != null && layoutState.isAttached() && composeView.isActive) {
                                ComposeFilters.dispatch(composeView, dispatchHandler)
                            }
                        } else {
                            composeView.timer?.stop()
                            composeView.timer = null
                            if (composeView.isActive) {
                                ComposeFilters.dispatch(composeView, dispatchHandler)
                            }
                        }
                        ComposeUtils2.invalidate(composeView)
                        val recyclerView = composeView.interactionChannel
                        if (recyclerView != null) {
                            val viewPagerControl = composeView.viewPagerControl
                            // On a gain, any start interaction left open is ended first, then a
                            // new one is emitted and remembered. On a loss, only the open one is
                            // ended, so at most one start interaction stays open.
                            if (focused) {
                                if (viewPagerControl != null) {
                                    composeView.emitInteraction(recyclerView, ListAdapterHelper(viewPagerControl))
                                    composeView.viewPagerControl = null
                                }
                                val startInteraction = ViewPagerControl()
                                composeView.emitInteraction(recyclerView, startInteraction)
                                composeView.viewPagerControl = startInteraction
                            } else if (viewPagerControl != null) {
                                composeView.emitInteraction(recyclerView, ListAdapterHelper(viewPagerControl))
                                composeView.viewPagerControl = null
                            }
                        }
                    }
                }
                Unit
            }
            7 -> {
                // Case 7 checks whether element p2 is both required and nullable. For example, a
                // non-optional String? element gives true and an optional one gives false. The
                // result is stored on the holder and also returned.
                val p1 = first as SerialDescriptor
                val p2 = (second as Number).toInt()
                val valueWrapper = this.receiver as ElementHolder
                val result = !p1.isOptional(p2) && p1.elementAt(p2).isNullable()
                valueWrapper.nullableElement = result
                result
            }

// Cases 0, 3 and 8 of BiFunctionReference.invoke: the chat SDK's channel badge update and its file-message-sent
// callbacks (built only by the SDK's message sender), moved here verbatim.
            0 -> (this.receiver as BadgeUpdater).update(first as ChannelType, second as JsonObject)
            /**
             * Case 3 forwards the dispatcher and flag to the DispatchTarget and returns Unit.
             */
            3 -> {
                (this.receiver as DispatchTarget).handle(first as ActionDispatcher3, second as Boolean)
                Unit
            }
            /**
             * Case 8 does the same through a ScheduledTask.
             */
            8 -> {
                (this.receiver as ScheduledTask).handle(first as ActionDispatcher3, second as Boolean)
                Unit
            }
