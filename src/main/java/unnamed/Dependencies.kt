package unnamed

// What ContentRepositoryImpl's dependency constructor and its content request take.

/** The dependencies a ContentRepositoryImpl is built over. */
interface Dependencies
