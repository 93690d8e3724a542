package unnamed

/** The watermark drawn over the video: its key and the watermark text. */
data class WatermarkInfo(val key: String, val watermark: String)
