/*
 * Pairs the audio languages on offer with the one currently chosen. Equality and hashing are by
 * value, so two instances with equal lists and equal current items compare equal and hash alike.
 */
package unnamed

import com.ralromex.player_ui.dialog.language.item.AudioLanguageItem

class AudioInfo constructor(
    val audioLanguages: List<AudioLanguageItem>,
    val currentAudioLanguage: AudioLanguageItem?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AudioInfo) return false

        return audioLanguages == other.audioLanguages &&
            currentAudioLanguage == other.currentAudioLanguage
    }

    override fun hashCode(): Int {
        var result = audioLanguages.hashCode()
        // A null current language adds 0 before the 31 multiplier is applied.
        result = 31 * result + (currentAudioLanguage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "AudioInfo(" +
            "audioLanguages=$audioLanguages, " +
            "currentAudioLanguage=$currentAudioLanguage)"
}
