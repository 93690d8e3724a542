/*
 * Single-method contract that maps a ValueSource to a result object.
 */
package unnamed;

public interface ValueMapper2 {
   Object map(ValueSource source);
}
