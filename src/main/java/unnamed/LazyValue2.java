package unnamed;

// Caches the first value produced by the initializer and then drops the initializer.
public final class LazyValue2 implements Provider2 {
    /**
     * A sentinel, distinct from null, so a null produced by the initializer is still cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile ProviderFactory3 initializer;
    public volatile Object value;

    @Override
    public final Object get() {
        Object state = this.value;
        if (state == UNINITIALIZED) {
            ProviderFactory3 it = this.initializer;
            // A null initializer means another thread already stored the value, so the field is
            // re-read.
            if (it == null) {
                return this.value;
            }
            state = it.get();
            this.value = state;
            // The initializer is dropped after use so whatever it references can be collected.
            this.initializer = null;
        }
        return state;
    }
}
