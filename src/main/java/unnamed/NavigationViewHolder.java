/*
 * Wraps a Material NavigationView so it can be passed around as a NavigationComponent.
 */
package unnamed;

import com.google.android.material.navigation.NavigationView;

public final class NavigationViewHolder implements NavigationComponent {
    public final NavigationView navigationView;

    public NavigationViewHolder(NavigationView navigationView) {
        this.navigationView = navigationView;
    }
}
