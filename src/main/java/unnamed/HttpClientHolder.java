package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;

/** Bound by ProviderFactory3 (case 40, 98): holds what the binding passes in; as the players' upstream data source factory, it reads over that client. */
public final class HttpClientHolder implements DataSource.Factory {
    public final okhttp3.OkHttpClient okHttpClient;

    public HttpClientHolder(okhttp3.OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    @Override
    public DataSource createDataSource() {
        return new OkHttpDataSource.Factory(okHttpClient).createDataSource();
    }
}
