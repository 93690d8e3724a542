/*
 * Forwards DataSource.collect and SourceSpec.getContext to a held delegate. The delegate is cast
 * to ChannelSource when kind is 0 and to ProxySource otherwise, so kind must match the delegate's
 * real type or the cast throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DelegatingSource implements DataSource, SourceSpec {
    public final int kind;
    public final Object delegate;

    public DelegatingSource(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    @Override
    public final Object collect(String str, Function1 function1, BaseContinuation continuation) {
        switch (this.kind) {
            case 0:
                return ((ChannelSource) this.delegate).collect(str, function1, continuation);
            default:
                return ((ProxySource) this.delegate).collect(str, function1, continuation);
        }
    }

    @Override
    public final Connection getContext() {
        switch (this.kind) {
            case 0:
                return ((ChannelSource) this.delegate).context;
            default:
                return ((ProxySource) this.delegate).context;
        }
    }
}
