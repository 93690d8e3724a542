/*
 * Eases a float between two values over a fixed window that starts after a delay, with times in
 * microseconds.
 */
package unnamed;

public final class EasedTransition implements TextInterpolator {
    public final int kind;
    public final FloatMapper easing;
    public final long durationMicros;
    public final long delayMicros;

    public EasedTransition(int kind, int durationSeconds, FloatMapper easing) {
        this.kind = kind;
        this.easing = easing;
        // kind becomes durationMicros and durationSeconds becomes delayMicros; for example, kind 2
        // and durationSeconds 1 give 2,000,000 and 1,000,000.
        this.durationMicros = (long) kind * 1_000_000L;
        this.delayMicros = (long) durationSeconds * 1_000_000L;
    }

    @Override
    public final long packSize(float cueMicros, float from, float to) {
        return delayMicros + durationMicros;
    }

    @Override
    public final float interpolateAlt(long value, float from, float to, float unused) {
        long elapsed = Math.max(0L, value - delayMicros);
        long micros = Math.min(elapsed, durationMicros);
        // Kind 0 means zero duration, so progress is 1 and there is no division by zero; in the
        // example, time 2,000,000 gives elapsed 1,000,000 and progress 0.5.
        float progress = kind == 0 ? 1.0f : (float) micros / durationMicros;
        float easedProgress = easing.map(progress);
        return easedProgress * to + (1.0f - easedProgress) * from;
    }

    @Override
    public final float interpolateFromPacked(long frameTimeMicros, float from, float to, float bufferDuration) {
        long elapsed = Math.max(0L, frameTimeMicros - delayMicros);
        long micros = Math.min(elapsed, durationMicros);
        if (micros == 0L) {
            return bufferDuration;
        }
        // Rate of change: the value at micros minus the value one second earlier, times 1000;
        // while micros is 0, bufferDuration is returned instead.
        float previous = interpolateAlt(micros - 1_000_000L, from, to, bufferDuration);
        return (interpolateAlt(micros, from, to, bufferDuration) - previous) * 1000.0f;
    }
}
