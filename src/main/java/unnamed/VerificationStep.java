/*
 * Step type with one shared constant, IDENTIFICATION. Equality depends on type alone: any two
 * VerificationStep objects are equal and share one fixed hash code, and toString ignores the name
 * given to the superclass.
 */
package unnamed;

public final class VerificationStep extends LayoutOwner {
    public static final VerificationStep IDENTIFICATION = new VerificationStep("identification");

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any non-VerificationStep, including null, is unequal; the name is never compared.
        if (!(obj instanceof VerificationStep)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -609177535;
    }

    @Override
    public final String toString() {
        return "Verification";
    }

    public VerificationStep(String str) {
        super(str);
    }
}
