/*
 * Wraps a token deletion request as a suspend function object. Invoking it passes the stored
 * client id, secret, access token and locale, plus a fixed version string, to the data source and
 * returns the result uncast.
 */
package unnamed

import com.navercorp.nid.oauth.data.datasource.NidOAuthRemoteDataSource

/**
 * requestDeleteToken (suspend)
 */
class NidDeleteTokenCoroutine(
    val source: NidOAuthRemoteDataSource,
    val clientId: String,
    val clientSecret: String,
    val accessToken: String,
    val locale: String,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return source.a.requestDeleteToken(
            clientId,
            clientSecret,
            accessToken = accessToken,
            version = "android-5.11.2",
            locale = locale,
        )
    }
}
