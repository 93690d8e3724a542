/*
 * Reflective property accessor whose getter caller and underlying Member are each created lazily,
 * on first use. Both lazies use PUBLICATION mode. Factory tag 0 builds the getter and tag 1 builds
 * the member.
 */
package unnamed;

import java.lang.reflect.Member;

public class LazyMemberAccessor extends ReflectiveProperty implements PropertyAccessor {
    public final kotlin.Lazy getterLazy;
    public final kotlin.Lazy memberLazy;

    @Override
    public final Object getDelegate(Object obj) {
        // Passes the lazily resolved Member and the receiver, with null as the third argument, to
        // resolveDelegate.
        return resolveDelegate((Member) memberLazy.getValue(), obj, null);
    }

    @Override
    public final Object invoke(Object obj) {
        // invoke, getAccessor and getGetter all share the single getter instance built by
        // getterLazy.
        return ((GetterCaller) getterLazy.getValue()).call(obj);
    }

    @Override
    public final PropertyAccessorImpl getAccessor() {
        return (GetterCaller) getterLazy.getValue();
    }

    @Override
    public final ResultHandler getGetter() {
        return (GetterCaller) getterLazy.getValue();
    }

    public LazyMemberAccessor(PropertyContainer propertyContainer, Descriptor2 descriptor2) {
        super(propertyContainer, descriptor2);
        LazyMode mode = LazyMode.PUBLICATION;
        this.getterLazy = LazyFactory.create(mode, new LazyFactoryFunction(this, 0));
        this.memberLazy = LazyFactory.create(mode, new LazyFactoryFunction(this, 1));
    }

    /**
     * Differs from the other constructor only in the arguments passed to super; null is the
     * fourth.
     */
    public LazyMemberAccessor(PropertyContainer propertyContainer, String str, String str2, Object obj) {
        super(propertyContainer, str, str2, null, obj);
        LazyMode mode = LazyMode.PUBLICATION;
        this.getterLazy = LazyFactory.create(mode, new LazyFactoryFunction(this, 0));
        this.memberLazy = LazyFactory.create(mode, new LazyFactoryFunction(this, 1));
    }
}
