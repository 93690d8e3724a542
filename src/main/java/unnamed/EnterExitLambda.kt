/*
 * Maps a SourceKind to a value derived from the owner's enter and exit data, with kind picking one
 * of three calculations: a size (kind 0), a slide offset (kind 1) or an alignment correction (any
 * other kind). value is the input given to the scale and slide functions. When a function is
 * missing, the size falls back to value and the offsets fall back to 0.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class EnterExitLambda(
    val owner: TransitionSizeNode,
    val value: Long,
    val kind: Int
) : Lambda(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val provided = owner
        return when (kind) {
            0 -> {
                val free = value
                // Measured returns value unchanged, while PostEnter and PostExit apply the size
                // function of the matching scale.
                when (p1 as SourceKind) {
                    SourceKind.PostEnter -> {
                        provided.enterData.data.scale?.size?.invoke(LongValue(free))?.value
                            ?: free
                    }

                    SourceKind.Measured -> free

                    SourceKind.PostExit -> {
                        provided.exitData.data.scale?.size?.invoke(LongValue(free))?.value
                            ?: free
                    }
                }.let { LongValue(it) }
            }

            1 -> {
                val state = p1 as SourceKind
                // An exit with no slide keeps the graphics layer's current targetOffset instead of
                // dropping to 0.
                val offset = if (state == SourceKind.PostExit && provided.exitData.data.slide == null) {
                    provided.graphicsLayerState.targetOffset
                } else 0L.let { z: Long ->
                    val enterOffset = provided.enterData.data.slide?.slideOffset?.invoke(LongValue(value))?.value
                        ?: z
                    val exitOffset = provided.exitData.data.slide?.slideOffset?.invoke(LongValue(value))?.value
                        ?: z
                    when (state) {
                        SourceKind.PostEnter -> enterOffset
                        SourceKind.Measured -> z
                        SourceKind.PostExit -> exitOffset
                    }
                }
                PackedIntPair2(offset)
            }

            else -> {
                val state = p1 as SourceKind
                // A correction is computed only when both specs exist and differ; otherwise the
                // offset is 0.
                val offset = if (provided.cachedSpec != null && provided.resolveSpec() != null &&
                    provided.cachedSpec != provided.resolveSpec()
                ) {
                    when (state) {
                        SourceKind.PostEnter -> 0L
                        SourceKind.Measured -> 0L
                        SourceKind.PostExit -> {
                            provided.exitData.data.scale?.let { w: Scale ->
                                val free = value
                                val precomputed = w.size(LongValue(free)).value
                                val rowValue = provided.resolveSpec()!!.align(free, precomputed, LayoutDirection.Ltr)
                                val buttonValue = provided.cachedSpec!!.align(free, precomputed, LayoutDirection.Ltr)
                                // The result is the position under the resolved spec minus the
                                // position under the cached spec, for the exit-scaled size and
                                // both in Ltr.
                                PackedIntPair2.minus(rowValue, buttonValue)
                            } ?: 0L
                        }
                    }
                } else 0L
                PackedIntPair2(offset)
            }
        }
    }
}
