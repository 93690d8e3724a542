/*
 * A two-argument callback that forwards each call to the ProxyCallback held in its owner's lazy
 * reference.
 */
package unnamed;

import kotlin.Unit;

public final class ProxyCallback extends AbstractLazyCallback implements ProxyInvocable {
    public final TypeParameterSource owner;

    public ProxyCallback(TypeParameterSource owner) {
        this.owner = owner;
    }

    @Override
    public final ReflectiveProperty getOwner() {
        return this.owner;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        ((ProxyCallback)this.owner.reference.getValue()).call(first, second);
        return Unit.INSTANCE;
    }
}
