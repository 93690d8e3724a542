/*
 * Single-method interface; each implementer decides what close() ends.
 */
package unnamed;

public interface Closer {
    void close();
}
