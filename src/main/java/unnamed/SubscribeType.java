/*
 * Represents the Subscribe action through the shared INSTANCE. Any SubscribeType compares equal to
 * it, with a fixed hash code and toString giving "Subscribe".
 */
package unnamed;

public final class SubscribeType extends ActionType {
   public static final SubscribeType INSTANCE = new SubscribeType();

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Equality is by type, not identity, so even a separately constructed instance matches
         // the constant hash code.
         if (!(other instanceof SubscribeType)) {
            return false;
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      return -1269055828;
   }

   @Override
   public String toString() {
      return "Subscribe";
   }
}
