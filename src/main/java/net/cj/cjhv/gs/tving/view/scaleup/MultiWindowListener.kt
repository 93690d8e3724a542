package net.cj.cjhv.gs.tving.view.scaleup

/** A view or screen told when its window enters or leaves multi-window mode. */
interface MultiWindowListener {
    fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean)
}
