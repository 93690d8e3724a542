/*
 * Holds a singleton and a shared default dispatcher that wraps DefaultContent.VALUE.
 */
package unnamed;

public final class ContentDispatcherDefaults {
    public static final ContentDispatcherDefaults INSTANCE = new ContentDispatcherDefaults();
    public static final ContentWrapper DefaultDispatcher = new ContentWrapper(DefaultContent.VALUE);
}
