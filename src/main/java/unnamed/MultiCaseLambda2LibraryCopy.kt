// Library copy (served: androidx.glance:glance-appwidget, org.jetbrains.kotlin:kotlin-reflect, androidx.datastore:datastore-preferences-core; the chat SDK (not served)): members R8 merged into MultiCaseLambda2; kept out of the build.
// Cases 10-14 and 22 of invoke(): glance-appwidget's layout normalisation (modifier splits into a wrapping box); cases 23, 24: kotlin-reflect's parameter type rendering. Cases 8, 9 (at the end): the chat SDK client's network connected/disconnected handlers (chat SDK internals).
package unnamed

// cases of MultiCaseLambda2.invoke()'s when (caseIndex)
            11 -> {
                // True for width, height or corner elements; the size split below checks for these
                // before dividing a modifier into box and node parts.
                val element = p1 as UiModifier.Element
                return element is WidthElement || element is HeightElement || element is CornerElement
            }
            /**
             * Normalises one layout node and returns what takes its place: a container gains one
             * inner box, and other nodes with matching modifiers come back wrapped in a new box.
             */
            12 -> {
                var node = p1 as LayoutNode
                val isContainer = node is ContainerNode
                // isContainer is read once here, so a container handled in this block is never
                // also wrapped by the branch below.
                if (isContainer) {
                    // Move the container's children into a new box that takes over its alignment and modifier
                    val container = node as ContainerNode
                    val children = container.children
                    val box = BoxNode()
                    box.children.addAll(children)
                    box.contentAlignment = container.contentAlignment
                    box.modifier = container.modifier
                    // children is the container's own list, so the box must copy it with addAll
                    // before it is cleared; the container is left with the box as its only child.
                    children.clear()
                    children.add(box)
                    // The box now carries the old alignment, so the container's own alignment is
                    // reset to the default.
                    container.contentAlignment = Alignments.DEFAULT
                }
                // Only plain nodes that are neither containers nor list items get wrapped, and
                // only when ModifierPredicates(1, 9) accepts one of their modifier elements.
                if (!isContainer && node !is ListItemNode && node.currentModifier().any(ModifierPredicates(1, 9))) {
                    // Wrap the node in a box that carries its background, click action and size modifiers
                    val boxModifiers = ArrayList<WidgetModifier?>()
                    val childModifiers = ArrayList<WidgetModifier?>()
                    val modifier = node.currentModifier()
                    // CASE_13 tests for a BackgroundElement; only then is the modifier folded,
                    // pulling the background into the pair's first slot and the rest into its
                    // second.
                    val hasBackground = modifier.any(CASE_13)
                    val empty: WidgetModifier = EmptyWidgetModifier.INSTANCE
                    val backgroundSplit: Pair<*, *> = if (hasBackground) {
                        modifier.foldIn(Pair(null, empty), ModifierFolds.EXTRACT_BACKGROUND) as Pair<*, *>
                    } else {
                        Pair(null, modifier)
                    }
                    val background = backgroundSplit.first as BackgroundElement?
                    val remaining = backgroundSplit.second as WidgetModifier
                    val backgroundImage: ImageNode?
                    if (background != null) {
                        // An image background becomes a full-size ImageNode behind the node, a
                        // colour background stays on the node through childModifiers, and any
                        // other kind goes to neither.
                        if (background is ImageBackground) {
                            backgroundImage = ImageNode()
                            backgroundImage.modifier = SizeModifiers.fillMaxSize(empty)
                            backgroundImage.provider = background.imageProvider
                            backgroundImage.contentScale = 2
                        } else {
                            if (background is ColorBackground) {
                                childModifiers.add(background)
                            }
                            backgroundImage = null
                        }
                    } else {
                        backgroundImage = null
                    }
                    // With two or more clickables only a warning is logged; processing carries on.
                    if ((remaining.foldIn(0, ModifierFolds.COUNT_ACTIONS) as Number).toInt() > 1) {
                        Log.w(
                            "GlanceAppWidget",
                            "More than one clickable defined on the same GlanceModifier, only the last one will be used."
                        )
                    }
                    // CASE_14 tests for an ActionElement; if one is found it is split out so the
                    // click ends up on the outer box rather than on the node.
                    val actionSplit: Pair<*, *> = if (remaining.any(CASE_14)) {
                        remaining.foldIn(Pair(null, empty), ModifierFolds.EXTRACT_ACTION) as Pair<*, *>
                    } else {
                        Pair(null, remaining)
                    }
                    val action = actionSplit.first as ActionElement?
                    val withoutAction = actionSplit.second as WidgetModifier
                    // The action goes first on the box's list; a null one is skipped when the box
                    // modifier is chained.
                    boxModifiers.add(action)
                    val ripple: ImageNode?
                    if (action != null) {
                        val rippleProvider = ResourceImageProvider(net.cj.cjhv.gs.tving.R.drawable.glance_ripple)
                        ripple = ImageNode()
                        ripple.modifier = SizeModifiers.fillMaxSize(empty)
                        ripple.provider = rippleProvider
                    } else {
                        ripple = null
                    }
                    // With width, height or corner elements present, SPLIT_SIZE divides them into
                    // outer and inner parts; otherwise the remaining modifier goes into a
                    // ModifierSplit unchanged.
                    val sizeSplit: ModifierSplit = if (withoutAction.any(CASE_11)) {
                        withoutAction.foldIn(ModifierSplit(null, 3), ModifierFolds.SPLIT_SIZE) as ModifierSplit
                    } else {
                        ModifierSplit(withoutAction, 1)
                    }
                    val outer = sizeSplit.outer
                    val inner = sizeSplit.inner
                    // The outer part sizes the box, while the node fills the box and keeps only
                    // its inner part.
                    boxModifiers.add(outer)
                    childModifiers.add(SizeModifiers.fillMaxSize(inner))
                    val box = BoxNode()
                    var boxModifier: WidgetModifier = empty
                    // Elements are chained onto the empty modifier in list order, skipping nulls:
                    // the action first, then the outer part.
                    for (element in boxModifiers) {
                        if (element != null) {
                            boxModifier = boxModifier.then(element)
                        }
                    }
                    box.modifier = boxModifier
                    var childModifier: WidgetModifier = empty
                    // The child chain is the colour background, if any, followed by fillMaxSize of
                    // the inner part.
                    for (element in childModifiers) {
                        if (element != null) {
                            childModifier = childModifier.then(element)
                        }
                    }
                    // The node keeps only its colour background and its filling inner part;
                    // background image, click and outer size now belong to the box.
                    node.applyModifier(childModifier)
                    val boxChildren = box.children
                    // Box children go in this order: background image, node, ripple, each optional
                    // one only when present.
                    if (backgroundImage != null) {
                        boxChildren.add(backgroundImage)
                    }
                    boxChildren.add(node)
                    if (ripple != null) {
                        boxChildren.add(ripple)
                    }
                    // The box becomes this case's result in place of the original node.
                    node = box
                }
                return node
            }
            /**
             * Detects background elements for the background split above.
             */
            13 -> return (p1 as UiModifier.Element) is BackgroundElement
            /**
             * Detects action elements for the click split above.
             */
            14 -> return (p1 as UiModifier.Element) is ActionElement
            /**
             * Answers false for any element; the cast only checks that the argument is an element.
             */
            22 -> {
                p1 as UiModifier.Element
                return false
            }
            /**
             * Renders the parameter's type with the default type renderer; case 24 has the same
             * body.
             */
            23 -> {
                val descriptor: TypedDescriptor = p1 as ParameterNode
                return TypeRenderers.DEFAULT.render(descriptor.type)
            }
            24 -> {
                val descriptor: TypedDescriptor = p1 as ParameterNode
                return TypeRenderers.DEFAULT.render(descriptor.type)
            }
            /**
             * Same test as case 14: true for an ActionElement.
             */
            10 -> return (p1 as UiModifier.Element) is ActionElement
            /**
             * On network connect: logs, queues sync task 4 on the sync controller's executor, then
             * dispatches a ConnectionEvent.
             */
            8 -> {
                val client = p1 as ChatClient
                SdkLog.debug("onNetworkConnected")
                val context = client.clientContext()
                // The gate passes when the config is off or a sync controller exists, and the task
                // is queued only when the controller is non-null.
                if (!context.config.isEnabled() || context.syncController != null) {
                    val syncController = context.syncController
                    if (syncController != null) {
                        ExecutorHelper.execute(syncController.executor as ExecutorService, SyncTask(syncController, 4))
                    }
                }
                // The same gate, but on the client's own config, decides whether the connection
                // event goes out.
                if (!client.clientConfig.isEnabled() || client.clientContext().syncController != null) {
                    val dispatcher = client.dispatcher
                    client.clientContext()
                    EventDispatcher.dispatch(dispatcher, ConnectionEvent(), false, 6)
                }
                return Unit
            }
            /**
             * Mirrors case 8 for a disconnect: sync task 5 and the DISCONNECTED event.
             */
            9 -> {
                val client = p1 as ChatClient
                SdkLog.debug("onNetworkDisconnected")
                val context = client.clientContext()
                if (!context.config.isEnabled() || context.syncController != null) {
                    val syncController = context.syncController
                    if (syncController != null) {
                        ExecutorHelper.execute(syncController.executor as ExecutorService, SyncTask(syncController, 5))
                    }
                }
                if (!client.clientConfig.isEnabled() || client.clientContext().syncController != null) {
                    EventDispatcher.dispatch(client.dispatcher, ConnectionEvent.DISCONNECTED, false, 6)
                }
                return Unit
            }
