/*
 * Checked exception for a failed audio track write. It carries the error code, the format being
 * written and whether the failure is transient, and the code also goes into the message.
 */
package unnamed;

public final class AudioTrackWriteException extends Exception {
   public final boolean transientFailure;
   public final int errorCode;
   public final androidx.media3.common.b audioFormat;

   public AudioTrackWriteException(int errorCode, androidx.media3.common.b audioFormat, boolean transientFailure) {
      super(FormatUtils.concatIntString(errorCode, "AudioTrack write failed: "));
      this.transientFailure = transientFailure;
      this.errorCode = errorCode;
      this.audioFormat = audioFormat;
   }
}
