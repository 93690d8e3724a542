package unnamed

/** The label flags that a short-drama item shows (new, vertical, UHD/HD/4K, Dolby, HEVC, HDR10, mark, SMR); absent flags are off. */
data class ContentLabel(
    val isNew: Boolean = false,
    val isVertical: Boolean = false,
    val isUhd: Boolean = false,
    val isHd: Boolean = false,
    val is4k: Boolean = false,
    val isDolby: Boolean = false,
    val isHevc: Boolean = false,
    val isHdr10: Boolean = false,
    val isMarked: Boolean = false,
    val isSmr: Boolean = false,
)
