// Stand-in for Sendbird Chat's BaseMessageCreateParams (SDK not served): the base of a message's send parameters.
package com.sendbird.android.params

import unnamed.CriticalAlertOptions
import unnamed.MessageMetaArray
import unnamed.ResourceType

abstract class BaseMessageCreateParams {
    var data: String? = null
    var customType: String? = null
    var parentMessageId: Long = 0L
    var mentionType: ResourceType = ResourceType.USERS
    var mentionedUserIds: List<String>? = null
    var pushNotificationDeliveryOption: Any? = null
    var metaArrays: List<MessageMetaArray>? = null
    var appleCriticalAlertOptions: CriticalAlertOptions? = null
    var replyToChannel: Boolean = false
    var isPinnedMessage: Boolean = false
}
