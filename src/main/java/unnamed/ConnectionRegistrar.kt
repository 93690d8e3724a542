/*
 * Registers one member in a GroupChannel when invoked. A JOINED state already held for this member
 * is carried onto the entry, and the entry replaces any state stored under its user id, so
 * re-adding a user leaves memberCount unchanged. Read and delivery receipts are then updated at
 * timestamp.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class ConnectionRegistrar(
    private val manager: GroupChannel,
    private val entry: BotUser,
    private val timestamp: Long,
) : Lambda<Any?>(1),
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        p1 as Map<String?, BotUser?>
        val existing = manager.getMemberStateFor(entry)
        if (existing?.membershipState == MembershipState2.JOINED) {
            entry.membershipState = MembershipState2.JOINED
        }
        val states = manager.memberStates
        states[entry.user.id] = entry
        manager.memberCount = states.size
        val userId = entry.user.id
        val time = timestamp
        manager.updateReadReceipt(time, false, userId)
        manager.updateDeliveryReceipt(time, entry.user.id)
        return Unit
    }
}
