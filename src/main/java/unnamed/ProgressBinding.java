/*
 * Sets a progress value on the held playback views and resets their offset to 0 in the same call.
 */
package unnamed;

public final class ProgressBinding {
   public final AdPlaybackHolder views;

   public ProgressBinding(AdPlaybackHolder views) {
      this.views = views;
   }

   public static void setProgress(ProgressBinding binding, float progress) {
      AdPlaybackHolder holder = binding.views;
      holder.progress.update(progress);
      holder.offset.update(0.0F);
   }
}
