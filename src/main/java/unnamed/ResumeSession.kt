package unnamed

/**
 * The movie on the movie detail screen, as its event logs report it (ActionThunk kind 19,
 * MovieDetails.movie, ContentEventHandler).
 */
data class ResumeSession(
    @JvmField val mediaCode: String,
    @JvmField val programName: String?,
    @JvmField val categoryCode: String?,
    @JvmField val categoryName: String?,
    @JvmField val billingPackageTag: String?,
    @JvmField val contentType: String? = null,
) {
    val contentCode: String get() = mediaCode
    val contentName: String? get() = programName
}
