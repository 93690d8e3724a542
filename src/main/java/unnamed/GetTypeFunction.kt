/*
 * Function object mapping a deserialized constructor descriptor to its type.
 */
package unnamed

object GetTypeFunction : Function1<DeserializedConstructorDescriptor, KotlinType?> {

    override fun invoke(descriptor: DeserializedConstructorDescriptor): KotlinType? {
        return descriptor.type
    }
}
