package unnamed

/**
 * A screen's arguments as its fragment reads them from the activity's screen state: whether it is
 * shown in picture-in-picture and whether full screen.
 */
data class ScreenModeArgs(val isInPip: Boolean, val isFullscreen: Boolean) {
    /** Picture-in-picture shows the mini mode, full screen the full mode, anything else the default. */
    fun toScreenMode(): ScreenMode = when {
        isInPip -> ScreenModeMini
        isFullscreen -> ScreenModeFull
        else -> ScreenModeDefault
    }

    companion object {
        @JvmStatic
        fun from(state: ScreenState?): ScreenModeArgs = ScreenModeArgs(state?.isInPip ?: false, state?.isFullscreen ?: false)
    }
}
