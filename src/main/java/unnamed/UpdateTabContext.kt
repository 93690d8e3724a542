/*
 * BookmarkAction that carries one ProvisioningMenu.LiveTopGnbMenu for updating a tab.
 */
package unnamed

import com.ralromex.core.domain.intro.model.provision.ProvisioningMenu

data class UpdateTabContext(val menu: ProvisioningMenu.LiveTopGnbMenu) : BookmarkAction
