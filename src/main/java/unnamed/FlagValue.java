/*
 * An immutable TaggedMarker that holds a single enabled flag.
 */
package unnamed;

public final class FlagValue implements TaggedMarker {
   public final boolean enabled;

   public FlagValue(boolean enabled) {
      this.enabled = enabled;
   }
}
