/*
 * Resolves the URL a link item opens. targetUrl returns a Content's link URL when that Content is
 * reservable or reserved and has no stillshot; otherwise it uses liveUrl. liveUrl takes webUrl or
 * builds a live URL from channelId, and hasContent tells whether either source is non-blank.
 */
package unnamed

interface DisplayableLink {

    val targetUrl: String?
        get() {
            // A reservable or reserved Content without a stillshot uses its link URL, or null
            // when that is blank; it does not fall back to the live URL.
            if (this is Content) {
                val contentItem = this
                val stillshotUrl = contentItem.stillshotUrl
                // Example: a reserved Content with a blank stillshot returns its non-blank
                // linkUrl; with a blank linkUrl it returns null, never liveUrl.
                if ((stillshotUrl == null || stillshotUrl.isBlank()) && (contentItem.isReservable || contentItem.isReserved)) {
                    val linkUrl = contentItem.linkUrl
                    if (linkUrl != null && !linkUrl.isBlank()) {
                        return linkUrl
                    }
                    return null
                }
            }
            return liveUrl
        }

    /**
     * hasContent is true exactly when liveUrl would be non-null.
     */
    fun hasContent(): Boolean {
        val webUrl = webUrl
        if (webUrl == null || webUrl.isBlank()) {
            val channelId = channelId
            if (channelId == null || channelId.isBlank()) {
                return false
            }
        }
        return true
    }

    val liveUrl: String?
        get() {
            // Blank values count as missing, so webUrl wins over channelId only when it holds
            // non-whitespace text.
            var webUrl = webUrl
            if (webUrl != null) {
                if (webUrl.isBlank()) {
                    webUrl = null
                }
                if (webUrl != null) {
                    return webUrl
                }
            }
            var channelId = channelId
            if (channelId != null) {
                if (channelId.isBlank()) {
                    channelId = null
                }
                if (channelId != null) {
                    return "https://www.video-service.example/live/" + channelId
                }
            }
            return null
        }

    fun getTitle(): String

    val channelId: String?

    val webUrl: String?
}
