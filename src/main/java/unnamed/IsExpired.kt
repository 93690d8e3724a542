package unnamed

/** The licence period has passed (0 means no expiry). */
val DownloadMedia.isExpired: Boolean get() = expiresOn in 1 until System.currentTimeMillis()
