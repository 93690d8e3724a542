package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a request again, up to retries more times, while the response is unsuccessful. As a network interceptor (its
 * chain has a connection) it may proceed only once, so there the request is sent once.
 */
public final class ResponseInterceptor implements Interceptor {
    public int retries;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        for (int tries = 0; !response.isSuccessful() && tries < retries && chain.connection() == null; tries++) {
            response.close();
            response = chain.proceed(request);
        }
        return response;
    }
}
