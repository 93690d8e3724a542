package unnamed

import kotlin.jvm.internal.Lambda

// Function1 that forwards its argument to the start or end mapping of [Mapper2], chosen by mode.
class MapperLambda(
    private val owner: Mapper2,
    private val mode: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Mode 0 maps start, any other mode maps end; the argument must be a Handler2.
     */
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> owner.mapStart(p1 as Handler2)
        else -> owner.mapEnd(p1 as Handler2)
    }
}
