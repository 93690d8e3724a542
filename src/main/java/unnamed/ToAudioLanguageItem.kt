package unnamed

import com.ralromex.player_ui.dialog.language.item.AudioLanguageItem

/** A cast audio track as the language dialog offers it; the cast manager marks the original language as selected. */
fun ChannelHelper.toAudioLanguageItem(track: CastAudioTrack): AudioLanguageItem =
    AudioLanguageItem(track.id, track.language, track.label, track.isSelected, track.role)
