package unnamed;

/**
 * An event that carries one value: ActionRunner2 and DispatchTask2 hand the value to their
 * callback, StateUpdater kind 10 stores it in its state.
 */
public final class ValueEvent {
    public final Object value;

    public ValueEvent(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
