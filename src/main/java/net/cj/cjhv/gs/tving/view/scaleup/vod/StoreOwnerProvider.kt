package net.cj.cjhv.gs.tving.view.scaleup.vod

import androidx.lifecycle.ViewModelStoreOwner

// Supplies the ViewModelStoreOwner made by the producer.
private class StoreOwnerProvider(
    private val producer: () -> Any,
) : () -> ViewModelStoreOwner {

    /**
     * An unchecked cast; a producer returning any other type throws ClassCastException here.
     */
    override operator fun invoke(): ViewModelStoreOwner = producer() as ViewModelStoreOwner
}
