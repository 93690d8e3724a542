package unnamed;

import com.airbnb.lottie.LottieComposition;

import kotlin.jvm.functions.Function0;

/**
 * The values Loader derives from its own states: kind 0 the progress at which a pass ends, kind 1
 * the signed speed of the current pass, kind 2 whether the last iteration has reached its end.
 */
public final class LoaderDerivedValue implements Function0 {
    public final Loader loader;
    public final int kind;

    public LoaderDerivedValue(Loader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Loader loader = this.loader;
        switch (kind) {
            case 0: {
                // No clip is ever set (checkClip), so a pass ends at 0 when running backwards and
                // at 1 otherwise; without a composition there is nothing to play.
                LottieComposition composition = (LottieComposition) loader.composition.getValue();
                float end = composition == null ? 0.0F : loader.getSpeed() < 0.0F ? 0.0F : 1.0F;
                return end;
            }
            case 1: {
                // With reversal on, every even iteration runs backwards.
                boolean reversed = (Boolean) loader.reversed.getValue();
                float speed = loader.getSpeed();
                return (reversed && loader.getIteration() % 2 == 0) ? -speed : speed;
            }
            default: {
                int iterations = ((Number) loader.iterations.getValue()).intValue();
                return loader.getIteration() == iterations && loader.getProgress() == loader.getEndProgress();
            }
        }
    }
}
