package unnamed;

public final class ValueWriter {
    public final PreferenceStore store;

    public static String joinCommaSeparated(final Iterable iterable) {
        final String s = (iterable != null) ? CollectionsKt.joinToString(iterable, ",", null, null, null, 62) : null;
        // A null iterable yields an empty string, so callers never receive null.
        return (s == null) ? "" : s;
    }

    public final void writeValue(final PreferenceStore preferences, final ValueSpec valueSpec, final Object o) {
        this.store.putValue(valueSpec.key, o);
    }

    public ValueWriter(final PreferenceStore store) {
        super();
        this.store = store;
    }


}
