/*
 * A shape element named "circle" that holds fill, stroke and shadow styles.
 */
package unnamed;

public final class CircleShape extends ShapeElement {
	public CssLength fillStyle;
	public CssLength strokeStyle;
	public CssLength shadowStyle;

	@Override
	public final String getShapeName() {
		return "circle";
	}
}
