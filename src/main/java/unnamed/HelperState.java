package unnamed;

/** The state that a HelperWrapper wraps. */
public interface HelperState {
}
