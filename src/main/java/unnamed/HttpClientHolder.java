package unnamed;

/** Bound by ProviderFactory3 (case 40, 98): holds what the binding passes in. */
public final class HttpClientHolder {
    public final okhttp3.OkHttpClient okHttpClient;

    public HttpClientHolder(okhttp3.OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }
}
