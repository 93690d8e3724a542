package unnamed

/** The sheet settings case 18 receives. */
interface SheetConfig
