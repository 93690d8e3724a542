package unnamed;

/**
 * Abstract base of the named markers and routes.
 */
public abstract class AbstractMarker {
    public String name;

    public AbstractMarker() {}

    public AbstractMarker(String name) {
        this.name = name;
    }
}
