/*
 * Supplies a view model factory on demand: the owner's default factory when it has one, otherwise
 * the fragment's default factory.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** The owner's default factory, or else the fragment's. */
class ViewModelFactoryProducer(val kind: Int, val fragment: Fragment, val ownerLazy: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelProvider.Factory {
    /**
     * Reading ownerLazy.value resolves the owner on this call, so call it only once the owner
     * exists.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
