/*
 * Parses an ENTR command payload into an event. The participant count is kept as a nullable
 * Integer, and the edge timestamp as a long that is 0 when the key is absent.
 */
package unnamed;

public final class ChannelEnterEvent extends ReceiveSBCommand {
    public final Integer participantCount;
    public final long edgeTs;

    public ChannelEnterEvent(String payload) {
        super(CommandType.ENTR, payload, false);
        FormatUtils.optString(payloadJson, "channel_url", "");
        this.participantCount = GetStringOrNullKt.getIntOrNull(payloadJson, "participant_count");
        FormatUtils.optLong(payloadJson, "enter_ts", 0L);
        this.edgeTs = FormatUtils.optLong(payloadJson, "edge_ts", 0L);
        FormatUtils.optString(payloadJson, "subchannel_id", "");
    }
}
