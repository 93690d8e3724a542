/*
 * OkHttp interceptor that passes every chain to its own ResponseInterceptor, which the constructor
 * creates with retries set to 1 before storing it.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class InterceptorHolder implements Interceptor {
    public final ResponseInterceptor interceptor;

    public InterceptorHolder() {
        ResponseInterceptor interceptor = new ResponseInterceptor();
        interceptor.retries = 1;
        this.interceptor = interceptor;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        return this.interceptor.intercept(chain);
    }
}
