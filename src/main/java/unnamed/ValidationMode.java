/*
 * Three validation levels, each paired with its own lowercase text label.
 */
package unnamed;

public enum ValidationMode {
   IGNORE("ignore"),
   WARN("warn"),
   STRICT("strict");

   public final String label;

   private ValidationMode(String label) {
      this.label = label;
   }
}
