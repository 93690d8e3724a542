/*
 * Refreshes an OAuth token through the auth API and stores the result. The API client, session
 * store and app context values are read once, when the manager is built. refresh then makes a
 * blocking call, turns a missing body into a mapped exception, and saves the new token before
 * returning it.
 */
package unnamed

import com.kakao.sdk.auth.AuthApi
import com.kakao.sdk.auth.model.AccessTokenResponse
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ApplicationInfo
import com.kakao.sdk.common.model.ApprovalType
import com.kakao.sdk.common.model.ContextInfo

class KakaoAuthManager {
    val authApi: AuthApi = ApiFactory.authRetrofit.value.create(AuthApi::class.java) as AuthApi
    val sessionStore: SessionHolder2 = SessionHolder2.instance.value
    val appInfo: ApplicationInfo = SdkManager.applicationContextInfo()
    val contextInfo: ContextInfo = SdkManager.applicationContextInfo()
    val approvalType: ApprovalType = SdkManager.approvalType

    /**
     * Blocks the calling thread on execute(), and the grant type is always "refresh_token". The
     * token is saved only when the response has a body.
     */
    fun refresh(token: OAuthToken): OAuthToken {
        val response = authApi.refreshToken(
            appInfo.b(),
            contextInfo.d(),
            token.c(),
            approvalType.a(),
            "refresh_token",
        ).execute()
        val body = response.body as AccessTokenResponse?
            ?: throw ExceptionMapper.map(HttpStatusException(response))
        val newOAuthToken = OAuthToken.a(body, token)
        return newOAuthToken.also { tokenRefreshed ->
            sessionStore.manager.save(tokenRefreshed)
        }
    }
    companion object {
        val lazyInstance: Lazy2<KakaoAuthManager> = LazyFactory.create(ServiceFactory.authManagerInitializer)
    }
}
