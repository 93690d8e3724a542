/*
 * One-argument function that forwards a string, paired with a stored key, to a two-argument
 * callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StringActionLambda implements Function1 {
    public final int kind;
    public final Function2 callback;
    public final String key;

    public StringActionLambda(final Function2 callback, final String key, final int kind) {
        this.kind = kind;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final String key = this.key;
        final Function2 callback = this.callback;
        final String s = (String) o;
        // Every kind, the default included, does the same thing: getClass throws
        // NullPointerException for a null input, then the callback receives the key first and the
        // string second, and Unit.INSTANCE is returned.
        switch (kind) {
            case 0: {
                s.getClass();
                callback.invoke(key, s);
                return Unit.INSTANCE;
            }
            case 1: {
                s.getClass();
                callback.invoke(key, s);
                return Unit.INSTANCE;
            }
            case 2: {
                s.getClass();
                callback.invoke(key, s);
                return Unit.INSTANCE;
            }
            default: {
                s.getClass();
                callback.invoke(key, s);
                return Unit.INSTANCE;
            }
        }
    }
}
