package unnamed

/** A media plays without DRM when it has no Widevine licence URL. */
fun SharedHelpers.Companion.isDrmFree(media: MediaInfo): Boolean = media.drmOptions?.licenseUrl.isNullOrBlank()
