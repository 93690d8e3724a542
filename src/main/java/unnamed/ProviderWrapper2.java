package unnamed;

/**
 * Flag that holds a BaseMessage provider and adds nothing to it.
 */
public final class ProviderWrapper2 implements Flag {
    public final BaseMessage provider;

    public ProviderWrapper2(BaseMessage baseMessage) {
        this.provider = baseMessage;
    }
}
