package unnamed;

/**
 * A value object holding one checked flag. equals and hashCode depend only on isChecked, so two
 * instances with the same flag compare equal, and toString names the class and the flag.
 */
public final class ToggleLivePreviewAutoPlay implements CallbackMarker {
   public final boolean isChecked;

   public ToggleLivePreviewAutoPlay(boolean isChecked) {
      this.isChecked = isChecked;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof ToggleLivePreviewAutoPlay) {
         ToggleLivePreviewAutoPlay that = (ToggleLivePreviewAutoPlay)other;
         if (this.isChecked == that.isChecked) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // The hash is computed from the same single field equals compares, which keeps the two
      // consistent.
      return Boolean.hashCode(this.isChecked);
   }

   @Override
   public final String toString() {
      return ToStringAppender.wrap("ToggleLivePreviewAutoPlay(isChecked=", ")", this.isChecked);
   }
}
