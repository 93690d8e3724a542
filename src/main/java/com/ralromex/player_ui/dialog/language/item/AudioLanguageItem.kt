/*
 * A Parcelable description of one audio track option. Its nullable role is written through a
 * custom parceler as a fixed name string. isIncomplete flags options that lack an id or label, or
 * that are music-and-effects tracks tagged with the language zxx.
 */
package com.ralromex.player_ui.dialog.language.item

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import unnamed.AudioDescriptionRole
import unnamed.AudioRole
import unnamed.CommentaryRole
import unnamed.DialogueEnhancedRole
import unnamed.MusicAndEffectsRole

@Parcelize
@TypeParceler<AudioRole?, AudioRoleParceler>()
data class AudioLanguageItem(
    val id: String?,
    val language: String?,
    val label: String?,
    val isOriginal: Boolean,
    val role: AudioRole?,
) : Parcelable {

    val isIncomplete: Boolean
        get() {
            // Example: id "a1", label "English", language "en" and role null give false. Language
            // "zxx" with MusicAndEffectsRole gives true, whatever the id and label are.
            return (language == "zxx" && role == MusicAndEffectsRole) ||
                id.isNullOrEmpty() ||
                label.isNullOrEmpty()
        }
}

// Parcels the audio role as its name string.
private object AudioRoleParceler : Parceler<AudioRole?> {
    /**
     * Unknown or null strings read back as null. A role that has a write branch but no matching
     * read branch would therefore be lost across a parcel.
     */
    override fun create(parcel: Parcel): AudioRole? = when (parcel.readString()) {
        "AudioDescription" -> AudioDescriptionRole
        "DialogueEnhanced" -> DialogueEnhancedRole
        "Commentary" -> CommentaryRole
        "MusicAndEffects" -> MusicAndEffectsRole
        else -> null
    }

    /**
     * The when lists every role and has no else, so adding a new AudioRole subtype breaks
     * compilation until a branch is added here.
     */
    override fun AudioRole?.write(parcel: Parcel, flags: Int) {
        parcel.writeString(
            when (this) {
                AudioDescriptionRole -> "AudioDescription"
                DialogueEnhancedRole -> "DialogueEnhanced"
                CommentaryRole -> "Commentary"
                MusicAndEffectsRole -> "MusicAndEffects"
                null -> null
            },
        )
    }
}
