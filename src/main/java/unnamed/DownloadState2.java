/*
 * A value object whose instances are all equal to each other whatever int they were built with. It
 * has a constant hash and the text "Download".
 */
package unnamed;

public final class DownloadState2 extends MembershipKeyBase {
   /**
    * Shared instance built with 1. Other instances still compare equal to it.
    */
   public static final DownloadState2 INSTANCE = new DownloadState2(1);

   public DownloadState2(int i) {
      super(i);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof DownloadState2)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return 1987608301;
   }

   @Override
   public final String toString() {
      return "Download";
   }
}
