/*
 * Holds analytics fields that Gson reads from JSON under the listed serialized names, and turns
 * them into the domain Amplitude model. Every parameter has a default, so Kotlin also generates a
 * no-argument constructor.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import com.ralromex.core.domain.analytics.model.Amplitude

data class AmplitudeResponse(
    @SerializedName("bandCode") val bandCode: String = "",
    @SerializedName("bandName") val bandName: String = "",
    @SerializedName("schModel") val schModel: String = "",
    @SerializedName("schRecModel") val schRecModel: String = "",
    @SerializedName("schCollection") val schCollection: String = "",
    @SerializedName("abtestGroup") val abtestGroup: String = "",
    @SerializedName("schSr") val schSr: List<String> = emptyList(),
) {
    /**
     * Copies every field except bandName, which Amplitude is not given.
     */
    fun toAmplitude(): Amplitude =
        Amplitude(
            schModel = schModel,
            schRecModel = schRecModel,
            schCollection = schCollection,
            abtestGroup = abtestGroup,
            schSr = schSr,
            bandCode = bandCode,
        )
}
