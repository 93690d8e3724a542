/*
 * A one-argument callback on a b7 owner, chosen by type. Type 0 hands an nv6 item to owner.m, and
 * any other type replaces an x6 update's b with owner.l of its content.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class CollectionUpdateLambda(val owner: b7, val type: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val item = p1 as nv6
                owner.m(item)
            }
            else -> {
                val update = p1 as x6
                owner.i()
                var content: Collection<*> = update.a
                lcc(owner, 23)
                CollectionUpdateLambda(owner, 0)
                // Empty content falls back to m12.c of the owner's g(), or to i54.a when g() is
                // null.
                if (content.isEmpty()) {
                    val current = owner.g()
                    val collection = if (current != null) m12.c(current) else null
                    content = collection ?: i54.a
                }
                val list = content as? List<*>
                update.b = owner.l(list ?: v12.r0(content))
            }
        }
    }
}
