/*
 * Holds a channel changelog request. The cursor fills the endpoint URL template, the anchor
 * chooses between the token and change_ts query parameters, and the filter sets the remaining
 * flags. Only the params are rebuilt on each call; the URL and the cache decision are fixed at
 * construction.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class ChannelListRequest implements RequestParams2 {
    public final MessageAnchor source;
    public final ChangeLogParams filter;
    public final String cursor;
    public final SyncMode syncMode;
    public boolean active;
    public final String url;
    public final boolean useCache;

    public ChannelListRequest(MessageAnchor source, ChangeLogParams filter, String cursor, SyncMode syncMode) {
        filter.getClass();
        syncMode.getClass();
        this.source = source;
        this.filter = filter;
        this.cursor = cursor;
        this.syncMode = syncMode;
        this.active = true;
        Object[] urlArgs = new Object[1];
        // Only a non-null cursor is URL-encoded, so reserved characters in it cannot break the
        // path; a null cursor reaches the format call unchanged.
        urlArgs[0] = cursor != null ? GeneralUtilsKt.urlEncode(cursor) : null;
        this.url = String.format(ChannelEndpoint.USERS_USERID_MYGROUPCHANNELS_CHANGELOGS.publicUrl(), Arrays.copyOf(urlArgs, 1));
        // Every sync mode except BACK_SYNC allows the response to be cached.
        this.useCache = syncMode != SyncMode.BACK_SYNC;
    }

    @Override
    public final String getCursor() {
        return this.cursor;
    }

    @Override
    public final Map getHeaders() {
        HashMap headers = new HashMap();
        this.filter.getClass();
        return headers;
    }

    @Override
    public final Map getParams() {
        HashMap params = new HashMap();
        MessageAnchor anchor = this.source;
        // A Connected2 anchor sends its token only when it is non-null. A Disconnected anchor
        // sends its numeric value as a decimal string, so 1700 becomes "1700". Any other anchor
        // adds neither parameter.
        if (anchor instanceof Connected2) {
            Object token = ((Connected2) anchor).value;
            if (token != null) {
                params.put("token", token);
            }
        } else if (anchor instanceof Disconnected) {
            params.put("change_ts", String.valueOf(((Number) ((Disconnected) anchor).value).longValue()));
        }
        params.put("show_member", "true");
        params.put("show_read_receipt", "true");
        params.put("show_delivery_receipt", "true");
        ChangeLogParams filter = this.filter;
        filter.getClass();
        // show_empty and show_frozen are always sent as true whatever the filter holds; the
        // chat-notification flag and the desk and AI agent channel filters come from the filter.
        params.put("show_empty", String.valueOf(true));
        params.put("show_frozen", String.valueOf(true));
        params.put("include_chat_notification", String.valueOf(filter.includeChatNotification));
        params.put("show_conversation", "true");
        params.put("desk_channel_filter", filter.deskChannelFilter.getValue());
        params.put("ai_agent_channel_filter", filter.aiAgentChannelFilter.getValue());
        // is_explicit_request goes through a helper that also takes a callback bound to this
        // request, instead of a plain put.
        ActionLookup.putWithCallback(params, "is_explicit_request", "true", new IndexedThunk(this, 8));
        return params;
    }

    @Override
    public final SyncMode getSyncMode() {
        return this.syncMode;
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final boolean shouldCache() {
        return this.useCache;
    }
}
