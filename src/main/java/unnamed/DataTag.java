/*
 * Holds the log tag for data code, built by Logger2 from the prefix "Data".
 */
package unnamed;

public abstract class DataTag {
    public static final String TAG = Logger2.tagWithPrefix("Data");
}
