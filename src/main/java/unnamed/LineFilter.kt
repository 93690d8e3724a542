package unnamed

/** A filter of text lines; [DEFAULT] is the filter that ReflectiveAction kind 23 stands for, which keeps no line. */
class LineFilter private constructor(private val keep: (String) -> Boolean) {
    fun accept(line: String): Boolean = keep(line)

    companion object {
        @JvmField
        val DEFAULT: LineFilter = LineFilter { false }
    }
}