// Case 7: datastore-preferences-core's entry rendering of Preferences.toString() (served:
// androidx.datastore:datastore-preferences-core). Cases 19-21: the chat SDK's empty-result and
// query-in-progress callbacks (chat SDK internals).
            7 -> {
                // Renders one preferences entry as two spaces, key name, " = " and value; a
                // ByteArray is joined with commas because an array's toString shows no contents,
                // so key "a" with bytes 1 and 2 gives "  a = 1, 2".
                val entry = p1 as Map.Entry<*, *>
                val value = entry.value
                val text = if (value is ByteArray) {
                    value.joinToString(", ")
                } else {
                    entry.value.toString()
                }
                return "  " + (entry.key as PreferenceKey).name + " = " + text
            }
            /**
             * Ignores the context and always returns the empty item set.
             */
            19 -> {
                p1 as Context
                return EmptyItems.INSTANCE
            }
            /**
             * Answers the callback with no result and an SdkException "Query in progress."
             * carrying code 800170.
             */
            20 -> {
                (p1 as ServiceConnectionCompat).onResult(
                    null,
                    SdkException("Query in progress.", 800170)
                )
                return Unit
            }
            /**
             * Answers the callback with an empty result and no error.
             */
            21 -> {
                (p1 as ServiceConnectionCompat).onResult(EmptyItems.INSTANCE, null)
                return Unit
            }

