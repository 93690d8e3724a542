package unnamed

/** The style of a tab bar (case 10). */
interface TabStyle
