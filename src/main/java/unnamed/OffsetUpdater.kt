package unnamed

/** Moves the sheet with each animated offset value (kind 12). */
class OffsetUpdater(private val sheet: SheetHolder, private val kind: Int) : Function2<Float, Float, Unit> {
    override fun invoke(value: Float, velocity: Float) = sheet.offset.update(value)
}
