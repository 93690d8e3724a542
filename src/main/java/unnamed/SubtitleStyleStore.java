package unnamed;

/** Bound by ProviderFactory3 (case 150): holds what the binding passes in. */
public final class SubtitleStyleStore {

    public SubtitleStyleStore() {
    }
}
