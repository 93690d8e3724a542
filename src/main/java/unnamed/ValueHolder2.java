/*
 * Holds one AdProxyManager reference in a final field set at construction.
 */
package unnamed;

public final class ValueHolder2 {
   public final AdProxyManager value;

   public ValueHolder2(AdProxyManager value) {
      this.value = value;
   }
}
