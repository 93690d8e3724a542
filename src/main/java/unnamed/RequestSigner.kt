package unnamed

import okhttp3.Dns
import okhttp3.Interceptor

/**
 * The players' API clients' request stage: it sits in the API interceptor list (CoreComponent.apiInterceptors)
 * and in the HTTP client's DNS slot (ApiClientFactory.createHttpClient).
 */
interface RequestSigner : Dns, Interceptor
