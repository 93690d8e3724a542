package unnamed

import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Future

/** Sendbird group channel: members keyed by user id, unread counts, receipts, typing and hidden state. */
internal class GroupChannel(
    context: ChannelContext,
    json: JsonObject,
    sender: MessageSender,
    clientState: ClientState
) : BaseChannel(context, json, sender, clientState) {
    val chatContext: ChannelContext = context
    val memberStates: MutableMap<String, BotUser> = ConcurrentHashMap()
    val members: MutableMap<String, BotUser> get() = memberStates
    val timestampedEntries: ConcurrentHashMap<String, Pair<Long, BotUser>> = ConcurrentHashMap()
    private val readReceipts = ConcurrentHashMap<String, Long>()
    private val deliveryReceipts = ConcurrentHashMap<String, Long>()
    private val mutedUserIds: MutableSet<String> = ConcurrentHashMap.newKeySet()

    var isSuper = false; private set
    var isBroadcast = false; private set
    var isExclusive = false; private set
    var isPublic = false; private set
    var isDistinct = false; private set
    @JvmField var isTemplateLabelEnabled = false
    var customType: String? = null; private set
    var isAiAgentChannel = false
    var hasBot = false
    var memberCount = 0
    var joinedMemberCount = 0L
    private var memberCountUpdatedAt = 0L
    @JvmField var myLastRead = 0L
    @JvmField var unreadMessageCount = 0
    @JvmField var unreadMentionCount = 0
    var myRole: Role = Role.NONE
    private var memberState: MembershipState2 = MembershipState2.NONE
    val myMemberState: MembershipState2 get() = memberState
    private var hiddenState: HiddenState? = null
    var loadingMode: LoadingMode? = null
    var isSyncedRangeReset = false
    private var messageChunk: MessageChunk? = null
    private var lastMessage: BaseMessage? = null
    private var messageOffset: MessageOffset? = null

    val channelUrl: String get() = url

    fun setUnreadMessageCount(count: Int) { unreadMessageCount = count }
    fun setUnreadMentionCount(count: Int) { unreadMentionCount = count }
    fun setUnreadCount(count: Int) { unreadMessageCount = count; unreadMentionCount = 0 }
    fun updateUnreadCount(count: Int) { unreadMessageCount = count }
    fun setMyMemberState(state: MembershipState2) { memberState = state }
    fun setHiddenState(state: HiddenState) { hiddenState = state }
    fun getMessageChunk(): MessageChunk? = messageChunk
    fun setMessageChunk(chunk: MessageChunk?) { messageChunk = chunk }
    fun applyState(chunk: MessageChunk?) = setMessageChunk(chunk)
    fun getValidLastMessage(): BaseMessage? = lastMessage
    fun ensureLoaded() = assertSupported()

    /** Takes message as the last message when forced or newer than the current one; true when it changed. */
    @Synchronized
    fun matchSource(message: BaseMessage?, force: Boolean, currentUserId: String?): Boolean {
        if (message == null) return false
        val current = lastMessage
        if (!force && current != null && current.toJson().getLongOrDefault("created_at", 0L) > message.toJson().getLongOrDefault("created_at", 0L)) return false
        lastMessage = message
        return true
    }

    fun findMember(userId: String?): BotUser? = userId?.let { memberStates[it] }
    fun getMemberStateFor(entry: BotUser): BotUser? = memberStates[entry.user.userId]
    fun getOrCreateMemberState(userId: String): BotUser? = memberStates[userId]

    @Synchronized
    fun updateMember(member: BotUser, ts: Long) {
        memberStates[member.user.userId] = member
        memberCount = memberStates.size
    }

    @Synchronized
    fun removeMember(user: BotUser): BotUser? {
        val removed = memberStates.remove(user.user.userId)
        if (removed != null) memberCount = memberStates.size
        return removed
    }

    fun clearMemberStates() = timestampedEntries.clear()

    /** Starts or stops user's typing; true when the typing set changed. */
    fun setTyping(user: BotUser, typing: Boolean): Boolean {
        val id = user.user.userId
        return if (typing) timestampedEntries.put(id, Pair(System.currentTimeMillis(), user)) == null
        else timestampedEntries.remove(id) != null
    }

    fun setMemberMuted(user: BotUser, muted: Boolean) {
        if (muted) mutedUserIds.add(user.user.userId) else mutedUserIds.remove(user.user.userId)
    }

    fun setMemberMuted(user: BotUser, json: JsonObject) = setMemberMuted(user, json.getBooleanOrDefault("is_muted", false))

    /** Keeps the newest read time per user; the current user's read also moves myLastRead. true when it changed. */
    @Synchronized
    fun updateReadReceipt(ts: Long, isMine: Boolean, userId: String): Boolean {
        val old = readReceipts[userId]
        if (old != null && old >= ts) return false
        readReceipts[userId] = ts
        if (isMine && ts > myLastRead) myLastRead = ts
        return true
    }

    @Synchronized
    fun updateDeliveryReceipt(ts: Long, userId: String): Boolean {
        val old = deliveryReceipts[userId]
        if (old != null && old >= ts) return false
        deliveryReceipts[userId] = ts
        return true
    }

    /** Applies member_count and joined_member_count unless ts is older than the last count; true when either changed. */
    @Synchronized
    fun updateMemberCount(json: JsonObject, ts: Long): Boolean {
        if (ts < memberCountUpdatedAt) return false
        memberCountUpdatedAt = ts
        val count = json.getIntOrDefault("member_count", memberCount)
        val joined = json.getLongOrDefault("joined_member_count", joinedMemberCount)
        val changed = count != memberCount || joined != joinedMemberCount
        memberCount = count
        joinedMemberCount = joined
        return changed
    }

    fun updateMessageOffset(offset: MessageOffset, notify: Boolean): Future<MessageOffset> {
        messageOffset = offset
        return CompletableFuture.completedFuture(offset)
    }

    @JvmOverloads
    fun updateFromJson(json: JsonObject, replace: Boolean = true) = readFrom(json, replace)

    fun toJson(json: JsonObject): JsonObject = writeTo(json)

    override fun readFrom(ii: JsonPayload, isReset: Boolean) {
        super.readFrom(ii, isReset)
        synchronized(this) {
            isSuper = ii.getBooleanOrDefault("is_super", isSuper)
            isBroadcast = ii.getBooleanOrDefault("is_broadcast", isBroadcast)
            isExclusive = ii.getBooleanOrDefault("is_exclusive", isExclusive)
            isPublic = ii.getBooleanOrDefault("is_public", isPublic)
            isDistinct = ii.getBooleanOrDefault("is_distinct", isDistinct)
            isTemplateLabelEnabled = ii.getBooleanOrDefault("is_template_label_enabled", isTemplateLabelEnabled)
            isAiAgentChannel = ii.getBooleanOrDefault("is_ai_agent", isAiAgentChannel)
            hasBot = ii.getBooleanOrDefault("has_bot", hasBot)
            ii.getStringOrNull("custom_type")?.let { customType = it }
            memberCount = ii.getIntOrDefault("member_count", memberCount)
            joinedMemberCount = ii.getLongOrDefault("joined_member_count", joinedMemberCount)
            unreadMessageCount = ii.getIntOrDefault("unread_message_count", unreadMessageCount)
            unreadMentionCount = ii.getIntOrDefault("unread_mention_count", unreadMentionCount)
            myLastRead = ii.getLongOrDefault("user_last_read", myLastRead)
            ii.getStringOrNull("my_role")?.let { r -> myRole = Role.values().firstOrNull { it.value == r } ?: Role.NONE }
            ii.getStringOrNull("member_state")?.let { s -> memberState = MembershipState2.values().firstOrNull { it.value == s } ?: MembershipState2.NONE }
        }
    }

    override fun writeTo(ii: JsonPayload): JsonPayload {
        super.writeTo(ii)
        ii.addProperty("channel_type", ChannelType.GROUP.value)
        ii.addProperty("is_super", isSuper)
        ii.addProperty("is_broadcast", isBroadcast)
        ii.addProperty("is_exclusive", isExclusive)
        ii.addProperty("is_public", isPublic)
        ii.addProperty("is_distinct", isDistinct)
        ii.addProperty("custom_type", customType)
        ii.addProperty("member_count", memberCount)
        ii.addProperty("joined_member_count", joinedMemberCount)
        ii.addProperty("unread_message_count", unreadMessageCount)
        ii.addProperty("unread_mention_count", unreadMentionCount)
        ii.addProperty("user_last_read", myLastRead)
        ii.addProperty("my_role", myRole.value)
        ii.addProperty("member_state", memberState.value)
        lastMessage?.let { ii.add("last_message", it.toJson()) }
        return ii
    }

    override fun describe(): String = super.describe() + "\nGroupChannel{isSuper=$isSuper, isBroadcast=$isBroadcast, isPublic=$isPublic, " +
        "customType=$customType, memberCount=$memberCount, joinedMemberCount=$joinedMemberCount, unreadMessageCount=$unreadMessageCount, " +
        "unreadMentionCount=$unreadMentionCount, myLastRead=$myLastRead, myRole=$myRole, myMemberState=$memberState, hiddenState=$hiddenState}"

    init {
        readFrom(json, true)
    }
}
