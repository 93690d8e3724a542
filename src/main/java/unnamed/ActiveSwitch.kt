package unnamed

/** Something a click can mark active (TrackState is one). */
interface ActiveSwitch {
    fun setActive(active: Boolean)
}
