/*
 * Mutable box holding one Object value that can be replaced later.
 */
package unnamed;

public final class ValueHolder6 {
   public Object value;

   public ValueHolder6(Object value) {
      this.value = value;
   }
}
