/*
 * OkHttp interceptor that passes each request along the chain unchanged and returns the response.
 */
package unnamed;

public final class ProceedInterceptor implements okhttp3.Interceptor {
   @Override
   public final okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
      return chain.proceed(chain.request());
   }
}
