package unnamed

/**
 * A phrase band's filter chosen in its option section (case 14): the chosen filter (the option's
 * index into the band's filters, or the option itself) goes to the handler.
 */
class BandFilterSelect(private val kind: Int, private val handler: Function1<Any?, Any?>, private val band: PhraseBand) : (Any?) -> Any? {
    override fun invoke(selected: Any?): Any? {
        val filter = if (selected is Int) band.filter.getOrNull(selected) else selected
        handler.invoke(filter)
        return Unit
    }
}
