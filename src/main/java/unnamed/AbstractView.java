package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Default-value factory of a composition local (CompositionLocals.factoryLocal): reading the local
 * where no provider supplied it fails, as Compose's own required locals do.
 */
public final class AbstractView implements Function0 {
    public final int kind;

    public AbstractView(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("CompositionLocal factoryLocal not present (default factory " + this.kind + ")");
    }
}
