package unnamed;

public final class ContentDefaults {
    public static final ContentDefaults INSTANCE = new ContentDefaults();
    /**
     * A single shared ContentWrapper around DefaultContent.VALUE, created when the class loads.
     */
    public static final ContentWrapper DefaultDispatcher = new ContentWrapper(DefaultContent.VALUE);
}
