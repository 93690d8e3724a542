/*
 * Chooses the ViewModel factory for a lazily resolved store owner, falling back to the fragment's
 * own default factory.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Supplies the owner's default ViewModel factory, else the fragment's one.
private class BackStackEntryFactory(
    private val fragment: Fragment,
    private val entryLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    /**
     * Reading entryLazy.value resolves the owner on first call; if it lacks
     * HasDefaultViewModelProviderFactory, the fragment's factory is used.
     */
    override operator fun invoke(): ViewModelProvider.Factory =
        (entryLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
