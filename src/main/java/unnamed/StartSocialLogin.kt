/*
 * A floating action carrying one SocialLoginInfo value, compared by value.
 */
package unnamed

import com.ralromex.core.webkit.js.model.SocialLoginInfo

data class StartSocialLogin(val info: SocialLoginInfo) : FloatingAction
