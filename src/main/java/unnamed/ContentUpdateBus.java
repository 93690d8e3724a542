package unnamed;

/** Bound by ProviderFactory3 (case 185): holds what the binding passes in. */
public final class ContentUpdateBus {

    public ContentUpdateBus() {
    }
}
