/*
 * Inert playback controller that reports not ready and not playing and always returns
 * ContentLoaded.INSTANCE as its content state. Every command is ignored. Because setContentState
 * stores nothing, a state set through it never appears in getContentState.
 */
package unnamed;

public final class NoOpPlayer implements PlaybackController {
   @Override
   public boolean isReady() {
      return false;
   }

   @Override
   public ContentState getContentState() {
      return ContentLoaded.INSTANCE;
   }

   @Override
   public void setContentState(ContentState state) {
   }

   @Override
   public boolean isPlaying() {
      return false;
   }

   @Override
   public void seekTo(long timeMs) {
   }

   @Override
   public void setVolume(float volume, long durationMs) {
   }

   @Override
   public void setRepeatMode(int index) {
   }

   @Override
   public void onClickEvent(PlayerClickEvent action) {
   }

   @Override
   public void stop() {
   }

   @Override
   public void pause() {
   }

   @Override
   public void play() {
   }
}
