package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Returns its argument unchanged; the arity is set by the caller.
 */
class IdentityLambda(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = p1

    companion object {
        @JvmField
        val RESERVED: Int = 0

        /**
         * The instance is discarded, so it serves only to run construction when the class is
         * loaded.
         */
        init {
            // An instance is built during class initialization and not kept.
            IdentityLambda(1)
        }
    }
}
