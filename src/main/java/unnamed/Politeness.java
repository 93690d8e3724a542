/*
 * Wraps an int level that compares and hashes by value. It prints 0 as "Polite", 1 as "Assertive"
 * and any other level as "Unknown".
 */
package unnamed;

public final class Politeness {
    public final int level;

    public Politeness(int i) {
        this.level = i;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Politeness) && this.level == ((Politeness) obj).level;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.level);
    }

    @Override
    public final String toString() {
        int i = this.level;
        if (i == 0) {
            return "Polite";
        }
        return i == 1 ? "Assertive" : "Unknown";
    }
}
