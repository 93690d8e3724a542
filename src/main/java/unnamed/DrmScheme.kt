package unnamed

/** The DRM a player request asks for (its dev.drm parameter): Widevine ("wv"). */
enum class DrmScheme {
    WIDEVINE;

    companion object {
        @JvmField
        val DEFAULT = WIDEVINE
    }
}
