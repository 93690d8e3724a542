/*
 * Packs two unrelated callbacks into one function object chosen by kind. Kind 0 draws a textured
 * background, painter layers and an optional border onto a ParamsHolder; kind 1 handles a seek on
 * a playback controller. The primary constructor is private, so instances come only from the two
 * secondary constructors, which fix kind and store their arguments in longValue and the slots
 * first to fourth. invoke casts those slots back according to kind. drawTexture, used only by kind
 * 0, borrows a paint from PaintPool and returns it afterwards.
 */
package unnamed

import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Matrix
import android.graphics.Shader
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max

class DrawLambda1 private constructor(
    val kind: Int,
    val longValue: Long,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : (Any?) -> Any? {

    /**
     * Kind 0: size goes to longValue and holds two packed floats, x in the high 32 bits and y in
     * the low 32 bits.
     */
    constructor(size: Long, rotationState: Ref.FloatRef, detectedRotation: PainterState, borderBrush: Brush?, context: Context)
    : this(0, size, rotationState, detectedRotation, borderBrush, context)

    /**
     * Kind 1: duration goes to longValue so that the position passed to invoke can be subtracted
     * from it.
     */
    constructor(controlsVisible: ValueState, videoFormat: VideoFormat?, analyticsLogger: AnalyticsLogger, controller: PlaybackController, duration: Long)
    : this(1, duration, controlsVisible, videoFormat, analyticsLogger, controller)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val rotationState = first as Ref.FloatRef
                val detectedRotation = second as PainterState
                val borderBrush = third as BrushBase?
                val context = fourth as Context
                val receiver = value as ParamsHolder
                val size = longValue

                // Flips the sign bit of both packed floats.
                val offset = size xor (Long.MIN_VALUE or 0x80000000L)
                val drawSize = receiver.size()
                val scaledSize = SizeMath.scaleSize(rotationState.element, drawSize)
                val style = detectedRotation.style
                PainterDrawing.drawBackground(
                    receiver,
                    offset,
                    scaledSize,
                    style.overlay != null,
                    IndexedThunk(detectedRotation, 14)
                )
                val currentSize = receiver.size()
                // Each positive component of size is added twice to the drawn size; negative
                // components add nothing. Example: size (5, 8) on a 100 x 50 receiver gives offset
                // (-5, -8) and contentSize 110 x 66, packed with the width in the high 32 bits.
                val extraWidth = max(Float.fromBits((size shr 32).toInt()), 0f) * 2f
                val extraHeight = max(Float.fromBits((size and 0xffffffffL).toInt()), 0f) * 2f
                val width = Float.fromBits((currentSize shr 32).toInt()) + extraWidth
                val height = Float.fromBits((currentSize and 0xffffffffL).toInt()) + extraHeight
                val contentSize = (height.toRawBits().toLong() and 0xffffffffL) or (width.toRawBits().toLong() shl 32)
                val alpha = PainterStyles.alpha(style)
                // The texture is skipped when alpha is zero, negative or NaN, but the layers and
                // border below are drawn regardless.
                if (alpha > 0f) {
                    // Translate only when both offset components are finite and the offset is not zero.
                    if (((((offset and 0x7f8000007f800000L) xor 0x7f8000007f800000L) - 0x100000001L) and (Long.MIN_VALUE or 0x80000000L)) == 0L
                        && !Offsets.isEqual(offset, 0L)
                    ) {
                        val dx = Float.fromBits((offset shr 32).toInt())
                        val dy = Float.fromBits((offset and 0xffffffffL).toInt())
                        (receiver.drawContext().transform as CanvasTransform).translate(dx, dy)
                        // The finally restores the canvas transform even if drawing throws. With
                        // offset (-5, -8), the rectangle at the translated origin starts 5 to the
                        // left of and 8 above the receiver's own origin.
                        try {
                            drawTexture(receiver, context, rotationState, contentSize, alpha)
                        } finally {
                            (receiver.drawContext().transform as CanvasTransform).translate(-dx, -dy)
                        }
                    } else {
                        drawTexture(receiver, context, rotationState, contentSize, alpha)
                    }
                }
                // Repeats the finite-and-nonzero test so the layers get the same translation even
                // when the texture step was skipped because of alpha.
                if (((((offset and 0x7f8000007f800000L) xor 0x7f8000007f800000L) - 0x100000001L) and (Long.MIN_VALUE or 0x80000000L)) == 0L
                    && !Offsets.isEqual(offset, 0L)
                ) {
                    val dx = Float.fromBits((offset shr 32).toInt())
                    val dy = Float.fromBits((offset and 0xffffffffL).toInt())
                    (receiver.drawContext().transform as CanvasTransform).translate(dx, dy)
                    try {
                        for (painter in PainterStyles.layers(style) as List<PainterLayer>) {
                            PainterDrawing.drawLayer(receiver, painter, style, size, contentSize, borderBrush)
                        }
                    } finally {
                        (receiver.drawContext().transform as CanvasTransform).translate(-dx, -dy)
                    }
                } else {
                    for (painter in PainterStyles.layers(style) as List<PainterLayer>) {
                        PainterDrawing.drawLayer(receiver, painter, style, size, contentSize, borderBrush)
                    }
                }
                // Drawn last, over the texture and layers, across the receiver's own size rather
                // than contentSize.
                if (borderBrush != null) {
                    receiver.drawRect(brush = borderBrush, size = receiver.size(), blendMode = 6)
                }
                return Unit
            }
            else -> {
                val controlsVisible = first as ValueState
                val videoFormat = second as VideoFormat?
                val logSeeks = third as AnalyticsLogger
                val player = fourth as PlaybackController
                val position = value as Long
                controlsVisible.setValue(false)
                val enabled = videoFormat != null && videoFormat.enabled
                // Example: duration 90000 and position 30500 dispatch SeekCommand(59) after
                // integer division, and a position past duration clamps to 0. Otherwise the raw
                // position goes to seekTo.
                if (PlayerChecks.isActive(logSeeks) && enabled) {
                    player.dispatch(SeekCommand(max(0, ((longValue - position) / 1000L).toInt())))
                } else {
                    player.seekTo(position)
                }
                return Unit
            }
        }
    }

    private fun drawTexture(
        receiver: ParamsHolder,
        context: Context,
        rotationState: Ref.FloatRef,
        contentSize: Long,
        alpha: Float
    ) {
        val pool = PaintPool.pool
        val paintWrapper = PaintPool.obtain(pool)
        val items = pool.items as PaintList
        val paint = paintWrapper.paint
        try {
            paint.isAntiAlias = true
            paintWrapper.setAlpha(alpha.coerceIn(0f, 1f))
            val shader: Shader = BitmapShader(
                TextureBitmaps.load(context),
                Shader.TileMode.REPEAT,
                Shader.TileMode.REPEAT
            )
            var originalRotation = rotationState.element
            // The !(x > 0) form also catches NaN, so zero, negative and NaN values all fall back
            // to 1, which then skips the matrix.
            if (!(originalRotation > 0f)) {
                originalRotation = 1f
            }
            // Example: an element of 2 scales the shader by 0.5 on both axes, while 1.0005 is
            // within 0.001 of 1 and leaves the shader unscaled.
            if (abs(originalRotation - 1f) >= 0.001f) {
                val matrix = Matrix()
                val inverse = 1f / originalRotation
                matrix.setScale(inverse, inverse)
                shader.setLocalMatrix(matrix)
            }
            paintWrapper.setShader(shader)
            paintWrapper.setBlendMode(9)
            val canvas = receiver.drawContext().canvas()
            val bounds = RectMath.fromOffsetAndSize(0L, contentSize)
            canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.bottom, paintWrapper)
        } finally {
            // Resets the underlying Paint before it can go back to the pool, also when drawing
            // threw.
            paint.reset()
            // Return the paint to the pool unless it is already full.
            if (items.count < 3) {
                items.add(paintWrapper)
            }
        }
    }
}
