/*
 * Builds one of four objects for owner, chosen by id. Id 0 builds a new ImageDecoder2 and id 2
 * builds a new RequestExecutor from the parent context and owner's components, id 1 uses the
 * parent's secondary factory, and any other id uses the primary factory.
 */
package unnamed

class SwitchedFactoryLambda(
    val owner: ComponentHolder,
    private val id: Int,
) : () -> Any? {
    @Override
    override fun invoke(): Any {
        return when (id) {
            0 -> {
                val creationContext = owner.parent

                // owner.diskCache() is called twice in this branch, and lazySystemCallbacks.value
                // must hold a SystemCallbacks or the cast throws.
                ImageDecoder2(
                    creationContext.context,
                    creationContext.defaults,
                    creationContext.memoryCache(),
                    owner.diskCache(),
                    owner.eventListenerFactory,
                    owner.componentRegistry,
                    owner.options,
                    owner.lazySystemCallbacks.value as SystemCallbacks,
                    LayoutListenerHolder(creationContext, owner.diskCache()),
                    UrlHelper(creationContext.application),
                    creationContext.logger,
                )
            }

            1 -> owner.parent.secondaryFactory.create(owner)
            2 -> {
                val creationContext = owner.parent

                RequestExecutor(
                    creationContext.context,
                    owner.eventListenerFactory,
                    owner.componentRegistry,
                    owner.options,
                    owner.referenceCounter(),
                    LayoutListenerHolder(creationContext, owner.diskCache()),
                    owner.diskCache(),
                )
            }
            else -> owner.parent.primaryFactory.create(owner)
        }
    }
}
