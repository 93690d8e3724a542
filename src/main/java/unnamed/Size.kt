package unnamed

/**
 * ZERO holds undefined dimensions in both axes.
 */
data class Size(@JvmField val width: PlayerLifecycleHelper, @JvmField val height: PlayerLifecycleHelper) {
    companion object {
        @JvmField
        val ZERO: Size = Size(UndefinedDimension.INSTANCE, UndefinedDimension.INSTANCE)
    }
}
