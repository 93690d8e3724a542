/*
 * A stateless singleton one-argument function that returns the CallableDescriptor it is given,
 * unchanged.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object CallableDescriptorIdentity :
    Lambda<CallableDescriptor>(1),
    (CallableDescriptor) -> CallableDescriptor {
    override fun invoke(p0: CallableDescriptor): CallableDescriptor {
        return p0
    }
}
