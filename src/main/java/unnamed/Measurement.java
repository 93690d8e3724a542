package unnamed;

public final class Measurement {
    /**
     * Shared pool of five slots used to reuse measurements.
     */
    public static final ObjectPool DEFAULT = new ObjectPool(5);
    public final int count;
    public final MeasureOwner owner;

    public Measurement(MeasureOwner measureOwner, int i) {
        this.owner = measureOwner;
        this.count = i;
    }
}
