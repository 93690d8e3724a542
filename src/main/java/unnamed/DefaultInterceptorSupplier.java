package unnamed;

import java.util.function.Supplier;

/** ProviderFactory3 case 17: the request interceptor used when none is bound: it passes each request on unchanged. */
public final class DefaultInterceptorSupplier implements Supplier<Object> {
    @Override
    public Object get() {
        return (okhttp3.Interceptor) chain -> chain.proceed(chain.request());
    }
}
