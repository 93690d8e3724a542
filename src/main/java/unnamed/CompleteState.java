/*
 * Analytics context whose equality ignores the stored value: any two CompleteState instances
 * compare equal, share one constant hash code and print as Complete.
 */
package unnamed;

public final class CompleteState extends AnalyticsContext {
    public static final CompleteState COMPLETE = new CompleteState("complete");

    public CompleteState(String value) {
        super(value);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CompleteState)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 442913772;
    }

    @Override
    public final String toString() {
        return "Complete";
    }
}
