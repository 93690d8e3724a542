package unnamed

/** Property values that a receiver takes over as a whole (case 9 resets a receiver to the defaults). */
class PropertyValues {
    companion object {
        @JvmField
        val DEFAULT = PropertyValues()
    }
}
