/*
 * Picks one of two stored ints by a boolean: select(true) gives trueValue and select(false) gives
 * falseValue; unit is only kept.
 */
package unnamed;

public final class BooleanSelector {
    public final int falseValue;
    public final int trueValue;
    public final ValueMapper unit;

    public BooleanSelector(int falseValue, int trueValue, ValueMapper unit) {
        this.falseValue = falseValue;
        this.trueValue = trueValue;
        this.unit = unit;
    }

    public final int select(boolean condition) {
        return condition ? trueValue : falseValue;
    }
}
