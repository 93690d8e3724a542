package unnamed

// The load events that ConvivaAnalyticsListener reports to the Conviva session (ConvivaCollectorImpl.reportEvent
// sends each one by its name, the same name that keys its attribute).

object AudioTrackLoadErrorEvent {
    override fun toString(): String = "audioTrackLoadError"
}
