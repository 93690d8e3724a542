package playerevents

import unnamed.EventContent

/** Events the player's toolbars send on PlayerEventSender. */
object PlayerEvents {
    enum class BrightnessSeek { STOP_TRACKING }

    /** A gesture on the player screen. */
    enum class Gesture { DOUBLE_TAP }

    enum class VolumeSeek { STOP_TRACKING }

    data class ContentEvent(val isPrimary: Boolean, val content: EventContent)
}
