package unnamed

/** A live TV channel; it keeps a timeshift window. */
data object ChannelMediaType : MediaType() {
    override val isTimeshiftContent: Boolean get() = true
}
