package unnamed

/** A toggle's pending value (NotificationToggleState.store). */
class ToggleStore(@JvmField var enabled: Boolean)
