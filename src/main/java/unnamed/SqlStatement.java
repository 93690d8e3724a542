/*
 * Describes a prepared SQL statement: bind parameters by index, step through result rows, read
 * typed columns, reset for reuse, and close.
 */
package unnamed;

public interface SqlStatement extends AutoCloseable {
   String getString(int index);

   void bindLong(int index, long value);
   void bindBlob(int index, byte[] value);
   void bindNull(int index);

   byte[] getBlob(int index);
   int getColumnCount();
   String getColumnName(int index);

   long getLong(int index);
   boolean isNull(int index);
   boolean step();
   void reset();
   void bindString(int index, String value);
}
