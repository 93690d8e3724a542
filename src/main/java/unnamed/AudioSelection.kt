package unnamed

import com.ralromex.player_ui.dialog.language.item.AudioLanguageItem

/** Available audio languages and the one currently selected. */
data class AudioSelection(
    val audioLanguages: ArrayList<AudioLanguageItem>,
    val currentAudioLanguage: AudioLanguageItem?,
) {
    /**
     * Printed with the name Audio instead of the class name.
     */
    override fun toString() = "Audio(audioLanguages=$audioLanguages, currentAudioLanguage=$currentAudioLanguage)"
}
