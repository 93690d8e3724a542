/*
 * Holds one AppDataManager reference, set once at construction.
 */
package unnamed;

public final class ProviderHolder3 {

    public final AppDataManager appDataManager;

    public ProviderHolder3(AppDataManager appDataManager) {
        this.appDataManager = appDataManager;
    }


}
