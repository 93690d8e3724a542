package unnamed;

/**
 * Holds a scale value and its range config together.
 */
public final class ScaleRange {
    public final Float scale;
    public final Config range;

    public ScaleRange(Float f, Config config) {
        this.scale = f;
        this.range = config;
    }
}
