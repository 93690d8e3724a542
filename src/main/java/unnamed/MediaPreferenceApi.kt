/*
 * Retrofit interface with two suspend POST calls that send audio and subtitle preference bodies;
 * only the subtitle call sets a JSON Content-Type.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface MediaPreferenceApi {
    @POST("/v2/media/preference/audio")
    suspend fun updateAudioPreference(@Body audio: AudioPreferenceRequest)

    @Headers("Content-Type: application/json")
    @POST("/v2/subtitle/profile")
    suspend fun updateSubtitleProfile(@Body subtitle: SubtitleLanguageRequest)
}
