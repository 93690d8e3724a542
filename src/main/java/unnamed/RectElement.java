/*
 * Reports its element type as rect and carries six public style values, each null until assigned.
 */
package unnamed;

public final class RectElement extends SvgElement {
    public StyleValue fillStyle;
    public StyleValue strokeStyle;
    public StyleValue borderStyle;
    public StyleValue shadowStyle;
    public StyleValue pressedStyle;
    public StyleValue hoverStyle;
    @Override
    public final String typeName() { return "rect"; }
}
