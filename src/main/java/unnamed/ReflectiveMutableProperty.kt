/*
 * A reflective property whose getter object and Java member are each built on first use through
 * LazyFactory in InitMode.PUBLICATION. One LazyDelegate serves as both getter and setter, and
 * invoke calls through it. getDelegate resolves the delegate against the computed member.
 */
package unnamed

import java.lang.reflect.Member

import kotlin.jvm.internal.CallableReference

public open class ReflectiveMutableProperty<out V> : ReflectiveProperty<Nothing, Nothing, V>, MutablePropertyAccessor<V> {
    private val getter = LazyFactory.create(InitMode.PUBLICATION) { LazyDelegate<V>(this) }
    private val javaMember = LazyFactory.create(InitMode.PUBLICATION) {
        shouldRenderNamedASIdentity(computeSignature())
    }

    public constructor(
        container: KClassHolder,
        name: String,
        signature: String,
    ) : super(container, name, signature, null, CallableReference.NO_RECEIVER)

    internal constructor(container: KClassHolder, descriptor: Descriptor2) : super(container, descriptor)

    public override fun getDelegate(receiver: Any?, argument: Any?): Any? {
        // The lazy value is cast to java.lang.reflect.Member, so a result of another type throws
        // ClassCastException at this call.
        return resolveDelegate(javaMember.value as Member, receiver, argument)
    }

    public override fun invoke(receiver: Any?, argument: Any?): Any? {
        return (getter.value as LazyDelegate<V>).call(receiver, argument)
    }

    public override fun getSetter2(): PropertyAccessorImpl<V> {
        return getter.value as LazyDelegate<V>
    }

    public override fun getGetter(): PropertyGetter<V> {
        return getter.value as LazyDelegate<V>
    }

}
