package unnamed

/** The state of an option list (case 24). */
interface OptionListState
