/*
 * Gson model of a provisioning answer, holding region, language, base URL, logo and the nested
 * provisioning data, each read from its JSON field name.
 */
package unnamed

import com.google.gson.annotations.SerializedName as g6d

import com.ralromex.core.data.remote.source.model.provision.ProvisioningResponse

data class ProvisionInfoResponse(
    @g6d("region") val region: String,
    @g6d("lang") val lang: String,
    @g6d("baseUrl") val baseUrl: String,
    @g6d("logo") val logo: LogoResponse,
    @g6d("provisioning") val provisioning: ProvisioningResponse
)
