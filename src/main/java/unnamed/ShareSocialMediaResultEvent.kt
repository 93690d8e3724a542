/*
 * Carries an image share result; it is both a WebJsEvent and a KboEvent.
 */
package unnamed

import com.ralromex.core.webkit.js.model.ImageShareResult

data class ShareSocialMediaResultEvent(val result: ImageShareResult) : WebJsEvent, KboEvent
