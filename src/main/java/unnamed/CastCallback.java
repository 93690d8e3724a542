package unnamed;

/** Bound by ProviderFactory3 (case 169): holds what the binding passes in. */
public final class CastCallback {
    public final Object target;
    public final int kind;

    public CastCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
