package unnamed;

/**
 * The debug panel's bandwidth simulation state: the simulated speed in bits per second and
 * whether the simulation is applied.
 */
public final class SpeedState {
    public final int speed;
    public final boolean enabled;

    public SpeedState(int speed, boolean enabled) {
        this.speed = speed;
        this.enabled = enabled;
    }
}
