package unnamed

import androidx.compose.runtime.getValue
import com.ralromex.player_ui.dialog.language.item.AudioLanguageItem

fun BasePlayerController.onAudioLanguageSelected(item: AudioLanguageItem) =
    (this as TvingExoPlayer).selectAudioLanguage(item.language.orEmpty())
