/*
 * Function object casting its one argument to RouteRequest and returning that request's key.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class FieldSelector(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    companion object {
        @JvmField
        val INSTANCE = FieldSelector(1)
    }

    override fun invoke(p1: Any?): Any? {
        return (p1 as RouteRequest).key;
    }
}
