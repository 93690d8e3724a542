/*
 * A BookmarkAction that carries one LiveTopGnbMenu; equality compares that menu.
 */
package unnamed

import com.ralromex.core.domain.intro.model.provision.ProvisioningMenu

data class MenuSelectIntent(val menu: ProvisioningMenu.LiveTopGnbMenu) : BookmarkAction
