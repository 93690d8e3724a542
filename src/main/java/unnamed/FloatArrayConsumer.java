/*
 * A callback that receives one float value together with an output float array.
 */
package unnamed;

public interface FloatArrayConsumer {
    void accept(float value, float[] output);
}
