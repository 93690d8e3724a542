package unnamed

// The load events that ConvivaAnalyticsListener reports to the Conviva session (ConvivaCollectorImpl.reportEvent
// sends each one by its name, the same name that keys its attribute).

object AudioTrackLoadErrorEvent {
    override fun toString(): String = "audioTrackLoadError"
}

object BandwidthEvent {
    override fun toString(): String = "bandwidth"
}

object BufferHealthyEvent {
    override fun toString(): String = "bufferHealthy"
}

object FragLoadCanceledEvent {
    override fun toString(): String = "fragLoadCanceled"
}

object FragLoadErrorEvent {
    override fun toString(): String = "fragLoadError"
}

object FragLoadedEvent {
    override fun toString(): String = "fragLoaded"
}

object FragLoadingEvent {
    override fun toString(): String = "fragLoading"
}

object FragNetworkLowEvent {
    override fun toString(): String = "fragNetworkLow"
}

object InitializationLoadCanceledEvent {
    override fun toString(): String = "initializationLoadCanceled"
}

object InitializationLoadErrorEvent {
    override fun toString(): String = "initializationLoadError"
}

object InitializationLoadedEvent {
    override fun toString(): String = "initializationLoaded"
}

object InitializationLoadingEvent {
    override fun toString(): String = "initializationLoading"
}

object InitializationNetworkLowEvent {
    override fun toString(): String = "initializationNetworkLow"
}

object ManifestLoadCanceledEvent {
    override fun toString(): String = "manifestLoadCanceled"
}

object ManifestLoadErrorEvent {
    override fun toString(): String = "manifestLoadError"
}

object ManifestLoadedEvent {
    override fun toString(): String = "manifestLoaded"
}

object ManifestLoadingEvent {
    override fun toString(): String = "manifestLoading"
}

object ManifestNetworkLowEvent {
    override fun toString(): String = "manifestNetworkLOW"
}
