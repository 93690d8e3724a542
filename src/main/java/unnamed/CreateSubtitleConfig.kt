package unnamed

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import com.ralromex.player.core.data.player.TvingExoPlayer

/** The media's subtitle tracks as side-loaded WebVTT subtitles; the one at [selectedIndex] is the default. */
fun TvingExoPlayer.createSubtitleConfig(selectedIndex: Int, subtitles: List<Any>): List<MediaItem.SubtitleConfiguration> =
    subtitles.filterIsInstance<ShortDramaSubtitleTrack>().filter { it.url.isNotEmpty() }.map { track ->
        MediaItem.SubtitleConfiguration.Builder(Uri.parse(track.url))
            .setMimeType(MimeTypes.TEXT_VTT)
            .setLanguage(track.lang.ifEmpty { track.code })
            .setLabel(track.name)
            .setId(track.code)
            .setSelectionFlags(if (track.index == selectedIndex) C.SELECTION_FLAG_DEFAULT else 0)
            .build()
    }
