package unnamed

/** The meta line of a card: the non-blank parts [meta] and [label], in that order, joined by [mode] spaces around a dot. */
fun Decorations.formatMeta(meta: String?, label: String?, mode: Int): String {
    val separator = " ".repeat(mode) + "·" + " ".repeat(mode)
    return listOf(meta, label).filter { !it.isNullOrBlank() }.joinToString(separator)
}
