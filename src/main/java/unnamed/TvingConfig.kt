package unnamed

/**
 * The client settings that the DI hands to the ad player ([PlayerConfig2]) and the request
 * builders ([RequestParams], [RequestPair]). The playback log ([PlaybackLogBuilder]) reads the
 * app name [prefix], which it joins with the app version into PMDA, and [Options.secure]: when it
 * is on, the log reports device code CSSD0300 instead of CSSD0200.
 */
class TvingConfig(
    @JvmField val prefix: String,
    @JvmField val options: Options,
) {
    /** The client's switches. */
    class Options(@JvmField val secure: Checkable2)
}
