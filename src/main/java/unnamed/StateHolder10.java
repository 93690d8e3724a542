package unnamed;

/**
 * Holds one PreloadManager reference, set once at construction.
 */
public final class StateHolder10 {
    public final PreloadManager state;

    public StateHolder10(PreloadManager state) {
        this.state = state;
    }
}
