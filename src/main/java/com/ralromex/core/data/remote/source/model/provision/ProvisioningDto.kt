/*
 * Groups provisioning menu lists, each of which may be null; topMenu and liveTopMenu share the
 * TopMenuDto shape.
 */
package com.ralromex.core.data.remote.source.model.provision

import androidx.annotation.Keep

@Keep
data class ProvisioningDto(
    val topBar: List<TopBarDto>?,
    val bottomMenu: List<BottomMenuDto>?,
    val topMenu: List<TopMenuDto>?,
    val liveTopMenu: List<TopMenuDto>?
)
