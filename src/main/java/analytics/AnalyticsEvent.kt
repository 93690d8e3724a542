package analytics

import unnamed.EventBase

/** The older member screens' analytics events. */
sealed class AnalyticsEvent : EventBase() {
    sealed class JoinComplete : AnalyticsEvent() {
        /** The screen shown to the newly joined user, with the time it was shown. */
        data class PageView(val realName: String, val dateTime: String) : JoinComplete()
        object SubscribeClick : JoinComplete()
        object ExitClick : JoinComplete()
    }
}
