package unnamed

import androidx.lifecycle.ViewModelStoreOwner

/*
 * The producers of a fragment's view-model lazy whose owner is another store owner (as
 * viewModels(ownerProducer) builds them): the owner, its store, its creation extras and its factory.
 */

/** The owner: what the producer returns, as a store owner. */
class ShortsOwnerProvider(val producer: () -> Any?, val kind: Int) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer() as ViewModelStoreOwner
}
