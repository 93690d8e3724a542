package unnamed

/** Something whose cached data can be dropped (ReceiverActionFunction kinds 6 and 8 call clear). */
fun interface CacheClearer {
    fun clear()
}
