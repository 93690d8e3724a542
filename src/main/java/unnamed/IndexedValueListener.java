/*
 * Callback contract that receives a value together with its integer index.
 */
package unnamed;

public interface IndexedValueListener {
    void onIndexedValue(int index, Object value);
}
