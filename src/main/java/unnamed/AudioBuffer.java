/*
 * Immutable non-negative millisecond duration; negative input fails the state check, and ZERO is a
 * shared zero instance.
 */
package unnamed;

public final class AudioBuffer {
    public static final AudioBuffer ZERO = new AudioBuffer(0);
    public final long millis;

    public AudioBuffer(long millis) {
        androidx.media3.common.util.Assertions.checkState(millis >= 0);
        this.millis = millis;
    }
}
