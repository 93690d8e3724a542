/*
 * Property reference whose getter and delegate are built lazily on first use and then cached. Both
 * come from Lazy values made with FactoryLambda, selector 0 for the getter and 1 for the delegate.
 * Both constructors set up the two lazies the same way. invoke, getCallable and getGetter all
 * share the one cached getter.
 */
package unnamed;

public class LazyPropertyReference extends ReflectiveProperty implements DelegatedGetter {

    public final kotlin.Lazy getterLazy;
    public final kotlin.Lazy delegateLazy;

    public LazyPropertyReference(KClassHolder owner, String name, String signature, Object receiver) {
        super(owner, name, signature, null, receiver);

        InitMode mode = InitMode.PUBLICATION;
        getterLazy = LazyFactory.lazy(mode, new FactoryLambda(this, 0));
        delegateLazy = LazyFactory.lazy(mode, new FactoryLambda(this, 1));
    }

    @Override
    public final Object getDelegate() {
        return delegateLazy.getValue();
    }

    @Override
    public final Object invoke() {
        // Reads the property by calling the cached getter with no arguments.
        return ((LazyCallable) getterLazy.getValue()).call();
    }

    @Override
    public final PropertyAccessorImpl getCallable() {
        return ((LazyCallable) getterLazy.getValue());
    }

    @Override
    public final NoArgFunction getGetter() {
        return ((LazyCallable) getterLazy.getValue());
    }

    public LazyPropertyReference(KClassHolder container, Descriptor2 descriptor2) {
        super(container, descriptor2);

        InitMode mode = InitMode.PUBLICATION;

        getterLazy = LazyFactory.lazy(mode, new FactoryLambda(this, 0));

        delegateLazy = LazyFactory.lazy(mode, new FactoryLambda(this, 1));
    }
}
