/*
 * Premium subscription tier: a shared INSTANCE passes 1080 to SubscriptionPlan. Any two
 * PremiumPlan objects are equal, so hashCode returns one constant to stay consistent with equals.
 */
package unnamed;

public final class PremiumPlan extends SubscriptionPlan {
    public static final PremiumPlan INSTANCE = new PremiumPlan(1080);

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PremiumPlan)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 113935116;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Premium";
    }

    public PremiumPlan(int i) {
        super(i);
    }
}
