package unnamed;

/** Wraps a HelperState (see ScopedWrapper). */
public abstract class HelperWrapper {
    public final HelperState state;

    public HelperWrapper(HelperState state) {
        this.state = state;
    }
}
