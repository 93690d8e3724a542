// Facebook SDK's crash shield under the tree's CrashGuard name: objects that failed once are skipped; errors go to CrashReporter.
package unnamed

object CrashGuard {
    @Suppress("UNCHECKED_CAST")
    val crashingObjects: MutableSet<Any> get() = CrashReporter.reportedObjects as MutableSet<Any>
    val disabledObjects: MutableSet<Any> get() = crashingObjects
    val reportedObjects: MutableSet<Any> get() = crashingObjects
    fun handleThrowable(obj: Any, t: Throwable) = CrashReporter.reportError(obj, t)
    fun reportError(obj: Any, t: Throwable) = CrashReporter.reportError(obj, t)
}
