/*
 * Caches each account's audio track list and audio language preference as JSON in private
 * SharedPreferences. Writes map domain objects to Gson-annotated DTOs and serialize them. Reads
 * parse the JSON back, log any parse failure, and fall back to null or an empty list. Every key
 * gets the current account's userNo appended by buildCacheKey, so an account must be resolvable on
 * each call. Round trips are lossy, since labels are dropped and the preference's isOriginal comes
 * back false.
 */
package com.ralromex.core.data.audio

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import kotlinx.parcelize.Parcelize
import unnamed.AudioInfoManager
import unnamed.AudioPreference
import unnamed.AudioTrack
import com.ralromex.logger.TvingLog
import unnamed.AccountRepository

class AudioInfoManagerImpl(
    context: Context,
    private val sessionProvider: AccountRepository
) : AudioInfoManager {

    private val gson = Gson()
    private val preferences =
        context.getSharedPreferences("pref_name_audio_info", Context.MODE_PRIVATE)

    /**
     * Serializes the whole list under the per-account key, replacing any earlier list; apply()
     * commits the write asynchronously.
     */
    override fun storeAudioTracks(audioTracks: List<AudioTrack>) {
        TvingLog.d("AudioInfoManager", "storeAudioTracks() called with: audioTracks = $audioTracks")
        preferences.edit()
            .putString(
                buildCacheKey("key_audio_tracks"),
                gson.toJson(audioTracks.map { it.toTrackDto() })
            )
            .apply()
    }

    override fun getAudioPreference(): AudioPreference? {
        val json =
            preferences.getString(buildCacheKey("key_audio_preference"), null) ?: return finishPreference(null)
        return try {
            // A null parse result passes through as null instead of failing in the mapper.
            gson.fromJson(json, AudioPreferenceDto::class.java)?.toAudioPreference()
        } catch (e: JsonParseException) {
            TvingLog.e("AudioInfoManager", "Failed to parse audio preference: $e")
            null
        }.let(::finishPreference)
    }

    // Logs the resolved preference before handing it back
    private fun finishPreference(audioPreference: AudioPreference?): AudioPreference? {
        TvingLog.d("AudioInfoManager", "Audio preference: $audioPreference")
        return audioPreference
    }

    override fun getAudioTracks(): List<AudioTrack> {
        val json = preferences.getString(buildCacheKey("key_audio_tracks"), null)
        val cachedAudioTracks = try {
            // AudioTrackListType supplies the full List<AudioTrackDto> type, which a plain class
            // literal would lose to erasure.
            json?.let { gson.fromJson<List<AudioTrackDto>>(json, AudioTrackListType().type) }
        } catch (e: JsonParseException) {
            TvingLog.e("AudioInfoManager", "Failed to parse audio tracks: $e")
            null
        }
        TvingLog.d("AudioInfoManager", "Cached Audio tracks: $cachedAudioTracks")

        // A missing key, a parse failure and a null parse all end as an empty list.
        return cachedAudioTracks?.map { audioTrackDto -> audioTrackDto.toAudioTrack() }.orEmpty()
    }

    override fun storeAudioPreference(audioPreference: AudioPreference?) {
        TvingLog.d("AudioInfoManager", "storeAudioPreference() called with: audioPreference = $audioPreference")
        preferences.edit()
            .putString(
                buildCacheKey("key_audio_preference"),
                audioPreference?.toPreferenceDto()?.let(gson::toJson)
            )
            .apply()
    }

    /**
     * For example, key_audio_tracks with userNo 42 becomes key_audio_tracks_42, so different
     * accounts read separate entries.
     */
    fun buildCacheKey(key: String) = "${key}_${sessionProvider.currentAccount().userNo}"

    companion object {

        /**
         * Subclassing TypeToken keeps the generic argument available to Gson at runtime.
         */
        class AudioTrackListType : TypeToken<List<AudioTrackDto>>()
    }

    fun AudioPreferenceDto.toAudioPreference(): AudioPreference =
        AudioPreference(language = language, label = null, isOriginal = false)

    fun AudioPreference.toPreferenceDto(): AudioPreferenceDto =
        AudioPreferenceDto(language = language)

    fun AudioTrackDto.toAudioTrack(): AudioTrack =
        AudioTrack(id, language, null, channelCount, isDefault == true, null)

    fun AudioTrack.toTrackDto(): AudioTrackDto =
        AudioTrackDto(id, language, channelCount, isOriginal, false)

    @Parcelize
    data class AudioTrackDto(
        @SerializedName("id") val id: String? = null,
        @SerializedName("language") val language: String? = null,
        @SerializedName("channelCount") val channelCount: Int? = null,
        @SerializedName("isDefault") val isDefault: Boolean? = false,
        @SerializedName("isCaption") val isCaption: Boolean? = false
    ) :
        Parcelable

    @Parcelize
    data class AudioPreferenceDto(
        @SerializedName("language") val language: String? = null,
    ) :
        Parcelable
}
