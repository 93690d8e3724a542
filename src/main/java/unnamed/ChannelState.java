/*
 * Three channel lifecycle states, each paired with a lowercase wire string that getValue returns;
 * turning a string back into a state goes through the shared LifecycleStateLookup instance.
 */
package unnamed;

public enum ChannelState {
    INITIALIZED("initialized"),
    OPEN("open"),
    CLOSED("closed");

    public static final LifecycleStateLookup Companion = LifecycleStateLookup.INSTANCE;
    private final String value;

    ChannelState(String value) {
        this.value = value;
    }

    public static final ChannelState from$sendbird_release(String value) {
        return LifecycleStateLookup.INSTANCE.fromValue(value);
    }

    public final String getValue() {
        return this.value;
    }
}
