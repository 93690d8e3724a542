package unnamed;

/**
 * Abstract base with one public mutable boolean, enabled, which is false by default.
 */
public abstract class FlagHolder2 {
    public boolean enabled;
}
