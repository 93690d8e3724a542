package unnamed

/** The state of a row item (ComposableLambdaWrapper case 4). */
interface RowState
