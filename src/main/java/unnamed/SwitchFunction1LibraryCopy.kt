// Library copy (served: org.jetbrains.kotlin:kotlin-stdlib, androidx.compose.ui:ui, androidx.compose.foundation:foundation, com.braze:android-sdk-ui; not served: newer foundation text context menu): members R8 merged into SwitchFunction1; kept out of the build.
package unnamed

    // cases of SwitchFunction1.invoke's when (opcode)
            0 -> {
                // Case 0 renders one collection element, writing a placeholder when the element is
                // the collection itself so building the string does not recurse into it.
                if (p1 === target as BaseCollection) "(this Collection)" else p1.toString()
            }

            /**
             * Case 1 renders one map entry as key=value, with a placeholder for a key or value
             * that is the map itself; a map holding itself under key a gives a=(this Map).
             */
            1 -> {
                val map = target as BaseMap
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value
                (if (key === map) "(this Map)" else key.toString()) + '=' +
                        (if (value !== map) value.toString() else "(this Map)")
            }

            /**
             * Case 3 copies the alignment lines of a child owner into lines, first at the child's
             * inner coordinator, then at each coordinator up the wrappedBy chain.
             */
            3 -> {
                val lines = target as LineAlignments
                val owner = p1 as LineAlignmentsOwner
                // An owner whose place order is Int.MAX_VALUE is skipped before any line is read.
                if (owner.placeOrder() == Int.MAX_VALUE) return Unit

                // Dirty lines are recomputed by laying out the owner's children first, so linesMap
                // is current when it is copied.
                if (owner.getLines().dirty) owner.layoutChildren()
                for (entry in (owner.getLines().linesMap as Map<*, *>).entries) {
                    lines.addAlignmentLine(
                        entry.key as LineAlignment,
                        (entry.value as Number).toInt(),
                        owner.getInnerCoordinator()
                    )
                }
                // Walk up from the inner coordinator to the owner's own one
                var parent = owner.getInnerCoordinator().wrappedBy!!
                // Each coordinator between the child and lines.owner's inner coordinator adds the
                // positions it records; wrappedBy!! throws if the chain ends before that
                // coordinator is reached.
                while (parent != lines.owner.getInnerCoordinator()) {
                    for (key in (lines.getPositions(parent) as Map<*, *>).keys) {
                        key as LineAlignment
                        lines.addAlignmentLine(key, lines.getPositionFor(parent, key), parent)
                    }
                    parent = parent.wrappedBy!!
                }
                Unit
            }

            /**
             * Case 4 reads the value stored under the holder's key from the given scope.
             */
            4 -> {
                val holder = target as ScopedValueHolder
                (p1 as ValueScope).readValue(holder.key)
            }

            /**
             * Case 5 provides window-inset rulers and rect rulers to the ruler scope from the
             * view's insets listener.
             */
            5 -> {
                val node = target as InsetsRulerNode
                val scope = p1 as RulerScope
                val owner = node.view
                // Nothing is provided unless the listener has at least one observer.
                if (owner.getInsetsListener().observers.count() > 0) {
                    val size = scope.getCoordinates().packedSize()
                    val insets = owner.getInsetsListener().valuesByType
                    // The packed size keeps width in the high 32 bits and height in the low 32
                    // bits; a size packed as (1080 shl 32) or 2400 unpacks to width 1080, height
                    // 2400.
                    val width = (size shr 32).toInt()
                    val height = (size and 4294967295L).toInt()
                    // Each inset type gets its current and maximum rulers; its source and target
                    // rulers are provided only while its animating state reads true.
                    for (type in InsetsRulers.TYPES) {
                        val values = insets.get(type) as InsetsValues
                        val rulers = type as InsetsTypeRulers
                        InsetsRulers.provideRuler(scope, rulers.current, values.currentInsets, width, height)
                        if ((values.animating as SnapshotValue).getValue() as Boolean) {
                            InsetsRulers.provideRuler(scope, values.sourceRulers, values.sourceInsets, width, height)
                            InsetsRulers.provideRuler(scope, values.targetRulers, values.targetInsets, width, height)
                        }
                        InsetsRulers.provideRuler(scope, rulers.maximum, values.maximumInsets, width, height)
                    }
                    val bounds = owner.getInsetsListener().boundsList
                    if (bounds.isNotEmpty()) {
                        val listOfLocalInsets: SnapshotStateList<*> = owner.getInsetsListener().rectRulers
                        val list = bounds.content
                        var i = 0
                        val count = bounds.size
                        // Index i walks boundsList and rectRulers together, so rectRulers needs at
                        // least as many entries as boundsList; each rect's four edges go to the
                        // matching four rulers.
                        while (i < count) {
                            val rectState: ValueHolder = list[i] as MutableRectState
                            val local = listOfLocalInsets[i] as RectRulers
                            val boundingRect = rectState.getValue() as Rect
                            scope.provide(local.left(), boundingRect.left)
                            scope.provide(local.top(), boundingRect.top)
                            scope.provide(local.right(), boundingRect.right)
                            scope.provide(local.bottom(), boundingRect.bottom)
                            i++
                        }
                    }
                }
                Unit
            }

            /**
             * Case 8 publishes handle info for a cursor handle at the provider's current position,
             * anchored in the middle.
             */
            8 -> {
                val provider = target as CursorPositionProvider
                (p1 as PropertyReceiver).set(
                    HandleProperties.HANDLE_INFO,
                    HandleInfo(HandleKind.Cursor, provider.position(), HandleAnchor.Middle, true)
                )
                Unit
            }

            /**
             * Case 9 forwards the new density, which may be null, to the node.
             */
            9 -> {
                (target as DensityAwareNode).onDensityChanged(p1 as ScreenDensity?)
                Unit
            }

            /**
             * Case 13 passes the view and the nullable Double to BannerView.c and returns its
             * result.
             */
            13 -> {
                BannerView.c(target as BannerView, p1 as Double?)
            }

            /**
             * Case 17 builds the cached draw for a border of node.width in node.brush around
             * node.shape, choosing the draw by outline kind; a negative pixel width or a size with
             * a zero side gives the draw of StatelessAction(17) instead.
             */
            17 -> {
                val node = target as OutlineBorderNode
                val scope = p1 as DrawCacheScope
                val r = node.width
                val result: DrawResult?
                if (scope.getDensity() * r >= 0.0f &&
                    PackedSizes.minDimension(scope.cacheParams.packedSize()) > 0.0f
                ) {
                    // Pixel width of the stroke: a width equal to zero still draws 1 px, otherwise
                    // density times width rounded up, e.g. 2 dp at density 2.5 gives 5.
                    val cornerRadius = if (DpUnits.equal(node.width, 0.0f)) {
                        1.0f
                    } else {
                        ceil(scope.getDensity() * node.width)
                    }
                    // The stroke is capped at half the shorter side, rounded up: 5 px on a 100 by
                    // 6 box becomes min(5, 3) = 3.
                    val cornerRadius2 = min(
                        cornerRadius,
                        ceil(PackedSizes.minDimension(scope.cacheParams.packedSize()) / 2.0f)
                    )
                    val radius = cornerRadius2 / 2.0f
                    // radiusWidth packs (half stroke, half stroke) as an offset, so a centred
                    // stroke of the inset rectangle stays inside the bounds.
                    val radiusWidth = radius.toRawBits().toLong() shl 32 or
                            (radius.toRawBits().toLong() and 4294967295L)
                    // The inset size is the full size minus one stroke per axis, packed as width
                    // bits high and height bits low.
                    val insetWidth =
                        Float.fromBits((scope.cacheParams.packedSize() shr 32).toInt()) - cornerRadius2
                    val insetHeight =
                        Float.fromBits((scope.cacheParams.packedSize() and 4294967295L).toInt()) - cornerRadius2
                    val width = insetWidth.toRawBits().toLong() shl 32 or
                            (insetHeight.toRawBits().toLong() and 4294967295L)
                    val height = cornerRadius2 * 2.0f
                    // The stroke covers the whole shape, so it is filled instead
                    val isEllipse = height > PackedSizes.minDimension(scope.cacheParams.packedSize())
                    val outline = node.shape.createOutline(
                        scope.cacheParams.packedSize(),
                        scope.cacheParams.getLayoutDirection(),
                        scope
                    )
                    if (outline is PathOutline) {
                        val borderStroke = node.brush
                        val roundRect = outline.path
                        // When the stroke covers the whole path shape, the outline itself is drawn
                        // through DrawAction(12).
                        if (isEllipse) {
                            result = scope.drawWith(DrawAction(12, outline, borderStroke))
                        } else {
                            val colorFilter: TintColorFilter?
                            val config: Int
                            // A non-null brush gets a tint filter of its colour at full alpha and
                            // bitmap config 1; without a brush the config is 0 and there is no
                            // filter.
                            if (borderStroke != null) {
                                val tint = Colors.withAlpha(1.0f, borderStroke.color)
                                colorFilter = TintColorFilter(tint, 5)
                                config = 1
                            } else {
                                config = 0
                                colorFilter = null
                            }
                            val rect = roundRect.getBounds()
                            val top = rect.top
                            val left = rect.left
                            // The border cache and its path are created once per node and reused
                            // on later cache builds.
                            if (node.cache == null) {
                                node.cache = BorderCache()
                            }
                            val cachedRoundRectPaintAndPath = node.cache!!
                            var path = cachedRoundRectPaintAndPath.borderPath
                            if (path == null) {
                                path = PathFactory.create()
                                cachedRoundRectPaintAndPath.borderPath = path
                            }
                            // The reused path is reset, set to the outline's bounding rectangle,
                            // then combined with the outline path by path op 0.
                            path.reset()
                            DrawPath.addRect(path, rect)
                            path.op(path, roundRect, 0)
                            val value = Ref.ObjectRef<BitmapImage>()
                            // Bitmap size is the bounds rounded up per axis: bounds 10.2 by 5.0
                            // give an 11 by 5 bitmap.
                            val packedValue = ceil(rect.right - left).toInt().toLong() shl 32 or
                                    (ceil(rect.bottom - top).toInt().toLong() and 4294967295L)
                            val cache = node.cache!!
                            var imagePaintRef = cache.imageBitmap
                            var imagePaint = cache.canvas
                            val imageHash = if (imagePaintRef != null) BitmapConfig(imagePaintRef.config()) else null
                            var configMatches = false
                            // An existing bitmap of config 0 matches any request; otherwise it
                            // matches only the same config, so an existing config 1 with a request
                            // for 0 forces a new bitmap.
                            if (imageHash == null || imageHash.value != 0) {
                                val imageHash2 =
                                    if (imagePaintRef != null) BitmapConfig(imagePaintRef.config()) else null
                                if (imageHash2 != null && config == imageHash2.value) {
                                    configMatches = true
                                }
                            } else {
                                configMatches = true
                            }
                            // A new bitmap and canvas are made when none is cached, when the draw
                            // size exceeds the cached bitmap's width or height, or when the config
                            // does not match.
                            if (imagePaintRef == null || imagePaint == null ||
                                Float.fromBits((scope.cacheParams.packedSize() shr 32).toInt()) >
                                (imagePaintRef.bitmap as Bitmap).width ||
                                Float.fromBits((scope.cacheParams.packedSize() and 4294967295L).toInt()) >
                                (imagePaintRef.bitmap as Bitmap).height ||
                                !configMatches
                            ) {
                                imagePaintRef = ImageBitmaps.create(
                                    (packedValue shr 32).toInt(),
                                    (packedValue and 4294967295L).toInt(),
                                    config
                                )
                                cache.imageBitmap = imagePaintRef
                                imagePaint = Canvases.ofImage(imagePaintRef)
                                cache.canvas = imagePaint
                            }
                            // The bitmap draw scope is also cached; its density, layout direction,
                            // canvas and size are swapped for this draw and restored at the end.
                            var drawScope = cache.drawScope
                            if (drawScope == null) {
                                drawScope = BitmapDrawScope()
                                cache.drawScope = drawScope
                            }
                            val drawContext = drawScope.drawContext
                            val canvas0 = drawScope.drawParams
                            val offset = KtxUtils.toSize(packedValue)
                            val layoutDirection = scope.cacheParams.getLayoutDirection()
                            val density = canvas0.density
                            val oldLayoutDirection = canvas0.layoutDirection
                            val canvas: CanvasScope = drawScope
                            val imageCanvas = canvas0.canvas
                            val oldSize = canvas0.size
                            canvas0.density = scope
                            canvas0.layoutDirection = layoutDirection
                            canvas0.canvas = imagePaint
                            canvas0.size = offset
                            imagePaint.save()
                            // The whole bitmap is first covered with black over the bitmap size
                            // before the border is drawn.
                            CanvasScope.drawRectDefault(canvas, Colors.BLACK, 0L, offset, 0.0f, null, 0, 58)
                            // Translating by the negated bounds origin puts the path bounds at the
                            // bitmap's top-left corner.
                            val translateX = -left
                            val translateY = -top
                            (drawContext.transform as DrawTransform).translate(translateX, translateY)
                            try {
                                // The outline path is stroked at twice the stroke width, since a
                                // stroke centred on the path reaches only half its width to either
                                // side.
                                CanvasScope.drawPathDefault(
                                    canvas,
                                    outline.path,
                                    borderStroke,
                                    0.0f,
                                    StrokeStyle(height, 0.0f, 0, 0, null, 30),
                                    52
                                )
                                // The second path is drawn scaled about the centre so it grows by
                                // one pixel per axis: a 100 px wide draw area gives scaleX 101 /
                                // 100 = 1.01.
                                val scaleX = (Float.fromBits((canvas.drawSize() shr 32).toInt()) + 1.0f) /
                                        Float.fromBits((canvas.drawSize() shr 32).toInt())
                                val scaleY = (Float.fromBits((canvas.drawSize() and 4294967295L).toInt()) + 1.0f) /
                                        Float.fromBits((canvas.drawSize() and 4294967295L).toInt())
                                val point = canvas.getCenter()
                                val previousSize = drawContext.getSize()
                                drawContext.getCanvas().save()
                                try {
                                    (drawContext.transform as DrawTransform).scale(scaleX, scaleY, point)
                                    CanvasScope.drawPathDefault(canvas, path, borderStroke, 0.0f, null, 28)
                                } finally {
                                    // The finally blocks undo the scale and translation even if a
                                    // draw throws, so the reused scope holds no leftover
                                    // transform.
                                    drawContext.getCanvas().restore()
                                    drawContext.setSize(previousSize)
                                }
                            } finally {
                                (drawContext.transform as DrawTransform).translate(-translateX, -translateY)
                            }
                            imagePaint.restore()
                            canvas0.density = density
                            canvas0.layoutDirection = oldLayoutDirection
                            canvas0.canvas = imageCanvas
                            canvas0.size = oldSize
                            // The finished bitmap is prepared for drawing and handed through the
                            // ref to CachedBorderDraw, which receives the bounds, the bitmap size
                            // and the tint filter.
                            imagePaintRef.bitmap.prepareToDraw()
                            value.element = imagePaintRef
                            result = scope.drawWith(CachedBorderDraw(rect, value, packedValue, colorFilter, 1))
                        }
                    } else if (outline is RoundedOutline) {
                        val stroke = node.brush
                        val roundRect = outline.roundRect
                        // A simple round rect is drawn directly by RoundRectBorderDraw using the
                        // stroke style, its top-left radius, the half-stroke offset and the inset
                        // size.
                        if (RoundRects.isSimple(roundRect)) {
                            val topLeftRadius = roundRect.topLeftRadius
                            val style = StrokeStyle(cornerRadius2, 0.0f, 0, 0, null, 30)
                            result = scope.drawWith(
                                RoundRectBorderDraw(
                                    isEllipse, stroke, topLeftRadius, radius,
                                    cornerRadius2, radiusWidth, width, style
                                )
                            )
                        } else {
                            // Otherwise the cached path holds the outer round rect, with the inner
                            // round rect taken out unless the stroke covers the shape.
                            if (node.cache == null) {
                                node.cache = BorderCache()
                            }
                            val shape = node.cache!!
                            var lastPathDraw = shape.borderPath
                            if (lastPathDraw == null) {
                                lastPathDraw = PathFactory.create()
                                shape.borderPath = lastPathDraw
                            }
                            lastPathDraw.reset()
                            DrawPath.addRoundRect(lastPathDraw, roundRect)
                            // The inner round rect spans from (stroke, stroke) to (width minus
                            // stroke, height minus stroke) with each corner radius shrunk by the
                            // stroke; a 100 by 40 rect with a 3 px stroke gives an inner rect from
                            // 3,3 to 97,37.
                            if (!isEllipse) {
                                val innerPath = PathFactory.create()
                                val innerRight = roundRect.width - cornerRadius2
                                val innerBottom = roundRect.height - cornerRadius2
                                val topLeft = CornerRadii.shrink(cornerRadius2, roundRect.topLeftRadius)
                                val topRight = CornerRadii.shrink(cornerRadius2, roundRect.topRightRadius)
                                val bottomLeft = CornerRadii.shrink(cornerRadius2, roundRect.bottomLeftRadius)
                                val bottomRight = CornerRadii.shrink(cornerRadius2, roundRect.bottomRightRadius)
                                DrawPath.addRoundRect(
                                    innerPath,
                                    RoundedRect(
                                        cornerRadius2, cornerRadius2, innerRight, innerBottom,
                                        topLeft, topRight, bottomRight, bottomLeft
                                    )
                                )
                                lastPathDraw.op(lastPathDraw, innerPath, 0)
                            }
                            result = scope.drawWith(DrawAction(11, lastPathDraw, stroke))
                        }
                    } else if (outline is RectOutline) {
                        val stroke = node.brush
                        // A covering stroke fills the whole size at the origin; otherwise the
                        // inset rectangle is stroked from the half-stroke offset.
                        val topLeft = if (isEllipse) 0L else radiusWidth
                        val rectSize = if (isEllipse) scope.cacheParams.packedSize() else width
                        val style: DrawStyleBase =
                            if (isEllipse) FillStyle.DEFAULT else StrokeStyle(cornerRadius2, 0.0f, 0, 0, null, 30)
                        result = scope.drawWith(RectBorderDraw(stroke, topLeft, rectSize, style))
                    } else {
                        Errors.noWhenBranch()
                        result = null
                    }
                } else {
                    result = scope.drawWith(StatelessAction(17))
                }
                result
            }

            18 -> {
                BrazeGeofenceManager.h(target as BrazeGeofenceManager, p1 as IBrazeLocation?)
            }

            /**
             * Case 21 first invokes the cached border draw with the content drawer, then draws the
             * content.
             */
            21 -> {
                val draw = target as CachedBorderDraw
                val content = p1 as ContentDrawer
                draw.invoke(content)
                content.drawContent()
                Unit
            }

            /**
             * Case 2 calls the node's onEvent with the nullable event target and the node's
             * current value for the default key.
             */
            2 -> {
                val node = target as ModifierCallbackNode
                val eventTarget = p1 as EventTarget?
                node.onEvent.invoke(eventTarget, NodeLocals.currentValueOf(node, LocalKeys.DEFAULT_KEY))
                Unit
            }

// Moved here (cases of the when in SwitchFunction1.kt).
            20 -> {
                // Case 20 launches the bounds work in the node's coroutine scope only while the
                // node is attached; a detached node drops the bounds.
                val node: ModifierNodeBase = target as BoundsListenerNode
                val bounds = p1 as BoundsRect?
                if (node.isAttached) {
                    Coroutines.launch(
                        node.getCoroutineScope(),
                        null,
                        null,
                        SuspendBlock(node, bounds, null, 21),
                        3
                    )
                }
                Unit
            }

// The last case (moved here): the chat SDK's connection state (ConnectionState, a Sendbird socket state) marked failed on an IOException.
            else -> {
                // The default case marks the connection failed; the exception is only cast and may
                // be null.
                val connection = target as ConnectionState
                p1 as IOException?
                connection.failed = true
                Unit
            }
