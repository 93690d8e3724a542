package unnamed;

/** Bound by ProviderFactory3 (case 146): holds what the binding passes in. */
public final class QualityPreferences {

    public QualityPreferences() {
    }
}
