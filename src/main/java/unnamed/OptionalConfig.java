/*
 * Empty configuration type whose two constructors both do nothing.
 */
package unnamed;

public class OptionalConfig {
   public OptionalConfig() {
   }

   /**
    * The int argument is ignored.
    */
   public OptionalConfig(int ignored) {
   }
}
