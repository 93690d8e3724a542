/*
 * A MenuTypeScope holding a mutable, nullable menu type; setMenuType stores a non-null one.
 */
package unnamed

import com.ralromex.core.domain.intro.model.provision.MenuType

class MenuTypeScopeImpl(@JvmField var menuType: MenuType?) : MenuTypeScope {
    fun setMenuType(type: MenuType) {
        menuType = type
    }
}
