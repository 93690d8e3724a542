/*
 * Immutable pairing of a Repository with an untyped value.
 */
package unnamed;

public final class TypedValue2 {
    public final Repository repository;
    public final Object value;

    public TypedValue2(Repository repository, Object value) {
        this.repository = repository;
        this.value = value;
    }
}
