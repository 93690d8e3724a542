package unnamed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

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
