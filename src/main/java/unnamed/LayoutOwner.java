package unnamed;

/** Named base of the singleton screens, routes and kinds; subclasses define equality. */
public abstract class LayoutOwner {
    public final String name;

    public LayoutOwner(String name) {
        this.name = name;
    }
}
