/*
 * Ignores both arguments and returns Unit, for callers that need a two-argument function that does
 * nothing.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class NoOpFunction(arity: Int) : Lambda<Unit>(arity), Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        return Unit
    }

    companion object {
        const val ZERO = 0
    }
}
