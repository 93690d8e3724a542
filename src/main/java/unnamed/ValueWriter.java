/*
 * Stores values in a preference store under a key's name and joins iterables into comma-separated
 * text.
 */
package unnamed;

public final class ValueWriter {
    public final PreferenceStore store;

    public static String joinCommaSeparated(final Iterable iterable) {
        // A limit of -1 means nothing is truncated, so [a, b] becomes "a,b".
        final String s = (iterable != null) ? kotlin.collections.CollectionsKt.joinToString(iterable, ",", "", "", -1, "...", null) : null;
        // A null iterable gives "" rather than null.
        return (s == null) ? "" : s;
    }

    public final void writeValue(final PreferenceStore preferences, final ChannelListKey valueSpec, final Object o) {
        // The value goes to this writer's own store under valueSpec.name().
        this.store.putValue(valueSpec.name(), o);
    }

    public ValueWriter(final PreferenceStore store) {
        super();
        this.store = store;
    }


}
