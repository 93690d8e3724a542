/*
 * Two-argument predicate on Labeled pairs that always returns false; NEVER holds a ready instance
 * with arity 2.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class NeverEqualPredicate(arity: Int) : Lambda<Boolean>(arity), (Labeled, Labeled) -> Boolean {
    override fun invoke(a: Labeled, b: Labeled): Boolean {
        return false
    }

    companion object {
        @JvmField
        val NEVER: NeverEqualPredicate = NeverEqualPredicate(2)
    }
}
