/*
 * Contract for a control that receives playback position, buffered position, duration and enabled
 * state, and reports its preferred update delay.
 */
package unnamed;

public interface PlaybackControl2 {
   long getPreferredUpdateDelay();

   void setBufferedPosition(long bufferedPosition);

   void setDuration(long duration);

   void setEnabled(boolean enabled);

   void setPosition(long position);
}
