// Library copy (served: androidx.compose.ui:ui, androidx.compose.foundation:foundation, androidx.compose.material3:material3, androidx.compose.runtime:runtime, androidx.lifecycle:lifecycle-runtime-compose): members R8 merged into LambdaDispatcher; kept out of the build.
package unnamed

    /**
     * The kind 10 constructor keeps the last value, the consumer and the velocity holder. The
     * decay context is not stored.
     */
    constructor(first: Ref.FloatRef, second: ScrollConsumer, third: Ref.FloatRef, context: DecayContext) {
        kind = 10
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * The kind 7 constructor does not store the config. Only the animation state, job and scope
     * holder are captured.
     */
    constructor(first: ScrollAnimationState, config: ScrollConfig, second: CancellableJob, third: ScrollScopeHolder) {
        kind = 7
        this.first = first
        this.second = second
        this.third = third
    }

    // cases of LambdaDispatcher.invoke's when (kind)
            0 -> {
                val manager = first as AccessibilityManager
                val enabledState = second as StateHolder
                val touchExplorationState = third as StateHolder
                val stateListener = AccessibilityStateListener(enabledState, 0)
                val touchListener = TouchExplorationStateListener(touchExplorationState, 0)
                // Both listeners are registered on the manager. The result is a DisposeAction
                // built from the manager and these same two listeners.
                manager.addAccessibilityStateChangeListener(stateListener)
                manager.addTouchExplorationStateChangeListener(touchListener)
                DisposeAction(manager, stateListener, touchListener, 0)
            }

            1 -> {
                val holder: ViewHolderBase = first as HostedViewHolder
                val nodeRef = second as LayoutNodeRef
                val view: View = third as HostedViewHolder
                // The canvas is taken before the visibility check. A GONE child draws nothing and
                // leaves isDrawing untouched.
                val canvas = (p0 as DrawContextScope).drawContext().canvas()
                if (holder.childView.visibility != View.GONE) {
                    // isDrawing brackets the view's draw into the native canvas and is cleared
                    // right after it.
                    holder.isDrawing = true
                    val owner: Owner? = nodeRef.owner
                    val composeView = owner as? ComposeOwnerView
                    // The view draws only when the node's owner is a ComposeOwnerView. Otherwise
                    // the flag is just set and cleared.
                    if (composeView != null) {
                        val nativeCanvas: Canvas = CanvasInterop.toNativeCanvas(canvas)
                        composeView.`getAndroidViewsHandler$ui`()
                        view.draw(nativeCanvas)
                    }
                    holder.isDrawing = false
                }
                Unit
            }

            7 -> {
                val animationState = first as ScrollAnimationState
                val job = second as CancellableJob
                val scopeHolder = third as ScrollScopeHolder
                val delta = p0 as Float
                // The sign is -1 normally and +1 when reversed. The delta is scaled by it,
                // dispatched through the holder's scroll logic, and the consumed amount is scaled
                // back by the same sign.
                var sign = -1.0f
                if (animationState.reverseDirection) {
                    sign = 1.0f
                }
                val scrollAmount = sign * delta
                val logic = animationState.scrollLogic
                val offset = logic.toOffset(logic.reverseIfNeeded(scrollAmount))
                val holderLogic = scopeHolder.logic
                val consumed = logic.offsetToFloat(
                    logic.reverseOffsetIfNeeded(holderLogic.dispatchScroll(holderLogic.scrollScope, offset, 1))
                ) * sign
                // When less is consumed than was asked, the job is cancelled with both values in
                // the message. For example, a delta of 10 with 6 consumed cancels.
                if (abs(consumed) < abs(delta)) {
                    job.cancel(
                        Cancellations.create(
                            "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)",
                            null
                        )
                    )
                }
                Unit
            }

            8 -> {
                val unspecified = EmptyForeground.INSTANCE
                val drawState = first as TextFieldDrawState
                val selection = (second as TextValue).selection
                val validator = third as OffsetValidator
                val scope = p0 as DrawContextScope
                val holder = drawState.layoutResult()
                // Nothing is drawn until a layout result exists.
                if (holder != null) {
                    val canvas = scope.drawContext().canvas()
                    val highlight = ((drawState.highlightSelection as SnapshotValue).value as TextRangeValue).packed
                    val composition = ((drawState.compositionRange as SnapshotValue).value as TextRangeValue).packed
                    val layout = holder.result
                    val paragraphs = layout.paragraphs
                    val input = layout.input
                    val paint = drawState.selectionPaint
                    val selectionColor = drawState.selectionColor
                    // At most one range is painted, chosen in this order: the highlight, then the
                    // composition, then the selection. A collapsed range falls through to the
                    // next.
                    if (!TextRangeValue.isCollapsed(highlight)) {
                        paint.setColor(selectionColor)
                        val start = TextRangeValue.min(highlight)
                        // Each end is validated before painting, and an empty span with start
                        // equal to end draws no path.
                        validator.validate(start)
                        val end = TextRangeValue.max(highlight)
                        validator.validate(end)
                        if (start != end) {
                            canvas.drawPath(layout.pathForRange(start, end), paint)
                        }
                    } else if (!TextRangeValue.isCollapsed(composition)) {
                        val textColor = input.style.color()
                        var color: ColorValue? = ColorValue(textColor)
                        // 16 is the packed value of an unspecified color
                        if (textColor == 16L) {
                            color = null
                        }
                        val baseColor = if (color != null) color.packed else ColorValue.UNSPECIFIED
                        // Composition ranges use the text color at one fifth of its own alpha. For
                        // example, an opaque color is painted at alpha 0.2, and an unspecified
                        // color falls back to UNSPECIFIED.
                        paint.setColor(ColorValue.copyWithAlpha(ColorValue.alpha(baseColor) * 0.2f, baseColor))
                        val start = TextRangeValue.min(composition)
                        validator.validate(start)
                        val end = TextRangeValue.max(composition)
                        validator.validate(end)
                        if (start != end) {
                            canvas.drawPath(layout.pathForRange(start, end), paint)
                        }
                    } else if (!TextRangeValue.isCollapsed(selection)) {
                        paint.setColor(selectionColor)
                        val start = TextRangeValue.min(selection)
                        validator.validate(start)
                        val end = TextRangeValue.max(selection)
                        validator.validate(end)
                        if (start != end) {
                            canvas.drawPath(layout.pathForRange(start, end), paint)
                        }
                    }
                    var clip = false
                    // Clipping applies only when the text overflows visually and the overflow mode
                    // is not 3. The save below pairs with the restore in the finally block.
                    if (layout.hasVisualOverflow() && input.overflow != 3) {
                        clip = true
                    }
                    if (clip) {
                        val size = layout.size
                        // The packed Int size, width high and height low, is rebuilt as a packed
                        // Float size with each half converted to float bits. For example, a 200×40
                        // layout gives a rect from 0,0 to 200,40.
                        val bounds = RectFactory.fromOffsetAndSize(
                            0L,
                            (size shr 32).toInt().toFloat().toRawBits().toLong() shl 32 or
                                ((size and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL)
                        )
                        canvas.save()
                        DrawCanvas.clipRect(canvas, bounds)
                    }
                    // A missing decoration, shadow or draw style falls back to none, none and fill
                    // respectively.
                    val spanStyle = input.style.spanStyle
                    val decoration = spanStyle.decoration
                    val foreground = spanStyle.foreground
                    val decorationOrNone = decoration ?: TextDecorationValue.NONE
                    val shadow = spanStyle.shadow
                    val shadowOrNone = shadow ?: ShadowValue.None
                    val drawStyle = spanStyle.drawStyle
                    val drawStyleOrFill = drawStyle ?: FillStyle.DEFAULT
                    try {
                        // A brush foreground paints with the brush at the foreground's alpha, or
                        // 1.0 when it is unspecified. Otherwise the paragraphs paint with the
                        // foreground color, or UNSPECIFIED.
                        val brush = foreground.brush()
                        if (brush != null) {
                            ParagraphGroup.paintWithBrush(
                                paragraphs,
                                canvas,
                                brush,
                                if (foreground !== unspecified) foreground.alpha() else 1.0f,
                                shadowOrNone,
                                decorationOrNone,
                                drawStyleOrFill
                            )
                        } else {
                            val color = if (foreground !== unspecified) foreground.color() else ColorValue.UNSPECIFIED
                            ParagraphGroup.paintWithColor(paragraphs, canvas, color, shadowOrNone, decorationOrNone, drawStyleOrFill)
                        }
                    } finally {
                        // The restore runs only if the save above ran, which keeps the canvas
                        // balanced even when painting throws.
                        if (clip) {
                            canvas.restore()
                        }
                    }
                }
                Unit
            }

            10 -> {
                val lastValue = first as Ref.FloatRef
                val consumer = second as ScrollConsumer
                val velocity = third as Ref.FloatRef
                val animScope = p0 as AnimationScopeValue
                // The delta is the animated value minus the last value seen. For example, last 30
                // and now 45 asks the consumer to scroll 15.
                val delta = ((animScope.animatedValue as SnapshotValue).value as Number).toFloat() - lastValue.element
                val consumed = consumer.scrollBy(delta)
                // The last value and velocity are updated after scrolling, so the next frame
                // measures from this frame's value.
                lastValue.element = ((animScope.animatedValue as SnapshotValue).value as Number).toFloat()
                velocity.element = (animScope.converter.fromVector.invoke(animScope.velocityVector) as Number).toFloat()
                // A gap over 0.5 between the asked and consumed amounts cancels the animation. For
                // example, asking 15 and consuming 10 stops it, while 15 against 14.8 continues.
                if (abs(delta - consumed) > 0.5f) {
                    animScope.cancel()
                }
                Unit
            }

            11 -> {
                val menuItems = first as ContextMenuItems
                val context = second as Context?
                val menuState = third as ContextMenuState
                val builder = p0 as ContextMenuBuilder
                val entries: List<*> = menuItems.items
                val size = entries.size
                // Items are added in list order. Entries that are none of the three known kinds
                // are skipped.
                for (i in 0 until size) {
                    val entry = entries[i] as ContextMenuEntry
                    if (entry is ContextMenuAction) {
                        val label = ActionLabel(entry, 20)
                        // An iconRes of 0 means the action has no icon.
                        val icon: androidx.compose.runtime.internal.ComposableLambda? = if (entry.iconRes == 0) {
                            null
                        } else {
                            ComposableLambdaImpl(-1930700965, ActionIcon(entry, 0), true)
                        }
                        ContextMenuBuilder.addItem(builder, label, icon, ActionClick(7, entry, menuState), 6)
                    } else if (entry is ClassificationMenuAction) {
                        // Classification entries need a Context and are dropped when it is null.
                        if (context != null) {
                            val actionIndex = entry.actionIndex
                            val classification: TextClassification = entry.classification
                            val drawable: Drawable? = entry.icon
                            // A negative actionIndex uses the classification itself as the label
                            // and click target. Otherwise the RemoteAction at that index is used.
                            if (actionIndex < 0) {
                                val label = ClassificationLabel(classification, 11)
                                val icon: androidx.compose.runtime.internal.ComposableLambda? = if (drawable != null) {
                                    ComposableLambdaImpl(-1123224187, DrawableIcon(drawable, 0), true)
                                } else {
                                    null
                                }
                                ContextMenuBuilder.addItem(builder, label, icon, ClassificationClick(6, context, classification), 6)
                            } else {
                                val action: RemoteAction = classification.actions[actionIndex]
                                val label = ClassificationLabel(action, 12)
                                val icon: androidx.compose.runtime.internal.ComposableLambda? = if (drawable != null) {
                                    ComposableLambdaImpl(1106162332, DrawableIcon(drawable, 1), true)
                                } else {
                                    null
                                }
                                ContextMenuBuilder.addItem(builder, label, icon, RemoteActionClick(action, 27), 6)
                            }
                        }
                    } else if (entry is ContextMenuSeparator) {
                        // Separators are appended straight to builder.entries rather than through
                        // addItem.
                        builder.entries.add(MenuEntries.SEPARATOR)
                    }
                }
                Unit
            }

            14 -> {
                val dispatch = first as DragDispatch
                val node = second as DraggableNode
                val orientation = third as LayoutOrientation
                val delta = (p0 as DragDelta).packed
                // A reversed node negates both packed components before one axis is picked.
                val scaled = if (node.reverseDirection) {
                    OffsetMath.times(-1.0f, delta)
                } else {
                    OffsetMath.times(1.0f, delta)
                }
                // Picks the packed component that matches the drag orientation
                val axisDelta = Float.fromBits(
                    (if (orientation == LayoutOrientation.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()
                )
                // A packed offset keeps x in the high 32 bits and y in the low 32 bits, so
                // vertical drags take the low half. Type 0 moves an anchored state to its new
                // offset, type 1 calls a delta callback, and any other type dispatches to a
                // receiver.
                when (dispatch.type) {
                    0 -> {
                        val anchorState = dispatch.target as AnchoredState
                        AnchoredDragScopes.dragTo(anchorState.dragScope, anchorState.newOffsetForDelta(axisDelta))
                    }

                    1 -> {
                        (dispatch.target as DeltaCallbackHolder).onDelta.invoke(axisDelta)
                    }

                    else -> (dispatch.target as DeltaReceiver).dispatch(axisDelta)
                }
                Unit
            }

            15 -> {
                val start = first as FocusNode
                val focusState = second as FocusOwnerState
                val onFound = third as (Any?) -> Any?
                val candidate = p0 as FocusNode?
                var found = false
                // The start node itself is never reported as found, so the case returns false for
                // it.
                if (candidate != start) {
                    // Landing on the root goes to Errors.illegalState, and the case returns null
                    // instead of a Boolean.
                    if (candidate == focusState.rootNode) {
                        Errors.illegalState("Focus search landed at the root.")
                        return null
                    }
                    found = onFound(candidate) as Boolean
                }
                found
            }

            17 -> {
                val bridge = first as DrawScopeBridge
                val host = bridge.canvasDrawScope
                val node = second as DrawModifierNode
                val block = third as (Any?) -> Any?
                val scope = p0 as DrawContextScope
                // The previous node is restored in the outer finally, so a nested draw through the
                // same bridge leaves the outer node in place afterwards.
                val previousNode = bridge.currentNode
                bridge.currentNode = node
                try {
                    // Temporarily points the host's draw parameters at this scope's context
                    val density = scope.drawContext().density()
                    val direction = scope.drawContext().layoutDirection()
                    val canvas = scope.drawContext().canvas()
                    val size = scope.drawContext().size()
                    val layer = scope.drawContext().graphicsLayer as GraphicsLayerValue?
                    val savedDensity = host.drawParams.density()
                    val savedDirection = host.drawParams.layoutDirection()
                    val savedCanvas = host.drawParams.canvas()
                    val savedSize = host.drawParams.size()
                    val params = host.drawParams
                    val savedLayer = params.graphicsLayer as GraphicsLayerValue?
                    params.setDensity(density)
                    params.setLayoutDirection(direction)
                    params.setCanvas(canvas)
                    params.setSize(size)
                    params.graphicsLayer = layer
                    // The host's density, direction, canvas, size and layer are swapped to this
                    // scope's values, and the canvas is saved, before the block runs. The inner
                    // finally restores the canvas and all five values even if the block throws.
                    canvas.save()
                    try {
                        block(bridge)
                    } finally {
                        canvas.restore()
                        val restored = host.drawParams
                        restored.setDensity(savedDensity)
                        restored.setLayoutDirection(savedDirection)
                        restored.setCanvas(savedCanvas)
                        restored.setSize(savedSize)
                        restored.graphicsLayer = savedLayer
                    }
                } finally {
                    bridge.currentNode = previousNode
                }
                Unit
            }

            20 -> {
                val owner = first as LifecycleHost
                val effect = second as LifecycleStartEffect
                val onEvent = third as (Any?) -> Any?
                val cleanup = Ref.ObjectRef<Any?>()
                // Start and resume effects differ only in the observer variant (0 or 1) and the
                // DisposeAction variant (3 or 2). The same cleanup reference, initially empty,
                // goes to both.
                val observer = EffectObserver(effect, cleanup, onEvent, 0)
                owner.lifecycle.addObserver(observer)
                DisposeAction(owner, observer, cleanup, 3)
            }

            21 -> {
                val owner = first as LifecycleHost
                val effect = second as LifecycleResumeEffect
                val onEvent = third as (Any?) -> Any?
                val cleanup = Ref.ObjectRef<Any?>()
                val observer = EffectObserver(effect, cleanup, onEvent, 1)
                owner.lifecycle.addObserver(observer)
                DisposeAction(owner, observer, cleanup, 2)
            }

            28 -> {
                val tracked = first as Set<Any?>
                val scopeMap = second as ScopeMap
                val result = third as Ref.ObjectRef<Any?>
                // Only values in the tracked set are looked up. Matches go into a list created on
                // first use, so the result stays null when nothing is found.
                if (tracked.contains(p0)) {
                    val value = scopeMap.map.find(p0)
                    if (value != null) {
                        // A stored value is either a single scope or a scatter set of scopes.
                        if (value is MutableScatterSetValue) {
                            val set: ScatterSetValue = value
                            val elements = set.elements
                            val metadata = set.metadata
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var index = 0
                                // Walks the packed metadata groups and collects every occupied slot
                                while (true) {
                                    var slot = metadata[index]
                                    // Each metadata Long packs 8 one-byte slot states. This mask
                                    // skips groups in which no slot is occupied, and a byte below
                                    // 128 marks an occupied slot.
                                    if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                        // count is 8 for every group before the last and 7 for the
                                        // last. For example, with 3 metadata Longs lastIndex is 1,
                                        // so index 0 gives 8 and index 1 gives 7.
                                        val count = 8 - ((index - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            if ((slot and 0xffL) < 128L) {
                                                // Element index = group index × 8 + slot position
                                                // within the group.
                                                val scope = elements[(index shl 3) + j] as ObservedScope
                                                if (result.element == null) {
                                                    result.element = ArrayList<Any?>()
                                                }
                                                (result.element as MutableList<Any?>).add(scope)
                                            }
                                            // Shifts to the next slot's byte.
                                            slot = slot shr 8
                                        }
                                        // Only the last group has fewer than 8 slots, so a short
                                        // count ends the walk.
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (index == lastIndex) {
                                        break
                                    }
                                    index++
                                }
                            }
                        } else {
                            val scope = value as ObservedScope
                            if (result.element == null) {
                                result.element = ArrayList<Any?>()
                            }
                            (result.element as MutableList<Any?>).add(scope)
                        }
                    }
                }
                Unit
            }

            13 -> {
                val lookahead: LookaheadAware = first as LookaheadNode
                val anchorNode = second as DraggableAnchorNode
                val placeable = third as MeasuredPlaceable
                val placement = p0 as PlacementScope
                // During lookahead the node is placed at the anchor position of the target value.
                // Otherwise it uses the state's current offset from requireOffset.
                val isLookingAhead = lookahead.isLookingAhead()
                val anchorState = anchorNode.anchorState
                val offset = if (isLookingAhead) {
                    anchorState.anchors().positionOf(anchorNode.anchorState.targetValue.value)
                } else {
                    anchorState.requireOffset()
                }
                val orientation = anchorNode.orientation
                // The offset goes on the orientation's axis only. For example, a horizontal offset
                // of 12.0 places the node at x 12, y 0.
                val x = if (orientation == LayoutOrientation.Horizontal) offset else 0.0f
                val y = if (orientation != LayoutOrientation.Vertical) 0.0f else offset
                // placingFlag is raised only for this single placeAt call.
                placement.placingFlag = true
                placement.placeAt(placeable, FloatMath.round(x), FloatMath.round(y), 0.0f)
                placement.placingFlag = false
                Unit
            }

// Moved here (cases of the when in LambdaDispatcher.kt).
            19 -> {
                val owner = first as androidx.lifecycle.LifecycleOwner
                val handler = third as LifecycleEventHandler
                val state = second as StateHolder
                // Each run of the effect adds one observer, and the returned result removes that
                // same observer on dispose.
                val observer = StateObserver(1, handler, state)
                owner.lifecycle.addObserver(observer)
                object : androidx.compose.runtime.DisposableEffectResult {
                    override fun dispose() = owner.lifecycle.removeObserver(observer)
                }
            }
