/*
 * Holds one decoder input: sample bytes, optional supplemental bytes, a timestamp, format, crypto
 * info and a decode-only flag. bufferReplacementMode sets how the data buffer grows: 1 allocates a
 * heap buffer, 2 a direct buffer, and any other value refuses to grow by throwing
 * BufferTooSmallException. ensureSpaceForWrite keeps the bytes already written when it swaps
 * buffers. flip2 turns both buffers from writing to reading, and resetBuffers clears them for
 * reuse.
 */
package unnamed;

import androidx.media3.common.Format;

import java.nio.ByteBuffer;

public class DecoderInputBuffer extends BundleKey {
   public final CryptoBuffer cryptoInfo = new CryptoBuffer();
   public final int bufferReplacementMode;
   public ByteBuffer data;
   public boolean isDecodeOnly;
   public Format format;
   public ByteBuffer supplementalData;
   public long timeUs;

   static {
      // Registers the module name once, when the class is first loaded.
      ModuleRegistry.register("media3.decoder");
   }

   public DecoderInputBuffer(int bufferReplacementMode) {
      this.bufferReplacementMode = bufferReplacementMode;
   }

   public void resetBuffers() {
      // Zeroes the inherited value field along with clearing the buffers and the decode-only flag.
      this.value = 0;
      ByteBuffer buffer = this.data;
      if (buffer != null) {
         buffer.clear();
      }

      buffer = this.supplementalData;
      if (buffer != null) {
         buffer.clear();
      }

      this.isDecodeOnly = false;
   }

   public final ByteBuffer createReplacementBuffer(int requiredCapacity) {
      int mode = this.bufferReplacementMode;
      if (mode != 1) {
         if (mode == 2) {
            return ByteBuffer.allocateDirect(requiredCapacity);
         } else {
            ByteBuffer current = this.data;
            int currentCapacity;
            if (current == null) {
               currentCapacity = 0;
            } else {
               currentCapacity = current.capacity();
            }

            // The message joins the current and required capacities with the given prefix,
            // separator and suffix; a missing buffer reports capacity 0.
            throw new BufferTooSmallException(MessageBuilderKt.joinInts(currentCapacity, requiredCapacity, "Buffer too small (", " < ", ")"));
         }
      } else {
         return ByteBuffer.allocate(requiredCapacity);
      }
   }

   /**
    * length is the number of bytes about to be written after the current position. Example:
    * capacity 100, position 80 and length 30 need 110, so a 110-byte buffer is made, bytes 0 to 79
    * are copied in, and writing continues at 80.
    */
   public final void ensureSpaceForWrite(int length) {
      ByteBuffer current = this.data;
      if (current == null) {
         this.data = this.createReplacementBuffer(length);
      } else {
         int capacity = current.capacity();
         int position = current.position();
         length += position;
         if (capacity >= length) {
            this.data = current;
         } else {
            ByteBuffer replacement = this.createReplacementBuffer(length);
            // Keeps the old byte order so multi-byte values written later are laid out the same
            // way.
            replacement.order(current.order());
            if (position > 0) {
               // flip limits the old buffer to its written bytes, so put copies exactly those and
               // leaves the new buffer positioned after them.
               current.flip();
               replacement.put(current);
            }

            this.data = replacement;
         }
      }
   }

   public final void flip2() {
      ByteBuffer buffer = this.data;
      if (buffer != null) {
         buffer.flip();
      }

      buffer = this.supplementalData;
      if (buffer != null) {
         buffer.flip();
      }

   }
}
