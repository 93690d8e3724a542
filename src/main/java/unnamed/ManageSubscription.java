/*
 * Singleton membership key with value 1. Equality checks only the type, so every
 * ManageSubscription equals every other whatever its value, and the constant hash code stays
 * consistent with that.
 */
package unnamed;

public final class ManageSubscription extends MembershipKeyBase {
   public static final ManageSubscription INSTANCE = new ManageSubscription(1);

   public ManageSubscription(int value) {
      super(value);
   }

   @Override
   public final boolean equals(Object other) {
      return this == other ? true : other instanceof ManageSubscription;
   }

   @Override
   public final int hashCode() {
      return 2043090759;
   }

   @Override
   public final String toString() {
      return "ManageSubscription";
   }
}
