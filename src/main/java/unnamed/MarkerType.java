package unnamed;

/** Base of the marker kinds; keeps the kind's number. */
public abstract class MarkerType {
    public final int type;

    public MarkerType(int type) {
        this.type = type;
    }
}
