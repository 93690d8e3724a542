/*
 * Navigation event whose menu type is always MenuType.HOME: any two instances are equal, and
 * hashCode and toString both come from HOME.
 */
package unnamed;

import com.ralromex.core.domain.intro.model.provision.MenuType;

public final class NavigateToCategory extends NavigationEvent {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToCategory)) {
            return false;
        }
        MenuType.Companion companion = MenuType.Companion;
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashing HOME gives every instance the same hash, which matches the always-true equality.
        return MenuType.HOME.hashCode();
    }

    @Override
    public final String toString() {
        return "NavigateToCategory(menuType=" + MenuType.HOME + ")";
    }
}
