package unnamed;

/**
 * Passes the chain's request on unchanged and returns the downstream response.
 */
public final class ProceedInterceptor implements Interceptor {
   @Override
   public final Response intercept(Chain chain) {
      return ((RealChain)chain).proceed(((RealChain)chain).request);
   }
}
