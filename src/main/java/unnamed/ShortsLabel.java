/*
 * Value that records whether an item is flagged as an ad. equals, hashCode and toString use only
 * that flag, so two labels with the same flag are interchangeable.
 */
package unnamed;

public final class ShortsLabel {
   public final boolean isAD;

   public ShortsLabel(boolean isAD) {
      this.isAD = isAD;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ShortsLabel)) {
         return false;
      } else {
         ShortsLabel label = (ShortsLabel)other;
         return this.isAD == label.isAD;
      }
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.isAD);
   }

   @Override
   public final String toString() {
      return ToStringAppender.format("ShortsLabel(isAD=", ")", this.isAD);
   }
}
