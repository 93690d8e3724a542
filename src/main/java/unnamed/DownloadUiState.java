/*
 * Immutable value object for a download indicator's look, with value equality over its icon
 * resource, progress alpha and progress flag.
 */
package unnamed;

public final class DownloadUiState {
   public final int iconRes;
   public final float progressAlpha;
   public final boolean showProgress;

   public DownloadUiState(float progressAlpha, boolean showProgress, int iconRes) {
      this.iconRes = iconRes;
      this.progressAlpha = progressAlpha;
      this.showProgress = showProgress;
   }

   /**
    * The icon alpha is always printed and hashed as the constant 1.0, so it never makes two states
    * differ.
    */
   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("DownloadUiState(iconRes=");
      sb.append(this.iconRes);
      sb.append(", iconAlpha=");
      sb.append(1.0f);
      sb.append(", progressAlpha=");
      sb.append(this.progressAlpha);
      sb.append(", showProgress=");
      sb.append(this.showProgress);
      sb.append(")");
      return sb.toString();
   }

   @Override
   public final int hashCode() {
      int result = Integer.hashCode(this.iconRes);
      result = result * 31 + Float.hashCode(1.0F);
      result = result * 31 + Float.hashCode(this.progressAlpha);
      return result * 31 + Boolean.hashCode(this.showProgress);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DownloadUiState) {
            DownloadUiState state = (DownloadUiState) other;
            // Alphas are compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0,
            // which matches Float.hashCode.
            if (this.iconRes == state.iconRes && Float.compare(1.0F, 1.0F) == 0 && Float.compare(this.progressAlpha, state.progressAlpha) == 0 && this.showProgress == state.showProgress) {
               return true;
            }
         }

         return false;
      }

      return true;
   }
}
