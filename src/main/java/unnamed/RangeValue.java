package unnamed;

/** One named bound of a ValueRange ("base", "min", "max"): a width and a key, null when unset. */
public final class RangeValue {
    public final DpValue width;
    public final String key;
    public final String name;
    public final int flags;

    public RangeValue(DpValue width, String key, String name, int flags) {
        this.width = width;
        this.key = key;
        this.name = name;
        this.flags = flags;
    }
}
