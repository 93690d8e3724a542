package unnamed

/** Writes new data to a data store; updateCache says whether the cached value follows. */
fun interface DataWriter {
    suspend fun writeData(data: Any?, updateCache: Boolean)
}
