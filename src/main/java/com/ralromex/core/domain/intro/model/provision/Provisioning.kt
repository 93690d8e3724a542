/*
 * Groups the logo with the top, bottom and live top menu lists from provisioning.
 */
package com.ralromex.core.domain.intro.model.provision

import unnamed.Logo

data class Provisioning(
    val logo: Logo,
    val topMenu: List<ProvisioningMenu.TopGnbMenu>,
    val bottomMenu: List<ProvisioningMenu.BottomGnbMenu>,
    val liveTopMenu: List<ProvisioningMenu.LiveTopGnbMenu>
)
