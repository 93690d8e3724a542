/*
 * A singleton BundleKey whose equals accepts any DrmDisallowedOperation and whose hashCode is a
 * fixed constant. As a result, every instance compares and hashes the same as INSTANCE.
 */
package unnamed;

public final class DrmDisallowedOperation extends BundleKey {
   public static final DrmDisallowedOperation INSTANCE = new DrmDisallowedOperation(5, 2);

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof DrmDisallowedOperation) ? false : true;
      }
   }

   @Override
   public int hashCode() {
      return 1557512252;
   }

   @Override
   public String toString() {
      return "DrmDisallowedOperation";
   }

   public DrmDisallowedOperation(int value, int kind) {
      super(value, kind);
   }
}
