package unnamed;

/** What ProviderFactory3 binds DefaultPushManager under (its users read it as this type). */
public interface PushManager {
}
