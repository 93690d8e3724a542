package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Dispatcher base that is also a coroutine context element. Subclasses supply execute.
 */
public abstract class CacheFactory extends kotlin.coroutines.a implements kotlin.coroutines.e {
    public static final ElementKey Key = new ElementKey(kotlin.coroutines.e.h0, new ReflectiveAction(7));

    public abstract void execute(CoroutineContext coroutineContext, Runnable runnable);

    public CacheFactory() {
        super(kotlin.coroutines.e.h0);
    }

    public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        AppUtils.safeDispatch(this, coroutineContext, runnable);
    }

    /**
     * parallelism is validated before the wrapper is built, and the wrapper keeps a reference to
     * this dispatcher.
     */
    public CacheFactory limitedParallelism(int parallelism) {
        FileLocator.requireParallelism(parallelism);
        return new LimitedParallelDispatcher(this, parallelism);
    }

    @Override
    public final CoroutineContext.Element get(kotlin.coroutines.g requestedKey) {
        requestedKey.getClass();
        // A polymorphic key matches when it equals this element's key or its base does. The
        // element is then whatever the key's function returns for this.
        if (requestedKey instanceof kotlin.coroutines.b) {
            kotlin.coroutines.b elementKey = (kotlin.coroutines.b) requestedKey;
            kotlin.coroutines.g key = getKey();
            key.getClass();
            if (key == elementKey || elementKey.b == key) {
                CoroutineContext.Element element = (CoroutineContext.Element) elementKey.a.invoke(this);
                // The instanceof test also turns a null result into null.
                if (element instanceof CoroutineContext.Element) {
                    return element;
                }
                return null;
            }
        } else if (kotlin.coroutines.e.h0 == requestedKey) {
            return this;
        }
        return null;
    }

    @Override
    public final CoroutineContext minusKey(kotlin.coroutines.g requestedKey) {
        CoroutineContext coroutineContext = this;
        requestedKey.getClass();
        if (requestedKey instanceof kotlin.coroutines.b) {
            kotlin.coroutines.b elementKey = (kotlin.coroutines.b) requestedKey;
            kotlin.coroutines.g key = getKey();
            key.getClass();
            // Removal through a polymorphic key happens only when the key's function accepts this
            // element. Otherwise this is returned unchanged.
            if (key == elementKey || elementKey.b == key) {
                coroutineContext = kotlin.coroutines.h.a;
                if (((CoroutineContext.Element) elementKey.a.invoke(this)) != null) {
                    return coroutineContext;
                }
            }
            return this;
        } else if (kotlin.coroutines.e.h0 == requestedKey) {
            coroutineContext = kotlin.coroutines.h.a;
        }
        return coroutineContext;
    }

    public boolean isDispatchNeeded(CoroutineContext coroutineContext) {
        // Every dispatcher except UnconfinedDispatcher requires dispatch.
        return !(this instanceof UnconfinedDispatcher);
    }

    @Override
    public String toString() {
        // Produces the simple class name, then '@', then an identity hex value, for example
        // "Foo@1a2b3c".
        return getClass().getSimpleName() + '@' + ContentHelperExt.identityHex(this);
    }
}
