/*
 * ContentAction carrying the WebPage for a content detail view.
 */
package unnamed

import com.ralromex.core.webkit.js.model.WebPage

data class ShowContentDetailWebView(val webPage: WebPage) : ContentAction
