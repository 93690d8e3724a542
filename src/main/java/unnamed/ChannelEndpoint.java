package unnamed;

/**
 * The chat server's channel endpoints: each is a path under the API's version prefix whose %s
 * places take the URL-encoded channel URL, user id or message id, in the order the path names them.
 */
public enum ChannelEndpoint {
    GROUPCHANNELS_CHANNELURL("group_channels/%s"),
    GROUPCHANNELS_CHANNELURL_MESSAGES("group_channels/%s/messages"),
    GROUPCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS("group_channels/%s/messages/changelogs"),
    GROUPCHANNELS_CHANNELURL_METADATA("group_channels/%s/metadata"),
    GROUPCHANNELS_CHANNELURL_MUTE_USERID("group_channels/%s/mute/%s"),
    OPENCHANNELS_CHANNELURL_MESSAGES("open_channels/%s/messages"),
    OPENCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS("open_channels/%s/messages/changelogs"),
    OPENCHANNELS_CHANNELURL_METADATA("open_channels/%s/metadata"),
    OPENCHANNELS_CHANNELURL_MUTE_USERID("open_channels/%s/mute/%s"),
    REPORT_GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID("report/group_channels/%s/messages/%s"),
    REPORT_OPENCHANNELS_CHANNELURL_MESSAGES_MESSAGEID("report/open_channels/%s/messages/%s"),
    STORAGE_FILE("storage/file"),
    USERS_USERID_MYGROUPCHANNELS_CHANGELOGS("users/%s/my_group_channels/changelogs");

    private final String path;

    ChannelEndpoint(String path) {
        this.path = path;
    }

    /** The path as the public API serves it ("/v3/" + path), still with its %s places. */
    public final String publicUrl() {
        return "/v3/" + this.path;
    }
}
