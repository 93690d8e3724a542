package unnamed

/** Whether a text selection's handles have crossed: start after end, start before end, or at one place. */
enum class CrossStatus { CROSSED, NOT_CROSSED, COLLAPSED }
