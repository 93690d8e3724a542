package unnamed

/** A dependency without parts; the component makes a new one for each injection. */
class PlainDependency
