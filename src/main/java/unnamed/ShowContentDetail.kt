/*
 * ContentAction that is also a WebJsEvent, carrying the WebPage it refers to.
 */
package unnamed

import com.ralromex.core.webkit.js.model.WebPage

data class ShowContentDetail(val webPage: WebPage) : ContentAction, WebJsEvent {
}
