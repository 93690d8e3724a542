/*
 * Pairs a key string with a visibility flag as Pair(key, isVisible) and ignores the CallFrame
 * argument; one shared object serves every call.
 */
package unnamed

import kotlin.Pair
import kotlin.jvm.internal.AdaptedFunctionReference

object PairConstructorReference : AdaptedFunctionReference(
    3, Pair::class.java, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4
), ActionContent<String, Boolean, CallFrame, Pair<String, Boolean>> {
    override fun invoke(
        key: String,
        isVisible: Boolean,
        frame: CallFrame,
    ): Pair<String, Boolean> {
        return Pair(key, isVisible)
    }
}
