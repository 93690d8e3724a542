package net.cj.cjhv.gs.tving.view.scaleup.vod

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Supplies the ViewModelStore of the lazily resolved owner.
private class BackStackEntryStore(
    private val entryLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {

    /**
     * Reading the value resolves the owner on first use, then reuses it.
     */
    override operator fun invoke(): ViewModelStore = entryLazy.value.viewModelStore
}
