package unnamed

/** Not preloading. */
object IdleState : MediaPreloadStatus() {
    override fun toString() = "Idle"
}
