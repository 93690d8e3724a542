package unnamed

/** Maps the cursor rows of a StoreHolder of kind 2. */
interface CursorMapper
