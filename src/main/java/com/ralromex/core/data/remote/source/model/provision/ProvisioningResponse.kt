/*
 * Each of the four menu lists may be null, and the live top menu uses the same entry type as the
 * top menu.
 */
package com.ralromex.core.data.remote.source.model.provision

data class ProvisioningResponse(
    val topBar: List<TopBarResponse>?,
    val bottomMenu: List<BottomMenuResponse>?,
    val topMenu: List<TopMenuResponse>?,
    val liveTopMenu: List<TopMenuResponse>?,
)
