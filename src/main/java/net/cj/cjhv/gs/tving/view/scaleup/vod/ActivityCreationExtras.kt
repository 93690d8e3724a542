package net.cj.cjhv.gs.tving.view.scaleup.vod

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Supplies the producer's extras, falling back to the hosting activity's default extras.
private class ActivityCreationExtras(
    private val producer: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : () -> CreationExtras {

    /**
     * The producer is called on every invoke; a null result from it also falls back to the
     * activity's extras.
     */
    override operator fun invoke(): CreationExtras =
        producer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
