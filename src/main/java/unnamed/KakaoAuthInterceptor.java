package unnamed;

import com.kakao.sdk.common.model.ApplicationContextInfo;
import com.kakao.sdk.common.model.ContextInfo;

/**
 * Network interceptor that copies each request, adds a KA header and forwards the rebuilt request
 * down the chain.
 */
public final class KakaoAuthInterceptor implements Interceptor {
    public final ContextInfo contextInfo;

    public KakaoAuthInterceptor() {
        // The context info is read once here, so every intercepted request uses this same
        // instance.
        ApplicationContextInfo info = KakaoSdkHolder.getApplicationContextInfo();
        this.contextInfo = info;
    }

    @Override
    public final Response intercept(Chain chain) {
        // The cast assumes the chain is always a RealChain.
        RealChain realChain = (RealChain) chain;
        Request request = realChain.request;
        String kaHeader = this.contextInfo.a();
        RequestBuilder builder = request.encode();
        builder.headers.add("KA", kaHeader);
        return realChain.span(builder.build());
    }
}
