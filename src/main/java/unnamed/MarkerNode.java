/*
 * An SVG container element holding four anchor lengths, an optional alpha and a visibility flag;
 * style() returns "marker".
 */
package unnamed;

public final class MarkerNode extends SvgContainerElement implements HiddenElement {
   public Float alpha;
   public CssLength bottomAnchor;
   public CssLength endAnchor;
   public CssLength startAnchor;
   public CssLength topAnchor;
   public boolean visible;

   @Override
   public final String style() {
      return "marker";
   }
}
