package unnamed

/** Reads the measured size from [size] inside a snapshotFlow (Fetch case 14). */
class SizeReader(private val kind: Int, private val size: MutableFloatHolder) : () -> Float {
    override fun invoke(): Float = size.floatValue
}
