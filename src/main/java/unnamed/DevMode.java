/*
 * Supplies one shared Dev value with the label Dev. Its equals accepts any DevMode, and its hash
 * code is a constant, so every instance behaves as the same value.
 */
package unnamed;

public final class DevMode extends ChipRowComposables {
    public static final DevMode DEV = new DevMode();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof DevMode)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 1904941097;
    }

    @Override
    public final String toString() {
        return "Dev";
    }
}
