/*
 * Singleton function that casts its argument to TypedElement and returns its
 * ofType(ValueType.BOOLEAN) result.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

public object BooleanTypeCheck: Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = (p1 as TypedElement).ofType(ValueType.BOOLEAN)
}
