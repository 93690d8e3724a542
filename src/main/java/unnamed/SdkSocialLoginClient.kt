package unnamed

import androidx.fragment.app.FragmentActivity
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.UserApiClient
import com.navercorp.nid.NidOAuth
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The social sign-in through each provider's SDK: Kakao's account login, answered through [KakaoLoginCallback], and
 * Naver's login ([NaverLoginClient]). Either gives the provider's access token, or its SocialLoginException.
 */
class SdkSocialLoginClient(
    private val reporter: SocialLoginReporter,
    private val errors: SocialLoginErrorHolder = SocialLoginErrorHolder(),
) : SocialLoginClient {
    override suspend fun requestLogin(activity: FragmentActivity, provider: SocialProvider): Result<String> =
        when (provider) {
            SocialProvider.KAKAO -> runCatching {
                suspendCancellableCoroutine<String> { continuation ->
                    @Suppress("UNCHECKED_CAST")
                    UserApiClient.instance.loginWithKakaoAccount(
                        activity,
                        KakaoLoginCallback(continuation, errors) as (OAuthToken?, Throwable?) -> Unit,
                    )
                }
            }
            SocialProvider.NAVER -> NaverLoginClient(reporter).login(activity).map { NidOAuth.accessToken.orEmpty() }
        }
}
