package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function chosen by kind. Kind 9 (ProviderFactory3 case 17) maps the optionally bound
 * request interceptor to the interceptor the client adds, which it already is.
 */
public final class IndexedFunction implements Function1 {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            default:
                return (okhttp3.Interceptor) value;
        }
    }
}
