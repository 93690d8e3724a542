/*
 * A zero-argument function that returns an empty list, with one shared instance created in the
 * companion.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class EmptyListLambda : Lambda<Any>, Function0<Any> {
    constructor(i: Int) : super(i)

    override operator fun invoke(): Any {
        return emptyList<Any>()
    }

    companion object {
        @JvmField
        val instance: EmptyListLambda

        init {
            instance = EmptyListLambda(0)
        }
    }
}
