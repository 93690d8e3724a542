/*
 * Wraps a mutable UserInfo and offers hashing, serialization, JSON, merging and a text form over
 * it. Identity rests on the user id alone: equals needs the same runtime class and id, and
 * hashCode uses only the id, while contentHash covers the profile fields. merge copies the
 * nickname, profile image URL and metadata of another user with the same id into this data. The
 * no-argument constructor leaves data unset, so any member that reads it first throws
 * UninitializedPropertyAccessException.
 */
package unnamed

open class User3 {
    lateinit var data: UserInfo

    companion object {
        val serializer = ColumnSchema(6)
    }

    constructor(p4d1: ClientState, ii: JsonObject) {
        this.data = UserInfo(p4d1, ii)
    }

    constructor(data: UserInfo) {
        this.data = data
    }

    constructor()

    fun getMetaData(): Map<String, String> = MapBuilders.copyOf(this.data.metaData)

    // Hash over all profile fields; empty optional values count as absent.
    fun contentHash(): Int = HashUtil.hash(
        this.data.userId,
        this.data.nickname,
        this.data.plainProfileImageUrl,
        this.data.friendDiscoveryKey.takeIf { !it.isNullOrEmpty() },
        this.data.friendName.takeIf { !it.isNullOrEmpty() },
        this.getMetaData(),
        this.data.preferredLanguages.takeIf { !it.isNullOrEmpty() },
        this.data.requireAuth
    )

    open fun toBytes(): ByteArray = serializer.serialize(this)

    open fun getUserInfo(): JsonObject = this.data.toJson()

    /**
     * Returns false, with no changes, when the ids differ. Metadata entries are added or
     * overwritten, but keys missing from the other user remain, so the maps can still differ
     * afterwards. Friend fields, languages and requireAuth are not copied.
     */
    fun merge(rzf1: User3): Boolean {
        if (this.data.userId != rzf1.data.userId) return false
        if (this.data.nickname != rzf1.data.nickname) {
            this.data.nickname = rzf1.data.nickname
        }
        if (this.data.plainProfileImageUrl != rzf1.data.plainProfileImageUrl) {
            this.data.plainProfileImageUrl = rzf1.data.plainProfileImageUrl
        }
        if (this.data.metaData != rzf1.getMetaData()) {
            this.data.metaData.putAll(rzf1.getMetaData())
        }
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because the runtime classes must match, a subclass instance never equals a plain User3,
        // even with the same id.
        if (this.javaClass != other?.javaClass) return false
        val compareTo = other as User3
        if (this.data.userId != compareTo.data.userId) return false
        return true
    }

    override fun hashCode(): Int = HashUtil.hash(this.data.userId)

    override fun toString(): String = StringBuilder().apply {
        append("User(")
        append("userId=")
        append("'${this@User3.data.userId}', ")
        append("nickname=")
        append("'${this@User3.data.nickname}', ")
        append("plainProfileImageUrl=")
        append("'${this@User3.data.plainProfileImageUrl}', ")
        append("friendDiscoveryKey=")
        append("${this@User3.data.friendDiscoveryKey}, ")
        append("friendName=")
        append("'${this@User3.data.friendName}', ")
        append("metaData=")
        append("${this@User3.getMetaData()}, ")
        append("connectionStatus=")
        append(
            when (this@User3.data.online) {
                // A null online flag is printed as NON_AVAILABLE, not as offline.
                null -> UserConnectionStatus.NON_AVAILABLE
                true -> UserConnectionStatus.ONLINE
                false -> UserConnectionStatus.OFFLINE
            }
        )
        append(", lastSeenAt=")
        append("${this@User3.data.lastSeenAt}, ")
        append("isActive=")
        append("${this@User3.data.isActive}, ")
        append("preferredLanguages=")
        append("${this@User3.data.preferredLanguages}, ")
        append("requireAuth=")
        append("${this@User3.data.requireAuth}")
        append(")")
    }.toString()
}
