package unnamed

/** The vertical offset of a sheet, in pixels. */
interface SheetOffset {
    fun current(): Float

    fun update(value: Float)
}
