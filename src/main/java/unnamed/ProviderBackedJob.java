/*
 * Abstract adapter base that keeps an EventContent for its subclasses to use.
 */
package unnamed;

public abstract class ProviderBackedJob extends DefaultBaseAdapter {
    public final EventContent provider;

    public ProviderBackedJob(EventContent eventContent) {
        this.provider = eventContent;
    }
}
