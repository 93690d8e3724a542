/*
 * Holds one provisioning response: region, language, base URL, logo and the nested menu
 * provisioning.
 */
package com.ralromex.data.remote.source.model.provision

import androidx.annotation.Keep

@Keep
data class ProvisionInfoDto(
    val region: String,
    val lang: String,
    val baseUrl: String,
    val logo: LogoDto,
    val provisioning: ProvisioningDto
)
