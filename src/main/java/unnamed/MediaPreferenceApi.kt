package unnamed

/**
 * Only the subtitle call declares a JSON Content-Type header explicitly.
 */
interface MediaPreferenceApi {
    @ApiEndpoint("/v2/media/preference/audio")
    suspend fun updateAudioPreference(@ApiBody audio: AudioPreferenceRequest)

    @ApiHeaders("Content-Type: application/json")
    @ApiEndpoint("/v2/subtitle/profile")
    suspend fun updateSubtitleProfile(@ApiBody subtitle: SubtitlePreferenceRequest)
}
