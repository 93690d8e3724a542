package unnamed

/** A panel whose height (dp) its content takes. */
interface PanelState {
    fun height(): Float
}
