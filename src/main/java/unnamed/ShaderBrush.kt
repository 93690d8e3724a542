/*
 * Paint brush that builds a shader for a given size and caches it with that size, rebuilding only
 * when the size changes; an empty size drops the cache so no shader is set on the paint.
 */
package unnamed

import android.graphics.Shader

abstract class ShaderFillBrush : BrushBase() {
    private var shaderHolder: ResourceHolder2? = null

    // width and height packed as two NaN floats
    private var cachedSize: Long = 9205357640488583168L

    abstract fun createShader(size: Long): Shader
    override fun applyTo(alpha: Float, size: Long, paint: PaintWrapper) {
        val currentHolder = shaderHolder
        val holder: ResourceHolder2? = if (currentHolder == null || !PackedSize.areEqual(cachedSize, size)) {
            if (PackedSize.isEmpty(size)) {
                shaderHolder = null
                cachedSize = 9205357640488583168L
                null
            } else {
                (shaderHolder ?: ResourceHolder2(0).also { shaderHolder = it }).also {
                    it.setTarget(createShader(size))
                    shaderHolder = it
                    cachedSize = size
                }
            }
        } else {
            currentHolder
        }
        val shader = holder?.getTarget() as Shader?

        if (!Color2.areEqual(paint.getColor(), Color2.base)) {
            paint.setColor(Color2.base)
        }
        if (paint.getShader() != shader) {
            paint.setShader(shader)
        }

        // Paint alpha is an integer from 0 to 255, scaled to match the 0..1 argument: 128 gives
        // about 0.502.
        val paintAlpha = paint.getPaint().getAlpha() / 255f
        if (paintAlpha != alpha) {
            paint.setAlpha(alpha)
        }
    }
}
