/*
 * Builds the JSON body of a MACK command for one message in one channel, with the channel URL
 * under channel_url and the message id under msg_id.
 */
package unnamed;

import com.google.gson.JsonObject;

public final class ChannelMessageRequest extends SendSbCommand {

    public final String channelUrl;
    public final long messageId;

    @Override
    public final JsonObject buildBody() {

        JsonObject request = new JsonObject();

        request.addProperty("channel_url", channelUrl);

        // Note that the arguments here are in key-then-value order.
        request.addProperty("msg_id", messageId);

        return request;
    }

    public ChannelMessageRequest(String channelUrl, long messageId) {
        super(CommandType.MACK, null);

        this.channelUrl = channelUrl;
        this.messageId = messageId;

        // A null channel URL throws NullPointerException here, after both fields have been
        // assigned.
        channelUrl.getClass();

    }
}
