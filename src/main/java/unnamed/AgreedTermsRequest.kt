/*
 * Gson request body that sends a list of agreement entries, each holding a type and an agreement
 * flag that defaults to "Y".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AgreedTermsRequest(
    @SerializedName("agreementList")
    val agreementList: List<AgreedTermRequest>
) {
    data class AgreedTermRequest(
        @SerializedName("type")
        val type: String,
        @SerializedName("agreementYn")
        val agreementYn: String = "Y"
    )
}
