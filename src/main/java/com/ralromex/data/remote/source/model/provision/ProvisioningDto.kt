/*
 * Groups the three menu lists of a provisioning response; any list may be null.
 */
package com.ralromex.data.remote.source.model.provision

import androidx.annotation.Keep

@Keep
data class ProvisioningDto(
    val topBar: List<TopBarDto>?,
    val bottomMenu: List<BottomMenuDto>?,
    val topMenu: List<TopMenuDto>?
)
