package unnamed

/** The context (module) in which a constant value resolves its type and a response is mapped. */
interface ContentContext
