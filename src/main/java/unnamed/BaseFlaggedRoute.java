package unnamed;

/**
 * Route base class whose subclasses report a flag through isSecure.
 */
public abstract class BaseFlaggedRoute extends LayoutOwner {
    public abstract boolean isSecure();

    public BaseFlaggedRoute(final String s) {
        super(s);
    }
}
