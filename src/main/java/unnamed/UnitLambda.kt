package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Always returns EmptyItems; the shared instance avoids a new object per use.
 */
class UnitLambda : Lambda<Any>, Function0<Any> {
    constructor(i: Int) : super(i)

    override operator fun invoke(): Any {
        return emptyList<Any>()
    }

    companion object {
        @JvmField
        val instance: UnitLambda

        init {
            instance = UnitLambda(0)
        }
    }
}
