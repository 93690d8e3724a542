/*
 * Wraps a SocialLoginInfo as a navigation command, compared by value.
 */
package unnamed

import com.ralromex.core.webkit.js.model.SocialLoginInfo

data class SocialLoginCommand(val info: SocialLoginInfo) : NavigationCommand
