/*
 * Wraps the platform MediaPlayer so that several listeners can receive prepared and completion
 * events. The player registers itself with the platform in its constructor and again in reset,
 * while the overridden setters only add to its own lists. An error counter gates completion
 * delivery and a prepared flag gates reset. While playing, a runnable is posted on the container
 * view at each whole second of playback position.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class AdMediaPlayer extends MediaPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
   public ViewGroup container;
   public AdProxyItem source;
   /**
    * Raw list of completion listeners, filled by setOnCompletionListener without equal duplicates
    * and walked in insertion order.
    */
   public final ArrayList completionListeners;
   /**
    * Errors reported so far; it only grows, and reset leaves it as it is.
    */
   public int errorCount;
   public final ArrayList preparedListeners;
   public boolean prepared;
   public boolean looping;
   public final PlaybackDelayRunnable progressRunnable;
   public boolean paused;
   public boolean released;
   public boolean displaySet;
   public boolean surfaceAttached;

   public AdMediaPlayer(ViewGroup container) {
      this.container = container;
      this.completionListeners = new ArrayList();
      this.preparedListeners = new ArrayList();
      new ArrayList();
      // The super calls are needed because this class's own setters only append to the lists and
      // never reach the platform.
      super.setOnPreparedListener(this);
      super.setOnCompletionListener(this);
      this.setOnErrorListener(this);
      this.progressRunnable = new PlaybackDelayRunnable(this, 1);
   }

   /**
    * With a container, this posts or removes the shared progress runnable; when the container is
    * null, as after reset, nothing is posted or removed.
    */
   public final void updateProgressCallback(boolean start) {
      ViewGroup container = this.container;
      if (container != null) {
         PlaybackDelayRunnable runnable = this.progressRunnable;
         // Example: at position 2300 ms the delay is 1000 - 300 = 700 ms.
         if (start) {
            // Fire on the next whole second of playback.
            container.postDelayed(runnable, 1000 - super.getCurrentPosition() % 1000);
         } else {
            container.removeCallbacks(runnable);
         }

      }
   }

   @Override
   public final void onCompletion(MediaPlayer mp) {
      int count = this.errorCount;
      // Completion is forwarded only while at most 10 errors have been seen, so from the eleventh
      // error on it is dropped.
      if (count <= 10) {
         for (MediaPlayer.OnCompletionListener listener : (ArrayList<MediaPlayer.OnCompletionListener>) this.completionListeners) {
            listener.onCompletion(this);
         }
      }
   }

   @Override
   public final boolean onError(MediaPlayer mp, int what, int extra) {
      boolean handled = true;
      // Returns true for the first ten errors and false from the eleventh on. The count is raised
      // before logging, so the first error logs count 1. A false return makes the platform report
      // completion, which onCompletion then drops because the count is above 10.
      handled &= this.errorCount++ < 10;
      StringBuilder message = new StringBuilder("AdPlayer error : count is ");
      message.append(this.errorCount);
      com.ralromex.logger.TvingLog.i(message.toString());
      return handled;
   }

   @Override
   public final void onPrepared(MediaPlayer mp) {
      // The flag is set under the player's lock before any listener runs, so listeners see
      // prepared as true.
      synchronized (this) {
         this.prepared = true;

      }

      for (MediaPlayer.OnPreparedListener listener : (ArrayList<MediaPlayer.OnPreparedListener>) this.preparedListeners) {
         listener.onPrepared(this);
      }
   }

   @Override
   public final void reset() {
      // A player that never reached prepared is left untouched: neither the platform reset nor the
      // field clearing happens.
      if (this.prepared) {
         super.reset();
         com.ralromex.logger.TvingLog.i("AdPlayer reset");
         // The pending progress callback is removed before the container is cleared below, because
         // removal needs the container.
         this.updateProgressCallback(false);
         this.prepared = false;
         this.paused = false;
         this.looping = false;
         this.released = false;
         this.displaySet = false;
         this.surfaceAttached = false;
         this.source = null;
         this.container = null;
         // The player stays the platform listener, and the listener lists are kept.
         super.setOnPreparedListener(this);
         super.setOnCompletionListener(this);
         this.setOnErrorListener(this);
         this.setDisplay(null);
      }
   }

   @Override
   public final void setDisplay(SurfaceHolder surfaceHolder) {
      super.setDisplay(surfaceHolder);
      StringBuilder message = new StringBuilder("AdPlayer setDisplay: ");
      message.append(surfaceHolder != null);
      com.ralromex.logger.TvingLog.i(message.toString());
      synchronized (this) {

      }
   }

   @Override
   public final void setOnCompletionListener(MediaPlayer.OnCompletionListener lis) {
      if (!this.completionListeners.contains(lis)) {
         this.completionListeners.add(lis);
      }

   }

   @Override
   public final void setOnPreparedListener(MediaPlayer.OnPreparedListener lis) {
      if (!this.preparedListeners.contains(lis)) {
         this.preparedListeners.add(lis);
      }

   }

   @Override
   public final void start() {
      super.start();
      // Progress callbacks are scheduled only after the platform start call returns.
      this.updateProgressCallback(true);
   }
}
