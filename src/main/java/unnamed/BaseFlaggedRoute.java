package unnamed;

/**
 * Route base class whose subclasses report a flag through isFlagged.
 */
public abstract class BaseFlaggedRoute extends LayoutOwner {
    public abstract boolean isFlagged();

    public BaseFlaggedRoute(final String s) {
        super(s);
    }
}
