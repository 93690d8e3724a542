/*
 * Checks a function's value-parameter count. The int constructor sets mode 0 and requires at least
 * count parameters. The no-argument constructor sets mode 1 and requires exactly two.
 */
package unnamed;

public final class ValueParameterCountRule extends LabeledOption {
    public final int mode;
    public final int count;

    public ValueParameterCountRule(int count) {
        // An "s" is appended only when count is above 1: count 3 ends in "parameters", while count
        // 1 stays singular.
        super(FormatUtils.format(count, "must have at least ", " value parameter").append(count > 1 ? "s" : "").toString(), 1);
        this.mode = 0;
        this.count = count;
    }

    @Override
    public final boolean matches(CheckedFunction function) {
        boolean result;
        switch (this.mode) {
            case 0:
                result = function.getValueParameters().size() >= count;
                break;
            // Every mode other than 0 tests for an exact count.
            default:
                result = function.getValueParameters().size() == count;
        }

        return result;
    }

    public ValueParameterCountRule() {
        super("must have exactly 2 value parameters", 1);
        this.mode = 1;
        this.count = 2;
    }
}
