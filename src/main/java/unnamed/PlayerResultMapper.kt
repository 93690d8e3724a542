package unnamed

/** The player screen's result mapper over the app's URL source ([CheckWhiteListUseCase]). */
class PlayerResultMapper(@JvmField val urlSource: CheckWhiteListUseCase) {
    /** The request's URL as a Uri; a missing URL fails. */
    fun resolve(request: UrlRequest): Result<android.net.Uri> = runCatching { android.net.Uri.parse(requireNotNull(request.url)) }

    companion object
}
