package unnamed

/** Receives scroll-limit and scroll-progress feedback of a scrolling view (androidx ScrollFeedbackProviderCompat's impl). */
interface ScrollFeedbackListener {
    fun onScrollLimit(inputDeviceId: Int, source: Int, axis: Int, isStart: Boolean)
    fun onScrollProgress(inputDeviceId: Int, source: Int, axis: Int, deltaInPixels: Int)
}
