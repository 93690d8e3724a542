package unnamed;

public final class ChannelEnterEvent extends ReceiveSBCommand {
    public final Integer participantCount;
    public final long edgeTs;

    /**
     * Only participant count and the edge timestamp are kept as fields. A missing edge_ts yields
     * 0.
     */
    public ChannelEnterEvent(String payload) {
        super(CommandType.ENTR, payload, false);
        CoroutineLauncher.optString(payloadJson, "channel_url", "");
        this.participantCount = CoroutineLauncher.optInt(payloadJson, "participant_count");
        CoroutineLauncher.optLong(payloadJson, "enter_ts", 0L);
        this.edgeTs = CoroutineLauncher.optLong(payloadJson, "edge_ts", 0L);
        CoroutineLauncher.optString(payloadJson, "subchannel_id", "");
    }
}
