/*
 * FloatingAction that carries one SetUserInfo, and its equality comes from that value.
 */
package unnamed

import com.ralromex.core.webkit.js.model.SetUserInfo

data class SetUser(
    val info: SetUserInfo,
) : FloatingAction
