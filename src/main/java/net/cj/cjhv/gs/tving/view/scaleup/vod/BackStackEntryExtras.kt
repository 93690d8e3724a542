/*
 * Chooses CreationExtras for a ViewModel whose store owner is resolved lazily, trying three
 * sources in order.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Supplies the producer's extras, else the owner's default extras, else empty extras.
private class BackStackEntryExtras(
    private val producer: (() -> CreationExtras?)?,
    private val entryLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    /**
     * A null producer or null result falls through; an owner without
     * HasDefaultViewModelProviderFactory ends at Empty.
     */
    override operator fun invoke(): CreationExtras = producer?.invoke()
        ?: (entryLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
