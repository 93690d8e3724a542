package unnamed

/**
 * What the brightness slider's LocalBrightness provides: after the controller takes a new value, refresh applies it
 * (SwitchLambda8 case 15, ClipModifiers.BrightnessControl).
 */
interface BrightnessTarget {
    fun refresh()
}
