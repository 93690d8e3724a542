/*
 * Request parameters for one group channel. The URL is built once in the constructor from the
 * endpoint template picked by required and the URL-encoded channel URL. Each getParams call
 * returns a new map of four flags, all set to true.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class GroupChannelUrlParams implements RequestParams2 {
    public final String channelUrl;
    public final boolean isMember;
    public final boolean optional;
    public final String url;

    public GroupChannelUrlParams(String channelUrl, boolean required, boolean isMember) {
        this.channelUrl = channelUrl;
        this.isMember = isMember;
        ChannelEndpoint channelEndpoint = ChannelEndpoint.GROUPCHANNELS_CHANNELURL;
        // The encoded channel URL fills the template's format placeholder, and required decides
        // which template is used.
        String format = String.format(channelEndpoint.url(required), Arrays.copyOf(new Object[]{GeneralUtilsKt.urlEncode(channelUrl)}, 1));
        this.url = format;
        // optional is always the opposite of required.
        this.optional = !required;
    }

    @Override
    public final String getCacheKey() {
        // A channel URL of abc gives GroupChannelUrlParams_abc, though isCacheable reports false.
        return GroupChannelUrlParams.class.getSimpleName() + "_" + this.channelUrl;
    }

    @Override
    public final Map getParams() {
        // LinkedHashMap keeps the four keys in insertion order. Because each call builds a new
        // map, a caller can change the one it gets without affecting later requests.
        Map<String, String> hashMap = new LinkedHashMap<>();
        hashMap.put("member", "true");
        hashMap.put("show_read_receipt", "true");
        hashMap.put("show_delivery_receipt", "true");
        hashMap.put("is_feed_channel", "true");
        return hashMap;
    }

    @Override
    public final String getUrl() {
        return url;
    }

    @Override
    public final boolean isCacheable() {
        return false;
    }

    @Override
    public final boolean isMember() {
        return isMember;
    }

    @Override
    public final boolean isOptional() {
        return optional;
    }
}
