package unnamed

/** An image a web page hands over for sharing: base64 data or a remote url. */
sealed interface ShareImage

data class EncodedShareImage(val data: String) : ShareImage

data class RemoteShareImage(val url: String) : ShareImage
