package unnamed;

/**
 * ProviderBackedJob subclass that only passes its EventContent to the superclass.
 */
public final class ProviderWrapper4 extends ProviderBackedJob {
    public ProviderWrapper4(EventContent eventContent) {
        super(eventContent);
    }
}
