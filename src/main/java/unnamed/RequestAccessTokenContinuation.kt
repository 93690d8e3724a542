/*
 * Forwards the client credentials, redirect URI, authorization code and state to the
 * requestAccessToken call on the data source's a, with a fixed version string.
 */
package unnamed

import com.navercorp.nid.oauth.data.datasource.NidOAuthRemoteDataSource

suspend fun requestAccessTokenContinuation(
    loginService: NidOAuthRemoteDataSource,
    clientId: String,
    clientSecret: String,
    redirectUri: String,
    authCode: String,
    state: String
) = loginService.a.requestAccessToken(
    clientId,
    clientSecret,
    state = redirectUri,
    code = authCode,
    version = "android-5.11.2",
    locale = state
)
