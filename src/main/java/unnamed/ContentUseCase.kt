package unnamed

/** The content and pipeline use cases the main view model holds. */
interface ContentUseCase
