/*
 * Builds the networking stack for API calls. createHttpClient assembles an OkHttpClient with
 * 8-second connect and read timeouts, an optional auth interceptor, the caller's application and
 * network interceptors and an optional DNS resolver. createRetrofitService wraps such a client in
 * Retrofit with a lenient Gson that decodes lists of MediaInfoResponse image entries through a
 * dedicated deserializer. The client is built first and then passed to the Retrofit factory.
 */
package unnamed;

import com.ralromex.player.core.data.dto.MediaInfoResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public abstract class ApiClientFactory {
    public static OkHttpClient createHttpClient(boolean isDebug, TokenAuthority tokenAuthority, List interceptors, List networkInterceptors, Dns dnsResolver) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        long timeout = 8;
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(timeout, unit);
        builder.readTimeout(timeout, unit);
        // The auth interceptor is attached only when isDebug is true and a token authority is
        // given. Because it is added before the caller's interceptors, it runs ahead of them in
        // OkHttp's application chain.
        if (isDebug) {
            if (tokenAuthority != null) {
                AuthInterceptor interceptor = new AuthInterceptor(tokenAuthority);
                builder.addInterceptor(interceptor);
            }
        }
        // Both lists must be non-null and may hold only Interceptor instances, since any other
        // element fails the cast.
        Iterator iterator = interceptors.iterator();
        while (iterator.hasNext()) {
            Interceptor element = (Interceptor) iterator.next();
            builder.addInterceptor(element);
        }
        // Network interceptors are added with addNetworkInterceptor, so they run in the
        // network-level chain.
        Iterator iterator2 = networkInterceptors.iterator();
        while (iterator2.hasNext()) {
            Interceptor element2 = (Interceptor) iterator2.next();
            builder.addNetworkInterceptor(element2);
        }
        // With no resolver, OkHttp keeps its system DNS.
        if (dnsResolver != null) {
            builder.dns(dnsResolver);
        }
        return builder.build();
    }

    public static retrofit2.Retrofit createRetrofitService(String baseUrl, OkHttpClient okHttpClient) {
        // The parameterized token stands for a List of Image, so the custom deserializer applies
        // only where that exact generic type is decoded.
        com.google.gson.reflect.TypeToken<?> typeToken = com.google.gson.reflect.TypeToken.getParameterized(List.class, MediaInfoResponse.Content.Image.class);
        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        gsonBuilder.setStrictness(com.google.gson.Strictness.LENIENT);
        gsonBuilder.registerTypeAdapter(typeToken.getType(), new MediaInfoResponse.Content.Image.ListDeserializer());
        com.google.gson.Gson gson = gsonBuilder.create();
        retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.client(okHttpClient);
        retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(converterFactory);
        retrofit2.converter.gson.GsonConverterFactory converterFactory2 = retrofit2.converter.gson.GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(converterFactory2);
        return retrofitBuilder.build();
    }
}
