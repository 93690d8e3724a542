/*
 * WebPageAction value wrapping one WebNavigationTarget, compared by that target.
 */
package unnamed

import com.ralromex.core.webkit.js.model.WebNavigationTarget

data class NavigatePage(val webNavigationTarget: WebNavigationTarget) : WebPageAction
