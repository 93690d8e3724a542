/*
 * Looks up key in the owner's memberStates and ignores the snapshot passed in.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class MapLookupLambda(
    val key: String?,
    val owner: GroupChannel,
    val kind: Int
) : Lambda<Any?>(1), Function1<Map<*, *>, Any?> {

    override fun invoke(snapshot: Map<*, *>): Any? {
        return when (kind) {
            // Kind 0 gives the state or null, and other kinds give presence, with false for a null
            // key.
            0 -> key?.let { owner.memberStates[it] as MemberState? }
            else -> key?.let { owner.memberStates.containsKey(it) } ?: false
        }
    }
}
