package unnamed

/** DependencyFactory index 11's value: a composition local's default (no provider set). */
class DefaultLocalValue
