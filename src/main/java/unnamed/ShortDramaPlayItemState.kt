package unnamed

/** Whether the current item plays once it is ready. */
data class ShortDramaPlayItemState(val playWhenReady: Boolean) : Prepared
