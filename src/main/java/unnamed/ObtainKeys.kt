package unnamed

/** The download holds offline DRM keys that its removal must release. */
val DownloadMedia.obtainKeys: Boolean get() = drmType.isNotEmpty()
