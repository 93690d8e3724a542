package unnamed

/** The tree's name for coroutines' MutableStateFlow of untyped values (Java users name the served class). */
typealias MutableValueFlow = kotlinx.coroutines.flow.MutableStateFlow<Any?>
