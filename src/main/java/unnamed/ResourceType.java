/*
 * Names two resource kinds, each carrying the lowercase string that getValue returns, such as
 * "users" for USERS.
 */
package unnamed;

public enum ResourceType {
   USERS("users"),
   CHANNEL("channel");

   public static final ResourceTypeCompanion Companion = new ResourceTypeCompanion();
   private final String value;

   private ResourceType(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
