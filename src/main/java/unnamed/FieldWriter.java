/*
 * Closeable writer of indexed fields. Each method writes a value at an index, and writeBool takes
 * no value.
 */
package unnamed;

import java.io.Closeable;

public interface FieldWriter extends Closeable {
   void writeBool(final int index);

   void writeDouble(final int index, final double value);

   void writeInt64(final int index, final long value);

   void writeBytes(final int index, final byte[] value);

   void writeString(final int index, final String value);
}
