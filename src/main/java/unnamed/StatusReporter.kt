package unnamed

/** Jobs 10 and 11: hears items added and removed, by name. */
interface StatusReporter {
    fun report(name: String, status: ItemStatus)
}
