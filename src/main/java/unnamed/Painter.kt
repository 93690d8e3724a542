/*
 * Base class for drawable content whose draw applies alpha, color filter and layout direction,
 * then calls onDraw inside adjusted canvas bounds. Sizes are Longs that pack two floats: the high
 * 32 bits hold the width's bits and the low 32 bits the height's.
 */
package unnamed

internal abstract class Painter {
    internal var colorFilter:
        ColorFilterHolder? = null
        set(value) {
            // The hook runs before the field updates, so a subclass that reads colorFilter during
            // it still sees the old value; an equal value skips the hook.
            if (field != value) {
                setColorFilter(value)
                field = value
            }
        }

    internal var alpha: Float = 1.0f
        set(value) {
            if (field != value) {
                setAlpha(value)
                field = value
            }
        }

    var layoutDirection =
        ContentDirection.Ltr

    var paintCache: PaintWrapper? = null

    init {
        // Constructed for its side effects only; the instance is not kept.
        DrawBlock(this, 11)
    }

    abstract fun getIntrinsicSize(): Long
    abstract fun setAlpha(alpha: Float)
    abstract fun setColorFilter(colorFilter: ColorFilterHolder?)
    abstract fun onDraw(sharedPainter: ParamsHolder)

    open fun onLayoutDirectionChanged(layoutDirection: ContentDirection) {}

    internal fun draw(
        sharedPainter: ParamsHolder,
        parentSize: Long,
        alpha: Float,
        colorFilter: ColorFilterHolder?
    ) {
        this.alpha = alpha
        this.colorFilter = colorFilter
        val layoutDirection = sharedPainter.getLayoutDirection()
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection)
            this.layoutDirection = layoutDirection
        }

        // Bounds are the painter's size minus parentSize on each axis: a 100×80 size with a 20×10
        // parentSize gives 80×70.
        val amMaxLengthWidth = Float.fromBits((sharedPainter.getSize() shr 32).toInt()) - Float.fromBits((parentSize shr 32).toInt())
        val parentCanvasSize = Float.fromBits(sharedPainter.getSize().toInt()) - Float.fromBits(parentSize.toInt())

        (sharedPainter.getCanvasHolder().canvas as DelegatingHandler).setSizeBounds(
            0.0f, 0.0f, amMaxLengthWidth, parentCanvasSize
        )
        // The finally block applies the negated bounds even if onDraw throws.
        try {
            if (alpha > 0.0f) {
                // Zero alpha, or a zero or negative parentSize dimension, skips onDraw, yet the
                // bounds are still set and then negated.
                if (0.0f < Float.fromBits((parentSize shr 32).toInt()) && 0.0f < Float.fromBits(parentSize.toInt())) {

                    onDraw(sharedPainter)
                }
            }
        } finally {
            (sharedPainter.getCanvasHolder().canvas as DelegatingHandler).setSizeBounds(
                -0.0f, -0.0f, -amMaxLengthWidth, -parentCanvasSize
            )
        }
    }
}
