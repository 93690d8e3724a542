package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.CancellationSignal
import android.view.View
import android.view.ViewParent

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.braze.managers.BrazeGeofenceManager
import com.braze.models.IBrazeLocation
import com.braze.ui.banners.BannerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.logger.TvingLog

import java.io.IOException

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.layout.RulerScope

/**
 * One Function1 whose body is picked by opcode; target is the captured receiver, and its expected
 * type depends on opcode, so a wrong pairing fails with ClassCastException on the first cast.
 */
class SwitchFunction1(
    @JvmField val target: Any?,
    @JvmField val opcode: Int,
) : Function1<Any?, Any?> {
    /**
     * Every branch casts p1 to the type its opcode expects and returns either a value or Unit;
     * opcodes outside 0..28 fall to the last branch, which treats target as a ConnectionState.
     */
    override fun invoke(p1: Any?): Any? {
        return when (opcode) {
            0 -> {
                // Identity check, not equals, so a collection that contains itself prints a marker
                // instead of recursing into its own toString forever.
                if (p1 === target as BaseCollection) "(this Collection)" else p1.toString()
            }

            1 -> {
                // Key and value are each checked by identity against the map, so a
                // self-referencing entry prints "(this Map)" rather than recursing.
                val map = target as BaseMap
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value
                (if (key === map) "(this Map)" else key.toString()) + '=' +
                        (if (value !== map) value.toString() else "(this Map)")
            }

            2 -> {
                val node = target as ModifierCallbackNode
                val eventTarget = p1 as EventTarget?
                node.onEvent.invoke(eventTarget, NodeLocals.currentValueOf(node, LocalKeys.DEFAULT_KEY))
                Unit
            }

            3 -> {
                val lines = target as LineAlignments
                val owner = p1 as LineAlignmentsOwner
                // An owner whose placeOrder is Int.MAX_VALUE contributes no alignment lines and
                // returns before its lines are read.
                if (owner.placeOrder() == Int.MAX_VALUE) return Unit

                // Dirty lines are recomputed through layoutChildren first, so the map read next
                // holds current positions.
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
                // Each coordinator between the child and this owner's inner coordinator re-adds
                // every line it knows with its own offset; the loop needs the wrappedBy chain to
                // reach that coordinator, or the !! throws.
                while (parent != lines.owner.getInnerCoordinator()) {
                    for (key in (lines.getPositions(parent) as Map<*, *>).keys) {
                        key as LineAlignment
                        lines.addAlignmentLine(key, lines.getPositionFor(parent, key), parent)
                    }
                    parent = parent.wrappedBy!!
                }
                Unit
            }

            4 -> {
                val holder = target as ScopedValueHolder
                (p1 as ValueScope).readValue(holder.key)
            }

            5 -> {
                val node = target as InsetsRulerNode
                val scope = p1 as RulerScope
                val owner = node.view
                // Rulers are provided only while at least one observer is registered on the insets
                // listener.
                if (owner.getInsetsListener().observers.count() > 0) {
                    val size = scope.getCoordinates().packedSize()
                    val insets = owner.getInsetsListener().valuesByType
                    // The packed size keeps width in the upper 32 bits and height in the lower 32;
                    // for example 0x0000_0438_0000_0780 gives width 1080 and height 1920.
                    val width = (size shr 32).toInt()
                    val height = (size and 4294967295L).toInt()
                    for (type in InsetsRulers.TYPES) {
                        val values = insets.get(type) as InsetsValues
                        val rulers = type as InsetsTypeRulers
                        InsetsRulers.provideRuler(scope, rulers.current, values.currentInsets, width, height)
                        // Source and target rulers are provided only while the insets of that type
                        // are animating; current and maximum rulers are always provided.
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
                        // Bounds and rectRulers are read by the same index, so rectRulers must
                        // hold at least as many entries as bounds.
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

            6 -> {
                (target as ValueMapper).map((p1 as ResolvedItem).source)
            }

            7 -> {
                val resources = target as Resources
                ResourceText.resolve(p1 as ResolvedItem, resources)
            }

            8 -> {
                val provider = target as CursorPositionProvider
                (p1 as PropertyReceiver).set(
                    HandleProperties.HANDLE_INFO,
                    HandleInfo(HandleKind.Cursor, provider.position(), HandleAnchor.Middle, true)
                )
                Unit
            }

            9 -> {
                (target as DensityAwareNode).onDensityChanged(p1 as ScreenDensity?)
                Unit
            }

            10 -> {
                val pair = target as StorePair
                val key = p1 as String
                (pair.first as StringStore).getString(key, "")
            }

            11 -> {
                val holder = target as StoreHolder
                val key = p1 as String
                holder.store.getString(key, "")
            }

            12 -> {
                val item = target as ContentItem
                (p1 as ContentItem).contentKey == item.contentKey
            }

            13 -> {
                // Forwards the Double to BannerView.c unchanged; null is passed through as is.
                BannerView.c(target as BannerView, p1 as Double?)
            }

            14 -> {
                val registration = target as ObserverRegistration
                p1 as EffectScope?
                EffectDisposer(registration, 4)
            }

            15 -> {
                val registration = target as ListenerRegistration
                p1 as EffectScope?
                EffectDisposer(registration, 5)
            }

            16 -> {
                val selector = target as SubtitleSelector
                val index = p1 as Int
                val lib = ((selector.entriesState as SnapshotValue).getValue() as IntIndexedMap)
                    .get(index) as SubtitleEntry?
                if (lib != null) TextBuilder.joinWith(index, lib.getSubtitle(), "_") else index
            }

            17 -> {
                val node = target as OutlineBorderNode
                val scope = p1 as DrawCacheScope
                val r = node.width
                val result: DrawResult?
                if (scope.getDensity() * r >= 0.0f &&
                    PackedSizes.minDimension(scope.cacheParams.packedSize()) > 0.0f
                ) {
                    // A zero width still draws a one-pixel hairline; otherwise width times density
                    // is rounded up to whole pixels.
                    val cornerRadius = if (DpUnits.equal(node.width, 0.0f)) {
                        1.0f
                    } else {
                        ceil(scope.getDensity() * node.width)
                    }
                    // The stroke is capped at half the shorter side, rounded up; for example width
                    // 8 px on a 10 x 30 area becomes min(8, 5) = 5.
                    val cornerRadius2 = min(
                        cornerRadius,
                        ceil(PackedSizes.minDimension(scope.cacheParams.packedSize()) / 2.0f)
                    )
                    // Half the stroke is the inset of the stroke centre; both halves of
                    // radiusWidth hold the same float bits, giving an offset of (radius, radius).
                    val radius = cornerRadius2 / 2.0f
                    val radiusWidth = radius.toRawBits().toLong() shl 32 or
                            (radius.toRawBits().toLong() and 4294967295L)
                    // Inner width and height shrink by one full stroke, half on each side, and are
                    // packed with width in the upper 32 bits.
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
                        if (isEllipse) {
                            result = scope.drawWith(DrawAction(12, outline, borderStroke))
                        } else {
                            val colorFilter: TintColorFilter?
                            val config: Int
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
                            if (node.cache == null) {
                                node.cache = BorderCache()
                            }
                            val cachedRoundRectPaintAndPath = node.cache!!
                            var path = cachedRoundRectPaintAndPath.borderPath
                            if (path == null) {
                                path = PathFactory.create()
                                cachedRoundRectPaintAndPath.borderPath = path
                            }
                            // The cached path is cleared and rebuilt every time, so a path left
                            // over from an earlier size never leaks into this drawing.
                            path.reset()
                            DrawPath.addRect(path, rect)
                            // Combines the bounds rectangle with the outline using op mode 0.
                            path.op(path, roundRect, 0)
                            val value = Ref.ObjectRef<BitmapImage>()
                            // Bitmap size is the outline bounds rounded up per axis, packed with
                            // width in the upper 32 bits.
                            val packedValue = ceil(rect.right - left).toInt().toLong() shl 32 or
                                    (ceil(rect.bottom - top).toInt().toLong() and 4294967295L)
                            val cache = node.cache!!
                            var imagePaintRef = cache.imageBitmap
                            var imagePaint = cache.canvas
                            val imageHash = if (imagePaintRef != null) BitmapConfig(imagePaintRef.config()) else null
                            var configMatches = false
                            // An existing bitmap is reused only when its config matches the one
                            // this brush needs; config value 0 on the cached bitmap counts as a
                            // match.
                            if (imageHash == null || imageHash.value != 0) {
                                val imageHash2 =
                                    if (imagePaintRef != null) BitmapConfig(imagePaintRef.config()) else null
                                if (imageHash2 != null && config == imageHash2.value) {
                                    configMatches = true
                                }
                            } else {
                                configMatches = true
                            }
                            // A new bitmap and canvas are made when none exists, when the draw
                            // size exceeds the cached bitmap in either direction, or when the
                            // config differs, so a larger bitmap is reused for smaller sizes.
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
                            // The shared draw parameters are pointed at the offscreen canvas and
                            // size here and put back after drawing, so the draw scope is left as
                            // it was found.
                            canvas0.density = scope
                            canvas0.layoutDirection = layoutDirection
                            canvas0.canvas = imagePaint
                            canvas0.size = offset
                            imagePaint.save()
                            // The bitmap is first cleared to black over its full size before the
                            // border is drawn into it.
                            CanvasScope.drawRectDefault(canvas, Colors.BLACK, 0L, offset, 0.0f, null, 0, 58)
                            // Translating by the negative bounds origin moves the outline to the
                            // bitmap's top-left corner; the finally block undoes it even if
                            // drawing throws.
                            val translateX = -left
                            val translateY = -top
                            (drawContext.transform as DrawTransform).translate(translateX, translateY)
                            try {
                                CanvasScope.drawPathDefault(
                                    canvas,
                                    outline.path,
                                    borderStroke,
                                    0.0f,
                                    StrokeStyle(height, 0.0f, 0, 0, null, 30),
                                    52
                                )
                                // Scaling by (size + 1) / size grows the mask by one pixel about
                                // the centre so it covers anti-aliased edge pixels; for example a
                                // 100 px wide bitmap gives 1.01.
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
                                    // Canvas state and size are restored even if the scaled draw
                                    // throws.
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
                            // prepareToDraw lets the bitmap be uploaded ahead of the first draw
                            // that uses it.
                            imagePaintRef.bitmap.prepareToDraw()
                            value.element = imagePaintRef
                            result = scope.drawWith(CachedBorderDraw(rect, value, packedValue, colorFilter, 1))
                        }
                    } else if (outline is RoundedOutline) {
                        val stroke = node.brush
                        val roundRect = outline.roundRect
                        // Simple round rects draw with one stroke style; others build the border
                        // as a path below.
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
                            // Unless the border is filled, an inner round rect inset by the stroke
                            // width, with each corner radius shrunk by the same amount, is
                            // combined with the outer one to form a ring.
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
                        // A filled border covers the whole size from the origin; a stroked one is
                        // inset by half the stroke and drawn at the reduced inner size.
                        val topLeft = if (isEllipse) 0L else radiusWidth
                        val rectSize = if (isEllipse) scope.cacheParams.packedSize() else width
                        val style: DrawStyleBase =
                            if (isEllipse) FillStyle.DEFAULT else StrokeStyle(cornerRadius2, 0.0f, 0, 0, null, 30)
                        result = scope.drawWith(RectBorderDraw(stroke, topLeft, rectSize, style))
                    } else {
                        // Outline kinds other than path, rounded and rect end here with a null
                        // result.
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

            19 -> {
                val handler = target as BrazeAuthHandler
                val failure = p1 as AuthFailure
                val code = failure.code
                val reason = failure.reason
                val userId = failure.userId
                TvingLog.w(
                    "BrazeSdkAuth",
                    StringBuilders.build("failure: code=", code, ", reason=", reason, ", userId=")
                        .append(userId).toString()
                )
                val profileToken = handler.userRepository.userInfo.getProfileToken()
                // Retry is allowed only when a non-empty profile token equals the failing user ID.
                val retryable = profileToken.length > 0 && profileToken == userId
                handler.reporter as AuthEventReporter
                // Code 22 is logged locally and to Crashlytics; any exception from Crashlytics is
                // dropped so logging never breaks the failure handler.
                if (code == 22) {
                    val formattedMessage = AuthEventReporter.formatEvent(
                        "AUTH_FAILURE", code.toString(), retryable, reason
                    )
                    TvingLog.w("BrazeSdkAuth", formattedMessage)
                    try {
                        FirebaseCrashlytics.getInstance().log(formattedMessage)
                    } catch (throwable: Throwable) {
                    }
                } else {
                    AuthEventReporter.logEvent(
                        "AUTH_FAILURE",
                        code.toString(),
                        reason,
                        retryable,
                        StatelessAction(23)
                    )
                }
                // The retry runs in the handler's own coroutine scope.
                if (retryable) {
                    Coroutines.launch(
                        handler.scope,
                        null,
                        null,
                        SuspendBlock(handler, failure, null, 20),
                        3
                    )
                }
                Unit
            }

            20 -> {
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

            21 -> {
                val draw = target as CachedBorderDraw
                val content = p1 as ContentDrawer
                // The cached border is drawn before the node's content, so the content is drawn on
                // top of it.
                draw.invoke(content)
                content.drawContent()
                Unit
            }

            22 -> {
                val viewModel = target as RecordViewModel
                val item = p1 as RecordItem
                val record: String = item.recordId
                Coroutines.launch(
                    KtxUtils.scopeOf(viewModel),
                    null,
                    null,
                    SuspendBlock(viewModel, record, null, 28),
                    3
                )
                Unit
            }

            23 -> {
                val registration = target as CallbackRegistration
                p1 as EffectScope
                EffectDisposer(registration, 6)
            }

            24 -> {
                val signal = target as CancellationSignal
                // Any non-null throwable cancels the signal; normal completion with null leaves it
                // running.
                if (p1 as Throwable? != null) signal.cancel()
                Unit
            }

            25 -> {
                val holder = target as LazyServiceHolder
                p1 as LocalScope?
                holder.service ?: ServiceImpl(holder.context).also {
                    holder.service = it
                }
            }

            26 -> {
                val key = target as ViewTagKey
                val scope = p1 as LocalScope
                // Search the host view and its ancestors for the tag
                var current: View? = (LocalReads.read(scope, LocalViews.HOST_VIEW) as HostViewRef).view
                while (current != null) {
                    val result = current.getTag(key.getTagId())
                    // Returns the first non-null tag found going up; null only when no ancestor
                    // view carries it.
                    if (result != null) return result
                    val parent: ViewParent? = ViewCompatUtils.parentOf(current)
                    // Walking stops at the first parent that is not a View.
                    current = parent as? View
                }
                null
            }

            27 -> {
                val tracker = target as EventTracker
                val trace = p1 as String
                tracker.track(
                    TrackEvent.ERROR,
                    MapUtils.mapOf(Pair("error_trace", trace))
                )
                Unit
            }

            28 -> {
                val state = target as ContentState
                val scope = p1 as ListContentScope
                val content = ContentAction(state, 1)
                scope.items(
                    5,
                    null,
                    itemContent = ComposableLambdaImpl(-536458996, content, true) as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit
                )
                Unit
            }

            else -> {
                val connection = target as ConnectionState
                p1 as IOException?
                connection.failed = true
                Unit
            }
        }
    }
}
