package unnamed

import androidx.compose.runtime.getValue
import com.ralromex.player_ui.dialog.language.item.AudioLanguageItem

/** The player's callbacks that the short-drama pager takes: caption size, audio, player events, state and seeking. */
interface ShortDramaOverlayListener {
    fun onCaptionSelected(subtitleSize: SubtitleSize)
    fun onAudioLanguageSelected(audioLanguageItem: AudioLanguageItem)
    fun onPlayerEvent(screenType: String)
    fun onPlayerStateChanged(state: PlayerState)
    fun onSeekProgress(pos: Float)
}
