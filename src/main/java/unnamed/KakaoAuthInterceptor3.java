/*
 * OkHttp interceptor that adds an Authorization header, built from a fixed scheme prefix and the
 * app key, to each outgoing request. The key is read once from the SDK's application context info
 * when the interceptor is constructed.
 */
package unnamed;

public final class KakaoAuthInterceptor3 implements okhttp3.Interceptor {

   public final String apiKey;

   public KakaoAuthInterceptor3() {
      String appKey = KakaoSdkHolder.getApplicationContextInfo().getAppKey();
      this.apiKey = appKey;
   }

   @Override
   public final okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
      okhttp3.Interceptor.Chain realChain = chain;
      okhttp3.Request.Builder builder = realChain.request().newBuilder();
      String authorization = "KakaoAK " + this.apiKey;
      // addHeader appends rather than replaces, so any Authorization header already present stays
      // alongside this one.
      builder.addHeader("Authorization", authorization);
      return realChain.proceed(builder.build());
   }
}
