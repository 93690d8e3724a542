package unnamed

import android.net.Uri

/**
 * One stream as the cast player takes it (FlowLifecycleUtils.toMediaEntry makes its media item):
 * where it plays, its title and artwork, whether it is live, and its licence.
 */
data class StreamSource(
    val url: String,
    val mimeType: String?,
    val mediaId: String?,
    val title: String?,
    val isLive: Boolean,
    val artwork: Artwork?,
    val drm: DrmConfig?,
) {
    data class Artwork(val uri: Uri?)
}
