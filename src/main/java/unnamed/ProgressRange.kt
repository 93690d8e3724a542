package unnamed

/** A range from [rangeStart] to [rangeEnd] and the spans placed in it. */
class ProgressRange(val rangeStart: Long, val rangeEnd: Long, val spans: List<Span>)
