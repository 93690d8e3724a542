/*
 * Describes a request for a channel's message changelogs. The constructor picks the open-channel
 * or group-channel changelog endpoint and fills in the URL-encoded channel URL. getParams builds
 * the query map from the anchor, reply type and payload filter, while the other getters return
 * stored values.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class MessageChangelogsRequest implements RequestParams2 {
    public final MessageAnchor tokenParam;
    public final MessagePayloadFilter payloadFilter;
    public final ReplyMode replyType;
    public final SyncMode syncType;
    public final String url;
    public final boolean backSync;

    /**
     * A null str, payloadFilter, replyMode or syncMode throws NullPointerException from the
     * getClass checks; messageAnchor may be null.
     */
    public MessageChangelogsRequest(boolean z, String str, MessageAnchor messageAnchor, MessagePayloadFilter payloadFilter, ReplyMode replyMode, SyncMode syncMode) {
        str.getClass();
        payloadFilter.getClass();
        replyMode.getClass();
        syncMode.getClass();
        this.tokenParam = messageAnchor;
        this.payloadFilter = payloadFilter;
        this.replyType = replyMode;
        this.syncType = syncMode;
        this.url = z ? String.format(ChannelEndpoint.OPENCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS.publicUrl(), Arrays.copyOf(new Object[]{GeneralUtilsKt.urlEncode(str)}, 1)) : String.format(ChannelEndpoint.GROUPCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS.publicUrl(), Arrays.copyOf(new Object[]{GeneralUtilsKt.urlEncode(str)}, 1));
        this.backSync = syncMode != SyncMode.BACK_SYNC;
    }

    @Override
    public final boolean isBackSync() {
        return this.backSync;
    }

    @Override
    public final Map getParams() {
        HashMap map = new HashMap();
        MessageAnchor messageAnchor = this.tokenParam;
        // A Connected2 anchor adds its value as "token" unless that value is null. A Disconnected
        // anchor adds "change_ts" as the decimal string of its long value. Any other anchor,
        // including null, adds neither.
        if (messageAnchor instanceof Connected2) {
            Object obj = ((Connected2) messageAnchor).value;
            if (obj != null) {
                map.put("token", obj);
            }
        } else if (messageAnchor instanceof Disconnected) {
            map.put("change_ts", String.valueOf(((Number) ((Disconnected) messageAnchor).value).longValue()));
        }
        map.put("include_reply_type", this.replyType.getValue());
        MessageParamsHelper.putPayloadFilter(map, this.payloadFilter);
        // Poll details are requested on every call.
        map.put("include_poll_details", "true");
        return map;
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final boolean isEphemeral() {
        return false;
    }

    @Override
    public final SyncMode getSyncType() {
        return this.syncType;
    }
}
