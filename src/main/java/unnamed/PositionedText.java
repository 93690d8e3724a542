/*
 * Immutable text with a scale and a weight; the constructor takes weight before scale.
 */
package unnamed;

public final class PositionedText {
	public final String text;
	public final float scale;
	public final float weight;

	public PositionedText(String text, float weight, float scale) {
		this.text = text;
		this.scale = scale;
		this.weight = weight;
	}
}
