/*
 * A base coroutine dispatcher: subclasses supply execute, and the dispatcher places itself in a
 * coroutine context under the continuation-interceptor key. get and minusKey answer both the plain
 * interceptor key and polymorphic keys built on it, so the dispatcher can be found or removed by
 * either. dispatch hands the block and context to AppUtils.safeDispatch. limitedParallelism
 * validates its argument and wraps this dispatcher in a LimitedParallelDispatcher, and
 * isDispatchNeeded returns false only for the unconfined subclass.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class CacheFactory extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlin.coroutines.ContinuationInterceptor {
    /**
     * Polymorphic key whose base is the interceptor key, so a lookup by this key goes through the
     * subkey and cast checks in get and minusKey.
     */
    public static final kotlin.coroutines.AbstractCoroutineContextKey Key = new kotlin.coroutines.AbstractCoroutineContextKey(kotlin.coroutines.ContinuationInterceptor.Key, new ReflectiveAction(7)) {};

    public abstract void execute(CoroutineContext coroutineContext, Runnable runnable);

    public CacheFactory() {
        // Passing the interceptor key makes getKey() return it, and get and minusKey compare
        // requested keys against that value.
        super(kotlin.coroutines.ContinuationInterceptor.Key);
    }

    public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        AppUtils.safeDispatch(this, coroutineContext, runnable);
    }

    public CacheFactory limitedParallelism(int parallelism) {
        // Rejects a parallelism below 1 before the wrapper is built, so a bad value fails at this
        // call and not later during dispatch.
        kotlinx.coroutines.internal.LimitedDispatcherKt.checkParallelism(parallelism);
        return new LimitedParallelDispatcher(this, parallelism);
    }

    @Override
    public final CoroutineContext.Element get(kotlin.coroutines.CoroutineContext.Key requestedKey) {
        // Throws NullPointerException for a null key before any comparison.
        requestedKey.getClass();
        if (requestedKey instanceof kotlin.coroutines.AbstractCoroutineContextKey) {
            kotlin.coroutines.AbstractCoroutineContextKey elementKey = (kotlin.coroutines.AbstractCoroutineContextKey) requestedKey;
            kotlin.coroutines.CoroutineContext.Key key = getKey();
            key.getClass();
            // Matches when the requested key is this element's key or a subkey whose base chain
            // reaches it; the cast then decides whether this object fits the subkey's element
            // type, and a failed cast yields null.
            if (key == elementKey || elementKey.isSubKey$kotlin_stdlib(key)) {
                CoroutineContext.Element element = (CoroutineContext.Element) elementKey.tryCast$kotlin_stdlib(this);
                if (element instanceof CoroutineContext.Element) {
                    return element;
                }
                return null;
            }
        } else if (kotlin.coroutines.ContinuationInterceptor.Key == requestedKey) {
            return this;
        }
        return null;
    }

    @Override
    public final CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key requestedKey) {
        CoroutineContext coroutineContext = this;
        requestedKey.getClass();
        if (requestedKey instanceof kotlin.coroutines.AbstractCoroutineContextKey) {
            kotlin.coroutines.AbstractCoroutineContextKey elementKey = (kotlin.coroutines.AbstractCoroutineContextKey) requestedKey;
            kotlin.coroutines.CoroutineContext.Key key = getKey();
            key.getClass();
            // Only a matching key with a successful cast leaves an empty context; a failed cast or
            // a mismatched polymorphic key returns this dispatcher unchanged.
            if (key == elementKey || elementKey.isSubKey$kotlin_stdlib(key)) {
                coroutineContext = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
                if (((CoroutineContext.Element) elementKey.tryCast$kotlin_stdlib(this)) != null) {
                    return coroutineContext;
                }
            }
            return this;
        } else if (kotlin.coroutines.ContinuationInterceptor.Key == requestedKey) {
            coroutineContext = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
        }
        return coroutineContext;
    }

    public boolean isDispatchNeeded(CoroutineContext coroutineContext) {
        // The context argument is not consulted; the answer depends only on the runtime class.
        return !(this instanceof UnconfinedDispatcher);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + kotlinx.coroutines.DebugStringsKt.getHexAddress(this);
    }
}
