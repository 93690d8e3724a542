package unnamed;

/**
 * Lets callers attach and detach menu item providers.
 */
public interface MenuProviderHost {
    void addMenuProvider(MenuItemProvider provider);

    void removeMenuProvider(MenuItemProvider provider);
}
