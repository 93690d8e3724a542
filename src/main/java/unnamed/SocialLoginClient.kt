package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * A social login SDK's client (FanTalkTracker.loginWithSocial): signs in with [provider] from
 * [activity] and answers the provider's access token, or the failure (a SocialLoginException
 * tells a cancel or a fallback apart).
 */
interface SocialLoginClient {
    suspend fun requestLogin(activity: FragmentActivity, provider: SocialProvider): Result<String>
}
