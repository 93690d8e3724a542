/*
 * Pairs a scheduled message id, its time and its parameters with a mutable status.
 */
package unnamed

import com.sendbird.android.params.ScheduledBaseMessageCreateParams

data class ScheduledInfo(
    val scheduledMessageId: Long,
    val scheduledAt: Long,
    val scheduledMessageParams: ScheduledBaseMessageCreateParams?
) {
    /**
     * Because status is declared in the body, equals, hashCode, copy and toString ignore it.
     */
    var status: ScheduledStatus = ScheduledStatus.PENDING
}
