package unnamed

import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** The default view model factory for composables: the owner's own, or the plain one. */
object ViewModelFactories {
    @JvmStatic fun defaultFactory(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory =
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else ViewModelProvider.NewInstanceFactory()
}
