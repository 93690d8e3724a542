package unnamed;

public interface DisplayableLink {

    default String getTargetUrl() {
        // A reservable or reserved ContentItem2 without a stillshot uses its link URL, or null
        // when that is blank; it does not fall back to the live URL.
        if (this instanceof ContentItem2) {
            ContentItem2 contentItem = (ContentItem2) this;
            String stillshotUrl = contentItem.stillshotUrl;
            if ((stillshotUrl == null || StringUtils2.isBlank(stillshotUrl)) && (contentItem.isReservable || contentItem.isReserved)) {
                String linkUrl = contentItem.linkUrl;
                if (linkUrl != null && !StringUtils2.isBlank(linkUrl)) {
                    return linkUrl;
                }
                return null;
            }
        }
        return getLiveUrl();
    }

    /**
     * True when a non-blank web URL or a non-blank channel ID exists, matching when getLiveUrl can
     * return non-null.
     */
    default boolean hasContent() {
        String webUrl = getWebUrl();
        if (webUrl == null || StringUtils2.isBlank(webUrl)) {
            String channelId = getChannelId();
            if (channelId == null || StringUtils2.isBlank(channelId)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Prefers a non-blank web URL, then builds a live URL from a non-blank channel ID; blank
     * values count as absent.
     */
    default String getLiveUrl() {
        String webUrl = getWebUrl();
        if (webUrl != null) {
            if (StringUtils2.isBlank(webUrl)) {
                webUrl = null;
            }
            if (webUrl != null) {
                return webUrl;
            }
        }
        String channelId = getChannelId();
        if (channelId != null) {
            if (StringUtils2.isBlank(channelId)) {
                channelId = null;
            }
            if (channelId != null) {
                return "https://www.video-service.example/live/".concat(channelId);
            }
        }
        return null;
    }

    String getTitle();

    String getChannelId();

    String getWebUrl();
}
