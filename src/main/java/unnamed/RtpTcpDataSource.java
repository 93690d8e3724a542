/*
 * Reads RTP data carried over interleaved TCP without doing any I/O itself: bytes come from byte
 * arrays taken from packetQueue. open only records the URI's port, which getTransport formats as
 * the interleaved channel pair. read serves leftover bytes from the previous packet first, then
 * waits up to timeoutMs for one more packet, keeping any part that did not fit for the next call.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class RtpTcpDataSource extends BaseDataSource implements RtpDataChannel {
   public final long timeoutMs;
   public final LinkedBlockingQueue packetQueue;
   public byte[] pendingBytes;
   public int port;

   public RtpTcpDataSource() {
      super(true);
      this.timeoutMs = 8000L;
      this.packetQueue = new LinkedBlockingQueue();
      this.pendingBytes = new byte[0];
      // -1 means open has not run yet; getTransport fails its state check in that case.
      this.port = -1;
   }

   @Override
   public final String getTransport() {
      AssertUtil.checkState(this.port != -1);
      int firstChannel = this.port;
      // The channel pair is the port and port + 1, so port 5 gives channels 5 and 6 after the
      // interleaved= prefix.
      int secondChannel = this.port + 1;
      String deviceInfo = AudioFormats.DEVICE_INFO;
      Locale locale = Locale.US;
      return ToStringAppender.formatRange(firstChannel, secondChannel, "RTP/AVP/TCP;unicast;interleaved=", "-");
   }

   @Override
   public final void close() {
   }

   @Override
   public final int getLocalPort() {
      return this.port;
   }

   @Override
   public final Uri getUri() {
      return null;
   }

   @Override
   public final long open(DataSpec dataSpec) {
      // Only the port is stored; no connection is made, and -1 is returned on every call.
      this.port = dataSpec.uri.getPort();
      return -1L;
   }

   @Override
   public final boolean needsClosing() {
      return false;
   }

   @Override
   public final RtpTcpDataSource getChannel() {
      return this;
   }

   @Override
   public final int read(byte[] buffer, int offset, int readLength) {
      if (readLength == 0) {
         return 0;
      } else {
         // Bytes left over from a split packet are served first. For example, 3 pending with
         // readLength 10 copies those 3, then up to 7 from the next packet.
         int pendingCount = Math.min(readLength, this.pendingBytes.length);
         System.arraycopy(this.pendingBytes, 0, buffer, offset, pendingCount);
         byte[] pending = this.pendingBytes;
         this.pendingBytes = Arrays.copyOfRange(pending, pendingCount, pending.length);
         if (pendingCount == readLength) {
            return pendingCount;
         } else {
            byte[] extra;
            try {
               // At most one packet is taken per call, so the result can be shorter than
               // readLength.
               extra = (byte[])this.packetQueue.poll(this.timeoutMs, TimeUnit.MILLISECONDS);
            } catch (InterruptedException ex) {
               // Restores the interrupt flag and reports end of input.
               Thread.currentThread().interrupt();
               return -1;
            }

            if (extra == null) {
               // A timeout with no packet also returns -1, the same as an interruption.
               return -1;
            } else {
               int extraCount = Math.min(readLength - pendingCount, extra.length);
               System.arraycopy(extra, 0, buffer, offset + pendingCount, extraCount);
               // pendingBytes is empty here because it was fully drained above, so storing the
               // unread tail loses nothing. For example, 7 wanted from a 12-byte packet keeps 5.
               if (extraCount < extra.length) {
                  this.pendingBytes = Arrays.copyOfRange(extra, extraCount, extra.length);
               }

               return pendingCount + extraCount;
            }
         }
      }
   }
}
