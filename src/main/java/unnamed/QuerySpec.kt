package unnamed

/** The query of a StoreHolder of kind 2 (a content resolver query). */
interface QuerySpec
