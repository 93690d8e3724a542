package net.cj.cjhv.gs.tving.view.scaleup.vod

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Supplies the ViewModelStore of the hosting activity.
private class ActivityViewModelStore(
    private val fragment: Fragment,
) : () -> ViewModelStore {

    /**
     * Throws if the fragment is not attached, so call only after attach.
     */
    override operator fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
