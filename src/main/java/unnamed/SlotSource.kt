package unnamed

/** Case 10's table: 32 groups over a source, each group with four entries and four states and nothing selected. */
interface SlotSource
