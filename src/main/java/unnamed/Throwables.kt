package unnamed

/** Rethrows the errors no callback may swallow (VM errors, thread death, linkage errors). */
object Throwables {
    @JvmStatic
    fun throwIfFatal(t: Throwable) {
        when (t) {
            is VirtualMachineError -> throw t
            is ThreadDeath -> throw t
            is LinkageError -> throw t
        }
    }
}
