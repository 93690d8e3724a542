/*
 * Abstract builder whose self returns the same instance, while subclasses return a builder for a
 * changed config, enabled flag or format.
 */
package unnamed;

public abstract class CopyableBuilder extends ContentType {
    @Override // unnamed.ContentType
    public final CopyableBuilder self() {
        return this;
    }

    public abstract CopyableBuilder withConfig(ScopeHolder2 scopeHolder2);

    public abstract CopyableBuilder withEnabled(boolean newGroup);

    public abstract CopyableBuilder withFormat(TypeIndexedList typeIndexedList);
}
