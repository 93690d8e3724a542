package unnamed

/** The video height a download of this quality asks for: the standard quality ("stream40") 720, the high one ("stream50") 1080. */
val DownloadQuality.videoResolution: Int
    get() = when (this) {
        DefaultDownloadQuality -> 720
        AlternateDownloadQuality -> 1080
    }
