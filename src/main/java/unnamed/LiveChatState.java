package unnamed;

/** Bound by ProviderFactory3 (case 193): holds what the binding passes in. */
public final class LiveChatState {

    public LiveChatState() {
    }
}
