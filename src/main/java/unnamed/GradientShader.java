package unnamed;

/**
 * Base of the named-value gradients (GradientBase): the gradient spec they draw and the duration
 * of its animation in milliseconds.
 */
public abstract class GradientShader {
    public final GradientSpec spec;
    public final int duration;

    public GradientShader(GradientSpec spec, int duration) {
        this.spec = spec;
        this.duration = duration;
    }
}
