package unnamed

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.LoadControl

/**
 * The app's ExoPlayer factory (log tag "ExoPlayerFactory"): the context and configurations that
 * the players and the preload manager are built from, and their data sources.
 */
class Dispatcher2(
    val context: Context,
    val mediaConfig: MediaConfig,
    val decoderConfig: DecoderConfig,
    val rendererConfig: RendererConfig,
) {
    /** The data source of one use (playback or preloading): HTTP with the media config's user agent. */
    fun createDataSourceFactory(kind: DataSourceKind): DataSource.Factory =
        DefaultDataSource.Factory(context, DefaultHttpDataSource.Factory().setUserAgent(mediaConfig.userAgent))

    companion object {
        fun createLoadControl(parameters: BufferDurationParameters): LoadControl =
            DefaultLoadControl.Builder().setBufferDurationsMs(
                parameters.minBufferMs,
                parameters.maxBufferMs,
                parameters.bufferForPlaybackMs,
                parameters.bufferForPlaybackAfterRebufferMs,
            ).build()
    }
}
