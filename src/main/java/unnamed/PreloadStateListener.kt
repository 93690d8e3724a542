package unnamed

/** Told of each preload entry's new state. */
fun interface PreloadStateListener {
    fun onStateChanged(id: String, state: MediaPreloadState)
}
