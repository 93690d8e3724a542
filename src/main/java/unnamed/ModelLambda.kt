/*
 * Supplies a value for a SocketCommandDispatcher: selector 0 builds a new AckDispatcher over
 * owner.source, and any other selector returns the entry's value as Long, or null when there is no
 * entry.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ModelLambda(
    @JvmField val owner: SocketCommandDispatcher,
    @JvmField val selector: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when(selector){
            0 -> AckDispatcher(owner.source)
            else -> {
                val entry = owner.source.entry
                if (entry != null) entry.value as Long? else null
            }
        }
    }
}
