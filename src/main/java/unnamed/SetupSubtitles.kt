package unnamed

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.ralromex.player.core.data.player.TvingExoPlayer

/** Turns the engine's text track to the default subtitle's language; with no subtitles it stays as it is. */
fun TvingExoPlayer.setupSubtitles(engine: ExoPlayer, subtitles: List<MediaItem.SubtitleConfiguration>?) {
    val default = subtitles?.firstOrNull { it.selectionFlags and C.SELECTION_FLAG_DEFAULT != 0 } ?: return
    engine.trackSelectionParameters = engine.trackSelectionParameters.buildUpon()
        .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
        .setPreferredTextLanguage(default.language)
        .build()
}
