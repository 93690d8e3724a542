package unnamed

/** The repository a detail holder queries by key. */
interface ItemRepository
