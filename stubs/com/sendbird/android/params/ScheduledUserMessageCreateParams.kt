// Stand-in for Sendbird Chat's ScheduledUserMessageCreateParams (SDK not served): a scheduled text message's parameters.
package com.sendbird.android.params

class ScheduledUserMessageCreateParams : ScheduledBaseMessageCreateParams() {
    var message: String = ""
    var translationTargetLanguages: List<String> = emptyList()
}