// Moved here (cases of the when in MultiCaseLambda2.kt).
            2 -> return (p1 as ReflectionNode).value
            /**
             * Cases 3 to 6 share one body: each returns the node's resolve() result.
             */
            3 -> return (p1 as ReflectionNode).resolve()
            4 -> return (p1 as ReflectionNode).resolve()
            5 -> return (p1 as ReflectionNode).resolve()
            6 -> return (p1 as ReflectionNode).resolve()

// Moved here (cases 25-28 and else of the when in MultiCaseLambda2.kt): library
// lambdas (a config-key toString, a weak-reference cleared test, two Parcelable creators, a value
// converter) that no app code reaches: nothing refers to CASE_25..CASE_29.
            25 -> {
                // Builds "config_keys=" followed by the string form of the keys.
                val config = p1 as ConfigKeys
                val key = "config_keys="
                val builder = StringBuilder()
                builder.append(key)
                builder.append(config.keys)
                val result = builder.toString()
                return result
            }
            /**
             * True once the held reference's get() returns null.
             */
            26 -> return (p1 as ReferenceHolder).reference.get() == null
            /**
             * Cases 27 and 28 each build a new object by reading it from the Parcel in its
             * constructor.
             */
            27 -> return ParcelEntry(p1 as Parcel)
            28 -> return ParcelPayload(p1 as Parcel)
            else -> {
                // Every other index converts the wrapper's value through ValueConverters.
                return ValueConverters.convert((p1 as ValueWrapper).value)
            }
