/*
 * Callback whose getProperty returns its ClassSource. invoke passes the argument to the wrapper
 * held in that source's lazySetter and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class LazyCallbackWrapper extends AbstractLazyCallback implements PropertySetter {
    public final ClassSource holder;

    public LazyCallbackWrapper(ClassSource classSource) {
        this.holder = classSource;
    }

    @Override
    public final ReflectiveProperty getProperty() {
        return this.holder;
    }

    @Override
    public final Object invoke(Object obj) {
        ((LazyCallbackWrapper) this.holder.lazySetter.getValue()).call(obj);
        return Unit.INSTANCE;
    }
}
