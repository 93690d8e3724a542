/*
 * A singleton route built with a fixed route string. Any two instances are equal, all hash to one
 * constant, and all print as ShortsForward.
 */
package unnamed;

public final class ShortsForwardRoute extends LayoutOwner {

   public static final ShortsForwardRoute INSTANCE = new ShortsForwardRoute("76");

   public ShortsForwardRoute(String route) {
      super(route);
   }

   @Override
   public boolean equals(Object other) {
        return this != other ? other instanceof ShortsForwardRoute : true;
   }

   @Override
   public int hashCode() {
      return -1529110047;
   }

   @Override
   public String toString() {
      return "ShortsForward";
   }
}
