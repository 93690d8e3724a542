package unnamed

/** DependencyFactory index 19's value: a composition local's provided default. */
class ProvidedDefault
