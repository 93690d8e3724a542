package unnamed

/** The one-element list the compiled callers build. */
object SingletonLists {
    @JvmStatic fun <T> listOfOne(element: T): List<T> = java.util.Collections.singletonList(element)
}
