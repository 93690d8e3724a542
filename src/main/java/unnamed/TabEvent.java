package unnamed;

/** Base of the tab selection events, each tagged with its kind. */
public abstract class TabEvent {
    public final int kind;

    public TabEvent(int kind) {
        this.kind = kind;
    }
}
