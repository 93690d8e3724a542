package unnamed

/** The tree's name for coroutines' Mutex (Java users name the served class). */
typealias MutexHandle = kotlinx.coroutines.sync.Mutex
