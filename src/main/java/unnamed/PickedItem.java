package unnamed;

/** The item chosen in a picker; DeferredAction5 reports its value as ItemPicked. */
public final class PickedItem {
    public final Object value;

    public PickedItem(Object value) {
        this.value = value;
    }
}
