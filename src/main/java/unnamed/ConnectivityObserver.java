package unnamed;

/** What ProviderFactory3 binds DefaultConnectivityObserver under (its users read it as this type). */
public interface ConnectivityObserver {
}
