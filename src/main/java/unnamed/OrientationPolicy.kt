package unnamed

/**
 * An activity that decides for itself whether the screen state's orientation is applied to it
 * (WebActionHandler kind 17); activities without it always get the orientation applied.
 */
fun interface OrientationPolicy {
    fun shouldApplyOrientation(state: ScreenState): Boolean
}
