package unnamed

/** The model of a tab bar (case 10). */
interface TabModel
