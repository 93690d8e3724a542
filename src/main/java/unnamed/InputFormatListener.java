/*
 * Captures one input-format change, made of the event time, the new Format and the decoder reuse
 * evaluation, and replays it to the listener passed to invoke. That listener must be a
 * VideoAudioListener, or the cast throws ClassCastException.
 */
package unnamed;

import androidx.media3.common.Format;

public final class InputFormatListener implements EventAction2 {
   public final int eventType;
   public final MediaEventTime eventTime;
   public final Format format;
   public final DecoderReuseInfo reuseEvaluation;

   public InputFormatListener(MediaEventTime eventTime, Format format, DecoderReuseInfo reuseEvaluation, int eventType) {
      this.eventType = eventType;
      this.eventTime = eventTime;
      this.format = format;
      this.reuseEvaluation = reuseEvaluation;
   }

   @Override
   public final void invoke(Object listener) {
      int eventType = this.eventType;
      DecoderReuseInfo reuseEvaluation = this.reuseEvaluation;
      Format format = this.format;
      MediaEventTime eventTime = this.eventTime;
      // Type 0 reports a video input format change; every other value, not just 1, reports an
      // audio one.
      if (eventType != 0) {
         ((VideoAudioListener)listener).onAudioInputFormatChanged(eventTime, format, reuseEvaluation);
      } else {
         ((VideoAudioListener)listener).onVideoInputFormatChanged(eventTime, format, reuseEvaluation);
      }

   }
}
