/*
 * Analytics action carrying push info. Equality, hash and text form all follow the push value
 * alone.
 */
package unnamed

import com.ralromex.core.domain.push.model.PushInfoVo

class SetServiceNotificationAction(val push: PushInfoVo) : AnalyticsAction {
    override fun equals(other: Any?): Boolean = this === other || (other is SetServiceNotificationAction && push == other.push)
    override fun hashCode(): Int = push.hashCode()
    override fun toString(): String = "SetServiceNotification(push=$push)"
}
