/*
 * Describes a request for a channel's metadata. The constructor fills the open-channel or
 * group-channel endpoint template with the URL-encoded channel URL. getParams always adds
 * include_ts=true, getHeaders sends the keys list under the header name keys, and the request is
 * never cacheable.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ChannelUrlRequest implements RequestParams2 {
    public final String url;
    public final List keys;

    public ChannelUrlRequest(String channelUrl, List keys, boolean openChannel) {
        // getClass makes a null channelUrl throw NullPointerException before any URL is built.
        channelUrl.getClass();
        this.keys = keys;
        this.url = openChannel
                ? String.format(
                        ChannelEndpoint.OPENCHANNELS_CHANNELURL_METADATA.publicUrl(),
                        new Object[]{GeneralUtilsKt.urlEncode(channelUrl)}
                )
                : String.format(
                        ChannelEndpoint.GROUPCHANNELS_CHANNELURL_METADATA.publicUrl(),
                        new Object[]{GeneralUtilsKt.urlEncode(channelUrl)}
        );
    }

    @Override
    public final Map getParams() {
        Map localMap = new HashMap();
        localMap.put("include_ts", "true");
        return localMap;
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final boolean isCacheable() {
        return false;
    }

    @Override
    public final Map getHeaders() {
        HashMap m = new HashMap();
        m.put("keys", this.keys);
        return m;
    }
}
