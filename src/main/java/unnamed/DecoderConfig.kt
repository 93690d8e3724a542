package unnamed

/** Whether a failing decoder falls back to the next one. */
data class DecoderConfig(val enableDecoderFallback: Boolean)
