/*
 * Bundles the region, lang and base URL strings with the logo settings and the provisioning menus.
 */
package com.ralromex.core.data.remote.source.model.provision

data class ProvisionInfoResponse(
    val region: String,
    val lang: String,
    val baseUrl: String,
    val logo: LogoResponse,
    val provisioning: ProvisioningResponse,
)
