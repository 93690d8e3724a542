package unnamed

/** What a cast session plays instead of the media's own stream and watermark. */
data class CastOverrides(val url: String? = null, val watermarkOptions: WatermarkOptions? = null)
