/*
 * Contract for registering and unregistering androidx MenuProvider instances.
 */
package unnamed;

public interface MenuProviderHost {
    void addMenuProvider(androidx.core.view.MenuProvider provider);

    void removeMenuProvider(androidx.core.view.MenuProvider provider);
}
