package unnamed

/** Told when the current item of a list changes. */
fun interface ChangeEmitter {
    suspend fun emit(item: Any?)
}
