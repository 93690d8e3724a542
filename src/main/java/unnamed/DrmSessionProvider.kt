package unnamed

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider

/** The DRM session managers of the media sources; licence requests go through the factory's data sources. */
class DrmSessionProvider(
    val networkClientHolder: NetworkClientHolder,
    val loggingEnabled: Boolean,
    val keyRequestProperties: Map<String, String>?,
    val dispatcher: Dispatcher2,
    val multiSession: Boolean,
) : DrmSessionManagerProvider {
    private val delegate = DefaultDrmSessionManagerProvider().apply {
        setDrmHttpDataSourceFactory(dispatcher.createDataSourceFactory(DataSourceKind.PLAYBACK))
    }

    override fun get(mediaItem: MediaItem): DrmSessionManager = delegate.get(mediaItem)
}
