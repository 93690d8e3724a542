package unnamed

/** The detail screens' event sender, with its settings (the movie screen's is the app's auth state manager, SignInStateRefresher) and the app's analytics collector. */
open class EventSenderImpl(val settings: ReactionEventSettings, private val collector: javax.inject.Provider<AnalyticsEventCollector>) : EventSender {
    /** Sends [event] to the app's analytics when the event features are on; otherwise it is dropped. */
    override fun send(event: EventBase) {
        if (settings.isEnabled.value) collector.get().track(event)
    }

    /** As an [EventSender]: sends [value] (an [EventBase]) and answers Unit. */
    override fun apply(continuation: kotlin.coroutines.Continuation<*>?, value: Any?): Any? {
        send(value as EventBase)
        return Unit
    }

    /** As an [EventSender]: the event that [value] is, unchanged. */
    override fun map(value: Any?): Any? = value as EventBase
}
