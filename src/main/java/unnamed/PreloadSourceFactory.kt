/*
 * Builds a media source for each item by setting up a shared DefaultMediaSourceFactory with a new
 * HTTP stack before each creation. All other Factory calls go straight to that delegate.
 */
package unnamed

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

/**
 * The preload manager's media sources: each media item gets its own HTTP data source, handed to
 * [onHttpDataSourceFactoryCreated] first (which sets the item's request headers).
 */
class PreloadSourceFactory(
    val context: Context,
    val mediaSourceFactory: DefaultMediaSourceFactory,
    val mediaConfig: MediaConfig,
    val networkClientHolder: NetworkClientHolder,
    val loadErrorPolicy: LoadErrorHandlingPolicy,
    val onHttpDataSourceFactoryCreated: (HttpDataSource.Factory, MediaItem) -> Any?,
) : MediaSource.Factory by mediaSourceFactory {
    override fun createMediaSource(mediaItem: MediaItem): MediaSource {
        // A new HTTP factory for each item, so headers set for one item stay on that item's
        // factory.
        val httpFactory = DefaultHttpDataSource.Factory().setUserAgent(mediaConfig.userAgent)
        // Runs before createMediaSource, so the item's request settings are already on the factory
        // when its source is built.
        onHttpDataSourceFactoryCreated(httpFactory, mediaItem)
        // Changes the shared delegate; both setters must come before createMediaSource, which uses
        // them for this item.
        mediaSourceFactory.setDataSourceFactory(DefaultDataSource.Factory(context, httpFactory))
        mediaSourceFactory.setLoadErrorHandlingPolicy(loadErrorPolicy)
        return mediaSourceFactory.createMediaSource(mediaItem)
    }
}
