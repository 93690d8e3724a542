/*
 * Navigation event that selects a tab by menu type, with an optional band type.
 */
package unnamed

import com.ralromex.core.domain.intro.model.provision.MenuType

data class MoveToTab(
    val menuType: MenuType,
    val bandType: String?,
) : TabNavigation
