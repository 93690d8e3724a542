/*
 * Program type built with "live" and shared as LIVE. Every LiveType equals every other, all share
 * one constant hash, and toString returns "Live".
 */
package unnamed;

public final class LiveType extends ProgramType {
    public static final LiveType LIVE = new LiveType("live");

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LiveType)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -1334942635;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Live";
    }

    public LiveType(String s) {
        super(s);
    }
}
