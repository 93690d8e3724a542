package unnamed;

/**
 * Serializable contract; its serializer is reached through the Companion instance.
 */
@kotlinx.serialization.Serializable
public interface ConfigContract extends PendingEvent2 {
    public static final ConfigContractCompanion Companion = ConfigContractCompanion.INSTANCE;
}
