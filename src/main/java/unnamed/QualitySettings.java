package unnamed;

/** Bound by ProviderFactory3 (case 121): holds what the binding passes in. */
public final class QualitySettings {

    public QualitySettings() {
    }
}
