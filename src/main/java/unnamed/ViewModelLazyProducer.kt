package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/*
 * The producers of a fragment's view-model lazy whose owner is another store owner (as
 * viewModels(ownerProducer) builds them): the owner, its store, its creation extras and its factory.
 */

/** The owner: what the producer returns, as a store owner. */
class ShortsOwnerProvider(val producer: () -> Any?, val kind: Int) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer() as ViewModelStoreOwner
}

/** Kind 10 gives the owner's store; any other kind its default creation extras, or none. */
class ViewModelLazyProducer<T>(val ownerLazy: Lazy<ViewModelStoreOwner>, val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        val owner = ownerLazy.value
        return when (kind) {
            10 -> owner.viewModelStore
            else -> (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        } as T
    }
}

/** The owner's default factory, or else the fragment's. */
class ViewModelFactoryProducer(val kind: Int, val fragment: Fragment, val ownerLazy: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
