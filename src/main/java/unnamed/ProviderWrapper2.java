package unnamed;

/**
 * Holds a BaseMessage provider and adds nothing to it.
 */
public final class ProviderWrapper2 {
    public final BaseMessage provider;

    public ProviderWrapper2(BaseMessage baseMessage) {
        this.provider = baseMessage;
    }
}
