/*
 * An AppConfigCommand carrying SetUserInfo; equality compares the user info.
 */
package unnamed

import com.ralromex.core.webkit.js.model.SetUserInfo

data class SetUserInfoCommand(val userInfo: SetUserInfo) : AppConfigCommand
