// Stand-in for Sendbird Chat's UserMessageCreateParams (SDK not served): a text message's send parameters.
package com.sendbird.android.params

import unnamed.CriticalAlertOptions
import unnamed.MessageMetaArray
import unnamed.ResourceType

class UserMessageCreateParams(var message: String = "") : BaseMessageCreateParams() {
    var data: String? = null
    var customType: String? = null
    var parentMessageId: Long = 0L
    var mentionType: ResourceType = ResourceType.USERS
    var mentionedMessageTemplate: String? = null
    var mentionedUserIds: List<String>? = null
    var pushNotificationDeliveryOption: Any? = null
    var metaArrays: List<MessageMetaArray>? = null
    var translationTargetLanguages: List<String> = emptyList()
    var appleCriticalAlertOptions: CriticalAlertOptions? = null
    var pollId: Long? = null
    var replyToChannel: Boolean = false
    var isPinnedMessage: Boolean = false
    var useFallbackApi: Boolean = false
}
