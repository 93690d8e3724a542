/*
 * Three action kinds, each carrying the lowercase string that getValue returns.
 */
package unnamed;

public enum ActionType {
    SET("set"),
    INCREASE("increase"),
    DECREASE("decrease");

    private final String value;

    ActionType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
