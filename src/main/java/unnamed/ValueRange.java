/*
 * Holds three named RangeValue entries: base carries the given width and key, while min and max
 * start with neither a width nor a key.
 */
package unnamed;

public final class ValueRange {
    public final RangeValue baseValue;
    public final RangeValue maxValue;
    public final RangeValue minValue;

    public ValueRange(DpValue baseWidth, String key) {
        this.baseValue = new RangeValue(baseWidth, key, "base", 6);
        this.minValue = new RangeValue(null, null, "min", 6);
        this.maxValue = new RangeValue(null, null, "max", 6);
    }
}
