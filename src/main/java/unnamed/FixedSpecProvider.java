/*
 * An InterpolatorProvider whose get ignores its index and always returns the one shared
 * SpringInterpolator.
 */
package unnamed;

public final class FixedSpecProvider implements InterpolatorProvider {
    public static final FixedSpecProvider INSTANCE = new FixedSpecProvider();
    public static final SpringInterpolator defaultSpec = new SpringInterpolator(1.0f, 1500.0f);

    @Override // unnamed.InterpolatorProvider
    public final TextInterpolator get(int i) {
        return defaultSpec;
    }
}
