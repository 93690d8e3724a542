package unnamed;

/** Shared helpers of the UI code. */
public final class ActionLookup {
    private ActionLookup() {
    }

    /** The value rounded to one decimal place, as Compose prints offsets and sizes. */
    public static String formatFloat(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        return String.valueOf(Math.round(value * 10f) / 10f);
    }
}
