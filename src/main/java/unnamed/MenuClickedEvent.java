/*
 * UI event carrying the clicked menu type; two events are equal exactly when they hold the same
 * menuType reference, and the hash follows the menu type.
 */
package unnamed;

import com.ralromex.core.domain.intro.model.provision.MenuType;

public final class MenuClickedEvent implements UiEvent {
    public final MenuType menuType;

    public MenuClickedEvent(MenuType menuType) {
        this.menuType = menuType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof MenuClickedEvent) && menuType == ((MenuClickedEvent) obj).menuType;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return menuType.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as MenuClicked(menuType=X) for a menu type printed as X.
        return "MenuClicked(menuType=" + menuType + ")";
    }
}
