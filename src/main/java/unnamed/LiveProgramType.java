/*
 * Defines the LIVE program type singleton. Equality is by class, so any two LiveProgramType
 * instances are equal; they share a fixed hash code and display as "Live".
 */
package unnamed;

public final class LiveProgramType extends ProgramType {
    public static final LiveProgramType LIVE = new LiveProgramType("LIVE");

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof LiveProgramType);
    }

    @Override
    public final int hashCode() {
        return 2142209332;
    }

    @Override
    public final String toString() {
        return "Live";
    }

    public LiveProgramType(String name) {
        super(name);
    }
}
