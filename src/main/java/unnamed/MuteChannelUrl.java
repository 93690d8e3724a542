/*
 * Builds the request URL for muting a user in a channel, choosing the open-channel or
 * group-channel template and filling it with the URL-encoded channel URL and user id.
 */
package unnamed;

import java.util.Arrays;

public final class MuteChannelUrl implements RequestParams2 {
    public final String userId;
    public final String url;

    public MuteChannelUrl(String channelUrl, String userId, boolean z) {
        // Throws NullPointerException when channelUrl is null; userId may be null.
        channelUrl.getClass();
        this.userId = userId;

        Object[] objArr = new Object[2];
        objArr[0] = GeneralUtilsKt.urlEncode(channelUrl);
        // A null userId stays null, so String.format prints "null" in its place.
        objArr[1] = userId != null ? GeneralUtilsKt.urlEncode(userId) : null;

        this.url = String.format(z ? ChannelEndpoint.OPENCHANNELS_CHANNELURL_MUTE_USERID.publicUrl()
                : ChannelEndpoint.GROUPCHANNELS_CHANNELURL_MUTE_USERID.publicUrl(), Arrays.copyOf(objArr, 2));
    }

    public final String getUserId() {
        return this.userId;
    }

    @Override
    public final String getUrl() {
        return this.url;
    }
}
