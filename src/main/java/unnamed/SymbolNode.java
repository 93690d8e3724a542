/*
 * A hidden SVG container element whose style() returns "symbol".
 */
package unnamed;

public final class SymbolNode extends SvgContainerElement implements HiddenElement {
   @Override
   public final String style() {
      return "symbol";
   }
}
