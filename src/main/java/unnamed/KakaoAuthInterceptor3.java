package unnamed;

public final class KakaoAuthInterceptor3 implements Interceptor {

   public final String apiKey;

   /**
    * The app key is read once here, so later changes to it are not seen.
    */
   public KakaoAuthInterceptor3() {
      String appKey = KakaoSdkHolder.getApplicationContextInfo().getAppKey();
      this.apiKey = appKey;
   }

   /**
    * Every request is rebuilt with an Authorization header made of the prefix followed by that
    * key.
    */
   @Override
   public final Response intercept(Chain chain) {
      RealChain realChain = (RealChain)chain;
      RequestBuilder2 builder = realChain.request.newBuilder();
      String authorization = HashUtils.concat("KakaoAK ", this.apiKey);
      builder.headers.add("Authorization", authorization);
      return realChain.proceed(builder.build());
   }
}
