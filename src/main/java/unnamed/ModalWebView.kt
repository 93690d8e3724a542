/*
 * A web navigation event that carries one web navigation target and is compared by value.
 */
package unnamed

import com.ralromex.core.webkit.js.model.WebNavigationTarget

internal data class ModalWebViewNavigation(
    val webNavigationTarget: WebNavigationTarget,
) : WebNavigationEvent()
