package unnamed

/** A stored value that MultiTypeHolder.invoke(id, data) writes through (the preference chain's ManagerHolder). */
interface ShortDramaStateField {
    suspend fun callSuspend(id: String, data: String)
}
