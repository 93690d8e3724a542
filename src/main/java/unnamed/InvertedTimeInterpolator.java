package unnamed;

import android.animation.TimeInterpolator;

/**
 * TimeInterpolator that inverts output of a {@link TimeInterpolator}.
 */
public final class InvertedTimeInterpolator implements TimeInterpolator {

  public final TimeInterpolator delegate;

  public InvertedTimeInterpolator(TimeInterpolator delegate) {
    this.delegate = delegate;
  }

  /**
   * Returns {@code interpolator} itself if {@code invertInterpolator} is {@code true}, otherwise a
   * {@link TimeInterpolator} that inverts its output.
   */
  public static TimeInterpolator of(boolean invertInterpolator, TimeInterpolator interpolator) {
    // The flag means "keep as is". With true it returns the interpolator unchanged, and with false
    // it wraps it.
    return invertInterpolator ? interpolator : new InvertedTimeInterpolator(interpolator);
  }

  @Override
  public float getInterpolation(float fraction) {
    // Maps an output v to 1 - v; for example, 0.25 becomes 0.75.
    return 1 - delegate.getInterpolation(fraction);
  }
}
