package unnamed;

/** Bound by ProviderFactory3 (case 117): holds what the binding passes in. */
public final class ContentUpdateNotifier {

    public ContentUpdateNotifier() {
    }
}
