/*
 * Models a channel's shared state and moves it between memory, JSON and the server. readFrom fills
 * the fields from a JsonPayload, merges timestamped metadata into metaDataCache, then hands
 * pinned-message data to updatePinnedMessage2, while writeTo writes the same fields back. Several
 * getters call assertSupported, which throws for feed channels, so the feed branches of writeTo,
 * describe and toString avoid them. refresh blocks on a server request and, for group channels,
 * stores the returned mute state. Equality and hashing use only url.
 */
package unnamed

import java.util.LinkedHashMap
import java.util.concurrent.ExecutionException

abstract class BaseChannel(
    manager: ChannelContext,
    ii: JsonPayload,
    dataSource: MessageSender,
    client: ClientState
) {
    private val dataSource: MessageSender
    val client: ClientState
    private val manager: ChannelContext

    var lastSyncedAt: Long? = null

    /**
     * Reading this on a feed channel throws SessionError, like the other getters that call
     * assertSupported. Their setters do not check.
     */
    open var pinnedMessage: BaseMessage? = null
        get() {
            assertSupported()
            return field
        }

    open var pinnedMessageIds: List<Long> = emptyList()
        /**
         * This getter takes the instance lock that the synchronized updatePinnedMessage2 also
         * holds, so a read waits while that method runs; the pinnedMessage getter takes no lock.
         */
        @Synchronized get() {
            assertSupported()
            return field
        }

    /**
     * Whether the channel is frozen.
     */
    var isFrozen: Boolean = false
        get() {
            assertSupported()
            return field
        }
    var isEphemeral: Boolean = false
        get() {
            assertSupported()
            return field
        }

    var isDirty: Boolean = false
    var operatorsUpdatedAt: Long = 0

    /**
     * readFrom sets this only when the JSON has a numeric message_collection_last_accessed_at;
     * otherwise the previous value stays.
     */
    var messageCollectionLastAccessedAt: Long = 0

    open var url: String = ""

    open var name: String = ""

    protected open var coverUrl: String = ""
        get() {
            assertSupported()
            return field
        }

    open var createdAt: Long = 0

    /**
     * Metadata values with per-key timestamps; the methods below read and write its entries inside
     * synchronized(metaDataCache.lock), except the snapshot taken in writeTo.
     */
    private val metaDataCache = VersioningCache(1)
    protected var data: String = ""
        get() {
            assertSupported()
            return field
        }
    /**
     * Timestamp of the last pinned update accepted with a non-null ts; updatePinnedMessage2
     * rejects any ts at or below it.
     */
    private var pinnedUpdatedAt: Long = 0

    init {
        this.manager = manager
        this.dataSource = dataSource
        this.client = client
    }

    /**
     * Throws if this channel is a feed channel, which doesn't support the operation.
     *
     * @throws SessionError
     */
    @Throws(SessionError::class)
    fun assertSupported() {
        // type comes from the runtime subclass, so only FeedChannel instances fail here.
        if (this.type == ChannelType.FEED) {
            throw SessionError(
                800111,
                "Operation not supported. " + "The Feed Channel doesn't support this.",
                null
            )
        }
    }

    /**
     * Returns the channel type (open, group or feed).
     */
    val type: ChannelType
        get() {
            // OpenChannel is tested first; any subclass other than OpenChannel and FeedChannel,
            // GroupChannel included, reports GROUP.
            if (this is OpenChannel) return ChannelType.OPEN else if (this is FeedChannel) return ChannelType.FEED
            return ChannelType.GROUP
        }

    open val pushPreference: Role
        get() = Role.NONE

    /**
     * Channels with the same url are equal whatever their subclass; hashCode also uses only url,
     * keeping the two consistent.
     */
    final override fun equals(other: Any?): Boolean {
        if (other == null || other !is BaseChannel) return false
        return url == other.url
    }

    @Throws(InterruptedException::class, ExecutionException::class, ApiException::class)
    fun refresh(): ChannelData {
        val muteableChannel = this is OpenChannel
        val request = MuteChannelUrl(url, client.userId(), muteableChannel)
        val connectionExecutor = client.connection as ConnectionExecutor

        // future.get() below blocks the calling thread until the request finishes and can throw
        // InterruptedException or ExecutionException.
        val future = connectionExecutor.requestQueue().send(request, null)

        return when (val apiResult = future.get()) {
            is ApiSuccess -> {
                val channelData = ChannelData(apiResult.value as JsonPayload)
                // Only group channels apply the returned mute state, and only when a current user
                // is known; the channel is then written to memory and the database.
                if (this is GroupChannel) {
                    val currentUser = client.currentUser()
                    if (currentUser != null) {
                        setMemberMuted(currentUser, channelData.json)
                        ChannelContext.upsertChannelToMemoryAndDb(manager, this)
                    }
                }
                channelData
            }
            is ApiFailure -> throw apiResult.exception
        }
    }

    final override fun hashCode(): Int {
        return HashHelper.hashOf(url)
    }

    val isGroupOrFeed: Boolean
        get() = this is GroupChannel || this is FeedChannel

    /**
     * Example: a GroupChannel with isEphemeral true gives false, an OpenChannel gives false, a
     * FeedChannel gives true. The FeedChannel test comes first, so feed channels never call the
     * isEphemeral getter, which would throw SessionError.
     */
    val canAccess: Boolean
        get() {
            if (isGroupOrFeed) {
                if (this !is FeedChannel && isEphemeral) {
                    return false
                }
                return true
            }
            return false
        }

    /**
     * Removes each listed key at timestamp ts under the cache lock; an empty list returns before
     * locking. The keys are copied first, so later changes to the caller's list don't affect the
     * loop.
     */
    fun prefetchMetaData(ts: Long, keys: List<String>) {
        if (keys.isEmpty()) {
            return
        }

        val versionedVar = this.metaDataCache
        val keys1: Iterable<String> = keys.toList()
        val map = LinkedHashMap<String, String>()

        synchronized(versionedVar.lock) {
            for (key in keys1) {
                val value = versionedVar.remove(ts, key)
                if (value != null) {
                    map[key] = value
                }
            }
        }
    }

    /**
     * For feed channels, createdAt, url and name come from the wrapped groupChannel, and fields
     * whose getters call assertSupported are left out so the method doesn't throw.
     */
    open fun describe(): String {
        val feed = this is FeedChannel
        val metaDataCache = this.metaDataCache
        return if (!feed) {
            "BaseChannel{" +
                    "createdAt=" + this.createdAt +
                    ", type=" + this.type +
                    ", url='" + this.url + '\'' +
                    ", name='" + this.name + '\'' +
                    ", coverUrl='" + this.coverUrl + '\'' +
                    ", data='" + this.data + '\'' +
                    ", isFrozen=" + this.isFrozen +
                    ", isEphemeral=" + this.isEphemeral +
                    ", isDirty=" + this.isDirty +
                    ", _cachedMetaData=" + metaDataCache +
                    ", messageCollectionLastAccessedAt=" + this.messageCollectionLastAccessedAt +
                    '}'
        } else {
            val groupChannel = (this as FeedChannel).groupChannel
            "BaseChannel{" +
                    "createdAt=" + groupChannel.createdAt +
                    ", type=" + this.type +
                    ", url='" + groupChannel.url + '\'' +
                    ", name='" + groupChannel.name + '\'' +
                    ", isDirty=" + this.isDirty +
                    ", _cachedMetaData=" + metaDataCache +
                    ", messageCollectionLastAccessedAt=" + this.messageCollectionLastAccessedAt +
                    '}'
        }
    }

    open fun writeTo(ii: JsonPayload): JsonPayload {
        ii.addString("channel_url", url)
        ii.addString("name", name)
        // createdAt is kept in milliseconds but written in whole seconds: 12345 becomes 12, and
        // readFrom turns that into 12000, dropping the remainder.
        ii.addLong(createdAt / 1000, "created_at")
        val metaData = this.metaDataCache.snapshot()
        if (metaData.isNotEmpty()) {
            ii.addElement("metadata", CoroutineLauncher.mapToJson(metaData))
            // ts is the newest entry timestamp, e.g. entries at 5 and 9 give 9; readFrom merges
            // metadata only when ts is present.
            val ts = synchronized(metaDataCache.lock) {
                metaDataCache.entries.entries.maxOfOrNull { it.value.timestamp } ?: 0L
            }
            ii.addLong(ts, "ts")
        }
        CoroutineLauncher.putWith(
            ii,
            "message_collection_last_accessed_at",
            this.messageCollectionLastAccessedAt,
            DispatchLambda9(this, 5)
        )
        // Feed channels skip these fields because their getters would throw.
        if (this !is FeedChannel) {
            ii.addString("cover_url", this.coverUrl)
            ii.addString("data", this.data)
            ii.addBoolean(this.isFrozen, "freeze")
            ii.addBoolean(this.isEphemeral, "is_ephemeral")
            val messageBase = pinnedMessage
            CoroutineLauncher.putIfNotNull(
                ii,
                "latest_pinned_message",
                if (messageBase != null) messageBase.toJson() else null
            )
            val ids = pinnedMessageIds
            CoroutineLauncher.putWith(
                ii,
                "pinned_message_ids",
                ids,
                DispatchLambda9(ids, 26)
            )
        }
        return ii
    }

    /**
     * Each missing key resets its field to the default, e.g. no freeze key sets isFrozen to false.
     * The setters don't check the channel type.
     */
    open fun readFrom(ii: JsonPayload, isReset: Boolean) {
        url = CoroutineLauncher.getString(ii, "channel_url", "")
        name = CoroutineLauncher.getString(ii, "name", "")
        createdAt = CoroutineLauncher.getLong(ii, "created_at", 0L) * 1000
        coverUrl = CoroutineLauncher.getString(ii, "cover_url", "")
        data = CoroutineLauncher.getString(ii, "data", "")
        isFrozen = CoroutineLauncher.getBoolean(ii, "freeze", false)
        isEphemeral = CoroutineLauncher.getBoolean(ii, "is_ephemeral", false)

        // Cached entries older than ts are dropped, straight from entries when the payload has the
        // key and through remove(ts, key) otherwise; newer entries stay, then every incoming pair
        // is put at ts. Example: cache a@3, b@3, c@10 and incoming a at ts 5: a and b are removed,
        // c stays, a is put at 5.
        if (ii.has("metadata") && ii.has("ts")) {
            val metaData =
                CoroutineLauncher.toStringMap(CoroutineLauncher.getJsonObjectOrNull(ii, "metadata") ?: JsonPayload())
            val ts = CoroutineLauncher.getLong(ii, "ts", 0L)
            val incoming = MapBuilders.copy(metaData)
            synchronized(metaDataCache.lock) {
                // Loops over a copy because entries are removed from the map inside the loop.
                for (entry in metaDataCache.entries.entries.toList()) {
                    val key = entry.key
                    if (entry.value.timestamp < ts) {
                        if (metaData.containsKey(key)) {
                            metaDataCache.entries.remove(key)
                            continue
                        }
                        metaDataCache.remove(ts, key)
                    }
                }
                for ((key, value) in incoming) {
                    metaDataCache.put(key, ts, value)
                }
            }
        }

        val accessedAt = CoroutineLauncher.getNumberOrNull(ii, "message_collection_last_accessed_at")
        if (accessedAt != null) {
            this.messageCollectionLastAccessedAt = accessedAt.toLong()
        }
        // A null ts skips the pinnedUpdatedAt check, so the payload's pinned data always replaces
        // the current data.
        updatePinnedMessage2(ii, null)
    }

    /**
     * Unlike describe, omits type and adds operatorsUpdatedAt.
     */
    override fun toString(): String {
        val feed = this is FeedChannel
        val metaDataCache = this.metaDataCache
        return if (!feed) {
            "BaseChannel{" +
                    "createdAt=" + this.createdAt +
                    ", url='" + this.url + '\'' +
                    ", name='" + this.name + '\'' +
                    ", coverUrl='" + this.coverUrl + '\'' +
                    ", data='" + this.data + '\'' +
                    ", isFrozen=" + this.isFrozen +
                    ", isEphemeral=" + this.isEphemeral +
                    ", isDirty=" + this.isDirty +
                    ", _cachedMetaData=" + metaDataCache +
                    ", operatorsUpdatedAt='" + this.operatorsUpdatedAt + '\'' +
                    ", messageCollectionLastAccessedAt='" + this.messageCollectionLastAccessedAt + '\'' +
                    '}'
        } else {
            val groupChannel = (this as FeedChannel).groupChannel
            "BaseChannel{" +
                    "createdAt=" + groupChannel.createdAt +
                    ", url='" + groupChannel.url + '\'' +
                    ", name='" + groupChannel.name + '\'' +
                    ", isDirty=" + this.isDirty +
                    ", _cachedMetaData=" + metaDataCache +
                    ", messageCollectionLastAccessedAt='" + this.messageCollectionLastAccessedAt + '\'' +
                    '}'
        }
    }

    @Synchronized
    open fun updateOperatorsUpdatedAt(
        ts: Long,
        operators: List<User3>
    ): Boolean {
        // Only strictly newer timestamps pass: with 10 stored, ts 10 returns false and ts 11
        // stores 11 and returns true.
        if (ts <= operatorsUpdatedAt) return false
        operatorsUpdatedAt = ts
        return true
    }

    /**
     * Parses both JSON fields before the timestamp check, then replaces both pinned fields under
     * the instance lock. A missing latest_pinned_message gives null and missing pinned_message_ids
     * gives an empty list.
     */
    @Synchronized
    fun updatePinnedMessage2(ii: JsonPayload, ts: Long?): Boolean {
        val pinnedMessageJson = CoroutineLauncher.getJsonObjectOrNull(ii, "latest_pinned_message")
        var pinnedMessageIds: List<Long> = emptyList()
        val list = CoroutineLauncher.getLongListOrNull(ii, "pinned_message_ids")
        if (list != null) {
            pinnedMessageIds = list
        }
        AppLogger2.debug("updatePinnedMessage(). ts: $ts, latest_pinned_message:$pinnedMessageJson, pinned_message_ids:${pinnedMessageIds}")
        if (ts != null) {
            if (ts <= pinnedUpdatedAt) return false
            pinnedUpdatedAt = ts
        }
        var pinnedMessage: BaseMessage?
        if (pinnedMessageJson != null) {
            pinnedMessage = MessageFactory.createMessageFromJson(
                client, manager, pinnedMessageJson, this.url, this.type
            )
        } else {
            pinnedMessage = null
        }
        this.pinnedMessage = pinnedMessage
        this.pinnedMessageIds = pinnedMessageIds
        return true
    }

    /**
     * Puts every entry at ts under the cache lock, null values included; an empty map returns
     * without locking. The inner synchronized re-enters the same monitor, which the JVM allows.
     */
    fun updateMetaData(newMetaData: Map<String, String?>, ts: Long) {
        if (newMetaData.isEmpty()) return

        val removedMetaData = LinkedHashMap<String, String>()
        val map = MapBuilders.copy(newMetaData)

        synchronized(metaDataCache.lock) {
            for ((key, value) in map) {
                val existing = synchronized(metaDataCache.lock) {
                    metaDataCache.entries[key]
                }
                // oldValue is null when the key is absent or the entry isn't a VersionedValue.
                val oldValue: String? = if (existing is VersionedValue) existing.value else null
                if (metaDataCache.put(key, ts, value) && oldValue != null) {
                    removedMetaData[key] = oldValue
                }
            }
        }
    }
}
