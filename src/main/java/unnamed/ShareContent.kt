/*
 * MediaContentAction carrying one content code, compared by value.
 */
package unnamed

data class ShareContent(val contentCode: String) : MediaContentAction()
