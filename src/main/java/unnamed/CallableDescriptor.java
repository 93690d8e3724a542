/*
 * Interface for a descriptor of a callable, exposing its receiver, type and value parameter lists,
 * return type, overridden descriptors, original form, a suspend flag and visitor dispatch through
 * accept.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface CallableDescriptor extends ScopedCoroutine, Named, ItemProvider {
    List getContextReceivers();

    CallableDescriptor getOriginal();

    ReceiverParameter getDispatchReceiverParameter();

    ContentType getReturnType();

    List getTypeParameters();

    Collection getOverriddenDescriptors();

    ReceiverParameter getExtensionReceiverParameter();

    Object accept(DescriptorVisitor descriptorVisitor);

    List getValueParameters();

    boolean isSuspend();
}
