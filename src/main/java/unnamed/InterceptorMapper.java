package unnamed;

import java.util.function.Function;

/** ProviderFactory3 case 17: maps the optionally bound request interceptor to the interceptor the client adds (it is one already). */
public final class InterceptorMapper implements Function<Object, Object> {
    @Override
    public Object apply(Object interceptor) {
        return (okhttp3.Interceptor) interceptor;
    }
}
