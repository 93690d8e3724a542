package unnamed

/** The preloaded source was released. */
object ReleasedState : MediaPreloadStatus() {
    override fun toString() = "Released"
}
