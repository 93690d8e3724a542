package unnamed;

/** A chat connection's state, by the value the server names it with (EnumValueResolver). */
public enum ConnectionState2 {
    CONNECTING("CONNECTING"),
    OPEN("OPEN"),
    CLOSED("CLOSED");

    private final String value;

    ConnectionState2(String value) {
        this.value = value;
    }

    public final String getValue$sendbird_release() {
        return value;
    }
}
