package unnamed

/**
 * The filler video that the ad proxy plays in a live channel's ad time when no ad fills it: the
 * channel's filler length in seconds and the mp4 file picked for the current quality.
 */
class FillerAd {
    @JvmField var duration: Int = 0
    @JvmField var url: String? = null
}
