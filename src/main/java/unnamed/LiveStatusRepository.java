package unnamed;

/** What ProviderFactory3 binds DefaultLiveStatusRepository under (its users read it as this type). */
public interface LiveStatusRepository {
}
