// Stand-in for Sendbird Chat's UserMessageCreateParams (SDK not served): a text message's send parameters.
package com.sendbird.android.params

class UserMessageCreateParams(var message: String = "") : BaseMessageCreateParams() {
    var mentionedMessageTemplate: String? = null
    var translationTargetLanguages: List<String> = emptyList()
    var pollId: Long? = null
    var useFallbackApi: Boolean = false
}
