package unnamed;

/** Bound by ProviderFactory3 (case 180): holds what the binding passes in. */
public final class ContentEventBus {

    public ContentEventBus() {
    }
}
