/*
 * Saves, per user, a list of audio tracks and one audio preference as Gson JSON strings in a
 * private SharedPreferences file. Domain objects are turned into the private DTOs before
 * serialization and turned back after parsing. Every key is suffixed with the current user id
 * through buildKey, so a read only finds what was stored under the same id. Writes use apply(),
 * which updates the in-memory preferences at once and writes to disk later. Reads give null or an
 * empty list when nothing is stored or the JSON fails to parse.
 */
package net.cj.cjhv.gs.tving.impl

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import cz.Logger
import hz.AudioPreference
import lz.AudioTrack
import sz.UserInfoProvider
import zy.AudioInfoManager

internal class AudioInfoManagerImpl(
    context: Context,
    private val userInfoProvider: UserInfoProvider
) : AudioInfoManager {
    companion object {
        private const val TAG = "AudioInfoManager"
        private const val PREF_NAME_AUDIO_INFO = "pref_name_audio_info"
        private const val KEY_AUDIO_TRACKS = "key_audio_tracks"
        private const val KEY_AUDIO_PREFERENCE = "key_audio_preference"
    }

    /**
     * One file holds every user's entries; they are kept apart only by the user-id suffix that
     * buildKey adds.
     */
    private val preferences = context.getSharedPreferences(PREF_NAME_AUDIO_INFO, Context.MODE_PRIVATE)
    private val gson = Gson()

    // Scopes the preference key to the current user.
    private fun buildKey(key: String): String {
        // The user id is read on every call, so a change of user switches which entry is read or
        // written. For example, "key_audio_tracks" with user id 42 becomes "key_audio_tracks_42".
        return key + "_" + userInfoProvider.getUserInfo().userId
    }
    
    private data class AudioTrackDto(
        @SerializedName("id") val id: String? = null,
        @SerializedName("language") val language: String? = null,
        @SerializedName("channelCount") val channelCount: Int? = null,
        @SerializedName("isDefault") val isDefault: Boolean? = false,
        @SerializedName("isCaption") val isCaption: Boolean? = false
    ) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(language)
            // Each nullable field is written as a presence flag, where 0 means null and 1 means a
            // value follows, and booleans are written as 1 or 0. For example, channelCount 6
            // becomes 1, 6, while a null channelCount becomes only 0.
            if (channelCount == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeInt(channelCount) }
            if (isDefault == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeInt(if (isDefault) 1 else 0) }
            if (isCaption == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeInt(if (isCaption) 1 else 0) }
        }
        companion object CREATOR : Parcelable.Creator<AudioTrackDto> {
            override fun createFromParcel(parcel: Parcel): AudioTrackDto {
                val id = parcel.readString()
                val language = parcel.readString()
                // Reads must follow the write order exactly: id, language, then the flag and value
                // pairs for channelCount, isDefault and isCaption. Any change to writeToParcel has
                // to be matched here.
                val channelCount = if (parcel.readInt() == 0) null else parcel.readInt()
                val isDefault = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val isCaption = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                return AudioTrackDto(id, language, channelCount, isDefault, isCaption)
            }
            override fun newArray(size: Int): Array<AudioTrackDto?> = arrayOfNulls(size)
        }
    }

    private fun toAudioTrackDto(audioTrack: AudioTrack): AudioTrackDto {
        return AudioTrackDto(
            id = audioTrack.id,
            language = audioTrack.language,
            channelCount = audioTrack.channelCount,
            isDefault = audioTrack.isDefault,
            isCaption = audioTrack.isCaption
        )
    }

    private fun toAudioTrack(audioTrackDto: AudioTrackDto): AudioTrack {
        return AudioTrack(
            id = audioTrackDto.id,
            language = audioTrackDto.language,
            channelCount = audioTrackDto.channelCount,
            isDefault = audioTrackDto.isDefault,
            isCaption = audioTrackDto.isCaption
        )
    }

    // Data class used for reflection/serialization
    private data class AudioPreferenceDto(
        @SerializedName("language") val language: String? = null
    ) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(language)
        }
        companion object CREATOR : Parcelable.Creator<AudioPreferenceDto> {
            override fun createFromParcel(parcel: Parcel): AudioPreferenceDto {
                val language = parcel.readString()
                return AudioPreferenceDto(language = language)
            }
            override fun newArray(size: Int): Array<AudioPreferenceDto?> = arrayOfNulls(size)
        }
    }

    private fun toAudioPreferenceDto(audioPreference: AudioPreference): AudioPreferenceDto {
        return AudioPreferenceDto(
            language = audioPreference.language
        )
    }

    private fun toAudioPreference(audioPreferenceDto: AudioPreferenceDto): AudioPreference {
        return AudioPreference(
            language = audioPreferenceDto.language
        )
    }

    override fun storeAudioTracks(audioTracks: List<AudioTrack>) {
        Logger.debug(TAG, "storeAudioTracks() called with: audioTracks = $audioTracks")

        // The whole list is stored as one JSON array and replaces the user's earlier list. An
        // empty list is stored as "[]", so it reads back as empty.
        preferences.edit()
            .putString(buildKey(KEY_AUDIO_TRACKS), gson.toJson(audioTracks.map { toAudioTrackDto(it) }))
            .apply()
    }

    override fun storeAudioPreference(audioPreference: AudioPreference?) {
        Logger.debug(TAG, "storeAudioPreference() called with: audioPreference = $audioPreference")

        // A null preference passes null to putString, which SharedPreferences treats as removing
        // the key, so getAudioPreference then returns null.
        preferences.edit()
            .putString(buildKey(KEY_AUDIO_PREFERENCE), audioPreference?.let { gson.toJson(toAudioPreferenceDto(audioPreference)) })
            .apply()
    }

    override fun getAudioPreference(): AudioPreference? {
        val preferenceDtoJson = preferences.getString(buildKey(KEY_AUDIO_PREFERENCE), null)
        val audioPreferenceDto = preferenceDtoJson?.let {
            // Only JsonSyntaxException is caught here. Malformed stored text is logged and treated
            // the same as having no preference.
            try {
                gson.fromJson(it, AudioPreferenceDto::class.java)
            } catch (e: JsonSyntaxException) {
                Logger.error(TAG, "Failed to parse audio preference: $e")
                null
            }
        }
        val audioPreference = audioPreferenceDto?.let { toAudioPreference(it) }
        Logger.debug(TAG, "Audio preference: $audioPreference")
        return audioPreference
    }

    override fun getAudioTracks(): List<AudioTrack> {
        val audioTracksJson = preferences.getString(buildKey(KEY_AUDIO_TRACKS), null)
        val audioTracks = audioTracksJson?.let {
            try {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // AudioTrackDto elements rather than untyped maps.
                gson.fromJson<List<AudioTrackDto>>(it, object : TypeToken<List<AudioTrackDto>>() {}.type)
            } catch (e: JsonSyntaxException) {
                Logger.error(TAG, "Failed to parse audio tracks: $e")
                null
            }
        }
        Logger.debug(TAG, "Cached Audio tracks: $audioTracks")
        // A missing key and unparseable JSON both give an empty list, so callers cannot tell
        // missing data from corrupt data.
        return audioTracks?.map { toAudioTrack(it) } ?: emptyList()
    }
}
