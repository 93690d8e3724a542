package unnamed

/** Read-only list base (Kotlin's AbstractList); the int the subclasses pass carries no state. */
abstract class AbstractBaseList(flags: Int) : AbstractList<Any?>()
