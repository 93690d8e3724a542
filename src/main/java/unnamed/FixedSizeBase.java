package unnamed;

/** Base of the containers whose capacity is fixed when they are made. */
public abstract class FixedSizeBase {
    public final int capacity;

    public FixedSizeBase(int capacity) {
        this.capacity = capacity;
    }
}
