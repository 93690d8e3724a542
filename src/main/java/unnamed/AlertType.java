package unnamed;

/** Base of the alert kinds; keeps the kind's number. */
public abstract class AlertType {
    public final int value;

    public AlertType(int value) {
        this.value = value;
    }
}
