package unnamed

/** How the player gets a licence for a stream: from a Widevine server, or not at all. */
sealed interface DrmConfig

/** The stream is not DRM-protected. */
data object NoWidevineConfig : DrmConfig

/** The stream is DRM-protected, but no licence server was given. */
data object NoLicenseConfig : DrmConfig
