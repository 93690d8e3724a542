/*
 * An action standing for navigation to the home menu type. It holds no state, so all instances are
 * equal to each other and share the hash and text of MenuType.HOME.
 */
package unnamed;

import com.ralromex.core.domain.intro.model.provision.MenuType;

public final class NavigateToCategoryAction extends alb {

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToCategoryAction)) {
            return false;
        }
        MenuTypeCompanion companion = MenuType.Companion;
        return true;
    }

    public final int hashCode() {
        return MenuType.HOME.hashCode();
    }

    public final String toString() {
        return "NavigateToCategory(menuType=" + MenuType.HOME + ")";
    }
}
