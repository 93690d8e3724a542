package unnamed

/**
 * Keeps the audio language the user picked on the cast screen as the audio preference: no language
 * name means the original audio.
 */
class SyncAudioSubtitleUseCase(private val audioInfoManager: AudioInfoManager) {
    suspend fun updateAudioLanguage(audioLanguage: String?, audioLanguageCode: String?) {
        audioInfoManager.storeAudioPreference(AudioPreference(audioLanguageCode, audioLanguage, audioLanguage == null))
    }
}
