/*
 * Singleton marker value: every RageClickSignal equals every other, hashes to one fixed number and
 * prints as "RageClick".
 */
package unnamed;

public final class RageClickSignal {
    public static final RageClickSignal instance = new RageClickSignal();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof RageClickSignal);
    }

    @Override
    public final int hashCode() {
        return 1722948770;
    }

    @Override
    public final String toString() {
        return "RageClick";
    }
}
