/*
 * ProgramType with a single shared instance, whose equality depends only on its class.
 */
package unnamed;

public final class ProgramHistoryType extends ProgramType {

    public static final ProgramHistoryType LIKE_PGM_HISTORY_INSTANCE = new ProgramHistoryType("LIKE_PGM_HISTORY");

    public ProgramHistoryType(String str) {
        super(str);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgramHistoryType)) {
            return false;
        }
        // Any two ProgramHistoryType instances compare equal, whatever string they were built
        // with. This matches the constant hashCode.
        return true;
    }

    @Override
    public int hashCode() {
        return -190184668;
    }

    @Override
    public String toString() {
        // Returns a fixed label that does not depend on the constructor string.
        return "Program";
    }
}
