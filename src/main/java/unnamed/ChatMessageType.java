/*
 * Chat message kinds, each holding a fixed code string read through getValue, with a companion
 * object alongside them.
 */
package unnamed;

public enum ChatMessageType {
    ALL(""),
    USER("MESG"),
    FILE("FILE"),
    ADMIN("ADMM");

    public static final ChatMessageTypeCompanion Companion = new ChatMessageTypeCompanion();

    private final String value;

    ChatMessageType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
