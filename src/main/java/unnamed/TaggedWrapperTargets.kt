package unnamed

// What TaggedWrapper's use-case methods call on the object they wrap (the DI hands it in).
// Nothing in the tree implements these yet: their implementations are the data sources the DI's
// providers are to build.

/** A paged search: [search] loads page [page] of the results for [query]. */
interface SearchSource {
    suspend fun search(query: String, page: Int): Any?
}

/** Posts a user event (language and display artist) to the metadata service. */
interface MetadataEditor {
    suspend fun postUserEvent(language: String, displayArtist: String): Any?
}

/** The signed-in user's locally cached flags, synced after a log-in (RemoteSyncCoordinator). */
interface LocalCache {
    suspend fun putFlag(action: String, value: Boolean)

    suspend fun syncCache(userId: String, force: Boolean)

    /** The talk's pinned messages this user hid, and the messages the user reported (the sports page asks them back). */
    fun hidePinnedMessage(messageId: Long)

    fun reportMessage(messageId: Long)

    fun getHiddenMessageIds(): List<Long>

    fun getReportedMessageIds(): List<Long>
}

/** The app environment's item lookup by network code. */
interface AppEnv {
    suspend fun loadItem(networkCode: String): Any?
}
