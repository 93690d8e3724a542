package unnamed

/** The standard coroutine Continuation under the name the decompiled Kotlin files use. */
typealias Continuation2<T> = kotlin.coroutines.Continuation<T>
