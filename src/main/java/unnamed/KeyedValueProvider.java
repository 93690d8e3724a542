/*
 * Handles a request only when it is the delegate's key, compared by identity, and then returns the
 * delegate's lazily produced value.
 */
package unnamed;

public final class KeyedValueProvider extends CommonUtils {
    public KeyedLazyValue delegate;

    @Override
    public final boolean canHandle(Request request) {
        return request == delegate.key;
    }

    @Override
    public final Object resolveValue(Request request) {
        if (request != delegate.key) {
            CheckErrors.fail("Check failed.");
        }
        return delegate.lazyValue.getValue();
    }
}
