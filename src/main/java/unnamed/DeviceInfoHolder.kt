package unnamed

/** What the media info requests add about the device and the service: ad id, OS name, image host, fast channels. */
interface DeviceInfoHolder {
    /** The advertising id sent with stream requests for ad targeting. */
    val adId: String

    /** The OS name sent as the stream URL's "sgn.osn". */
    val osName: String

    /** The host that relative image paths of a media info answer are resolved against. */
    fun imageBaseUrl(): String

    /** Whether a channel code is a fast (free, ad-supported) channel, whose stream info comes from the live endpoint. */
    fun isFastChannel(mediaCode: String): Boolean
}
