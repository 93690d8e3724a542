package unnamed

/** Time checks of downloaded contents. */
object DateTimeUtil {
    /** A download can be played once it has finished. */
    @JvmStatic
    fun isPlayableToUi(state: DownloadState): Boolean = state is CompletedState

    /** True once [expiresOn] (epoch ms; 0 for none) has passed. */
    @JvmStatic
    fun isExpired(expiresOn: Long): Boolean = expiresOn.isExpired()
}
