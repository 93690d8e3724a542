/*
 * Login callback taking a nullable token and a nullable error: it passes both to the activity's x
 * method and then finishes the activity, and both mode branches do exactly the same.
 */
package unnamed

import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.LoginBridgeActivity
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class LoginResultLambda(
    @JvmField val activity: LoginBridgeActivity,
    @JvmField val mode: Int
) : Lambda<Unit>(2), Function2<OAuthToken?, Throwable?, Unit> {
    override fun invoke(token: OAuthToken?, error: Throwable?) {
        LoginBridgeActivity.j

        when (mode) {
            0 -> {
                activity.x(token, error)
                activity.finish()
            }
            else -> {
                activity.x(token, error)
                activity.finish()
            }
        }
    }
}
