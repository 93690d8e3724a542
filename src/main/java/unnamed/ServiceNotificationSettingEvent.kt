/*
 * A WebJsEvent carrying push info for the service notification settings.
 */
package unnamed

import com.ralromex.core.domain.push.model.PushInfoVo

data class ServiceNotificationSettingEvent(val pushInfo: PushInfoVo) : WebJsEvent
