/*
 * Reply modes, each carrying the lowercase string that getValue returns, such as
 * "only_reply_to_channel".
 */
package unnamed;

public enum ReplyMode {
    NONE("none"),
    ALL("all"),
    ONLY_REPLY_TO_CHANNEL("only_reply_to_channel");

    public static final ReplyModeCompanion Companion = new ReplyModeCompanion();
    private final String value;

    ReplyMode(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
