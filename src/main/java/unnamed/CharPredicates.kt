// Character checks of the ISO instant parser, chosen by kind.
package unnamed

class CharPredicates(private val kind: Int) : (Char) -> Boolean {
    override fun invoke(c: Char): Boolean = when (kind) {
        23, 24 -> c == '-'
        25 -> c == 'T' || c == 't'
        26, 27 -> c == ':'
        else -> c in '0'..'9'
    }
}
