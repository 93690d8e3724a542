/*
 * Fixed ripple constants: a RippleSpec on Color2.DEFAULT, an easing-based animation spec, and
 * four-value alpha sets for the hovered, focused and pressed states. Pressed has the highest value
 * in each position.
 */
package unnamed;

public abstract class RippleTokens {
    public static final RippleSpec motionSpec = new RippleSpec(true, Color2.DEFAULT);
    public static final AnimationSpecHolder animationSpec = new AnimationSpecHolder(new EasingSpec(16));
    public static final RippleAlphaValues hoveredState = new RippleAlphaValues(0.08f, 0.12f, 0.04f, 0.12f);
    public static final RippleAlphaValues focusedState = new RippleAlphaValues(0.08f, 0.12f, 0.04f, 0.1f);
    public static final RippleAlphaValues pressedState = new RippleAlphaValues(0.16f, 0.24f, 0.08f, 0.24f);
}
