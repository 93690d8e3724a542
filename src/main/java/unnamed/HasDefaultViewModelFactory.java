package unnamed;

/**
 * Supplies the default factory and extras used when a view model is created for this owner.
 */
public interface HasDefaultViewModelFactory {
    ViewModelFactory getDefaultViewModelProviderFactory();

    ViewModelCreationExtras getDefaultViewModelCreationExtras();
}
