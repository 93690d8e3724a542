package unnamed

/** The download button's look: the ring's alpha, whether the progress ring shows, and the icon. */
data class DownloadVisual(val alpha: Float, val showProgress: Boolean, val iconRes: Int)
