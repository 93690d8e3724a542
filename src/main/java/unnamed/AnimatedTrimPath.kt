/*
 * Draws one vector path, filled and then stroked, cut down to the fraction between trimPathStart
 * and trimPathEnd shifted by trimPathOffset. update turns pathData into sourcePath when pathDirty
 * is set, or only re-cuts the existing path when pendingUpdate is set, then draws targetPath with
 * each brush that is present. updatePath measures the length of sourcePath and copies the chosen
 * distance range into targetPath.
 */
package unnamed

import android.graphics.Path

/**
 * Trim Path를 적용해 경로를 그리는 노드
 */
class AnimatedTrimPath : ListenableNode() {
    var strokeBrush: AnimationFrame? = null
    var strokeAlpha: Float = 1.0f

    var fillBrush: AnimationFrame? = null
    var fillAlpha: Float = 1.0f
    var strokeWidth: Float = 0f
    var strokeCap: Int = 0
    var strokeJoin: Int = 0
    var strokeMiterLimit: Float = 4f

    var pathData: List<Any?> = emptyList()

    var trimPathStart: Float = 0.0f
    var trimPathEnd: Float = 1f
    var trimPathOffset: Float = 0.0f


    var pendingUpdate = false
    var pathDirty = true
    var strokeStyleDirty = true
    val sourcePath = PathUtils.createPath()
    /**
     * Refers to sourcePath itself until a trim other than 0 to 1 is set; updatePath then gives it
     * a separate path and reuses that path afterwards.
     */
    var targetPath = sourcePath
    val pathMeasure = LazyFactory.create(InitMode.NONE, DefaultConfigFactory(12))
    var trimmedPath: AndroidPath? = null
    var cachedStrokeStyle: StrokeStyle? = null

    override fun update(scope: ParamsHolder) {
        if (pathDirty) {
            PathDataConverter.toPath(this.pathData, sourcePath)
            updatePath()
        } else if (pendingUpdate) {
            updatePath()
        }
        // Both flags are cleared here, so a later change must set one of them again for the next
        // update to rebuild the path.
        pathDirty = false
        pendingUpdate = false
        fillBrush?.let {
            ParamsHolder.drawPath(scope, targetPath, it, fillAlpha, null, 56)
        }
        strokeBrush?.let { strokeBrush ->
            val cachedStrokeStyle = cachedStrokeStyle
            // The StrokeStyle is rebuilt only when strokeStyleDirty is set or nothing is cached
            // yet; otherwise the cached one is drawn again.
            val strokeStyle =
                if (strokeStyleDirty || cachedStrokeStyle == null) {
                    StrokeStyle(
                        width = strokeWidth,
                        miter = strokeMiterLimit,
                        cap = strokeCap,
                        join = strokeJoin,
                    ).also {
                        this.cachedStrokeStyle = it
                        strokeStyleDirty = false
                    }
                } else {
                    cachedStrokeStyle
                }
            ParamsHolder.drawPath(scope, targetPath, strokeBrush, strokeAlpha, strokeStyle, 48)
        }
    }

    fun updatePath() {
        val start = trimPathStart
        val path = sourcePath
        if (start != 0f || trimPathEnd != 1f) {
            if (targetPath == path) {
                targetPath = PathUtils.createPath()
            } else {
                // The fill type is read before rewind and set again after it, so even-odd filling
                // carries over to the reused path.
                val isEvenOdd = targetPath.path.fillType == Path.FillType.EVEN_ODD
                targetPath.path.rewind()
                targetPath.setFillType(if (isEvenOdd) 1 else 0)
            }

            val pathMeasure = pathMeasure.value
            pathMeasure.androidMeasure.setPath(path.path, false)
            val length = pathMeasure.androidMeasure.length

            // Example: start 0.5, end 1 and offset 0.25 on a path of length 200 give start 0.75
            // and end 0.25, so distances 150 and 50 take the wrapping branch below.
            val start = (trimPathStart + trimPathOffset) % 1.0F
            val end = (trimPathEnd + trimPathOffset) % 1.0F
            val startDistance = start * length
            val endDistance = end * length
            // A trimmed range that wraps past the end is drawn as two segments
            if (startDistance > endDistance) {
                val trimmedPath = trimmedPath ?: PathUtils.createPath().also { trimmedPath = it }
                trimmedPath.reset()
                pathMeasure.getSegment(startDistance, length, trimmedPath)
                targetPath.addPath(trimmedPath)
                trimmedPath.reset()
                pathMeasure.getSegment(0f, endDistance, trimmedPath)
                targetPath.addPath(trimmedPath)
            } else {
                pathMeasure.getSegment(startDistance, endDistance, targetPath)
            }
        } else {
            targetPath = path
        }
    }

    override fun toString() = sourcePath.toString()
}
