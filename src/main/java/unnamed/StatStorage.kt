package unnamed

/** The stats that wait to be sent, oldest first. */
class StatStorage {
    private val pending = ArrayList<StatEvent2>()

    @Synchronized
    fun append(stats: Collection<StatEvent2>) {
        pending.addAll(stats)
    }

    /** The oldest [limit] stats, still kept until [onSent] says they went out. */
    @Synchronized
    fun load(limit: Int): List<StatEvent2> = pending.take(limit.coerceAtLeast(0))

    /** A batch that was sent ([error] null) leaves the storage; a failed one stays for the next send. */
    @Synchronized
    fun onSent(stats: List<StatEvent2>, error: Throwable?) {
        if (error == null) pending.removeAll(stats.toSet())
    }
}
