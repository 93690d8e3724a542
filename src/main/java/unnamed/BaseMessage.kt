/*
 * Builds a message from a server JSON tree and turns it back into JSON. The constructor reads each
 * field once and accepts alternate keys, such as request_id or req_id and ts or created_at. It
 * takes the sending status from an explicit request_state or, failing that, from the message id
 * and schedule. It then parses reactions, mentions, meta arrays, thread, parent message, feedback
 * and poll. Many public getters ask the subclass's createParams() first, then the scheduled
 * params, and only then fall back to the parsed field, so a message being sent shows the values it
 * is sent with. toJson writes the state under keys the constructor also reads, and equals and
 * hashCode rest on message id, channel URL and, while the id is 0, the request id.
 */
package unnamed

import com.sendbird.android.params.BaseMessageCreateParams
import com.sendbird.android.params.ScheduledBaseMessageCreateParams
import com.sendbird.android.params.ScheduledFileMessageCreateParams
import com.sendbird.android.params.ScheduledUserMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams

/**
 * The base class of all messages.
 *
 */
public abstract class BaseMessage(context: ClientState, channelManager: ChannelContext, json: JsonTreeObject) {

    /**
     * Supplied by each subclass; equals and hashCode compare it only when messageId is 0 on both
     * sides, so it is what tells unsent messages in one channel apart.
     */
    public abstract val requestId: String

    /**
     * Assigned first thing in init because later parsing steps read it; isInitialized checks it so
     * that getters such as isMentioned and sender can bail out instead of throwing.
     */
    public lateinit var context: ClientState
        internal set
    /**
     * Assigned in init next to context; the poll parsing reads its pollManager and the sender
     * getter reads its channelCacheManager.
     */
    public lateinit var channelManager: ChannelContext
        internal set

    /**
     * Takes request_id if present, otherwise req_id, otherwise empty; toJson writes it back under
     * req_id, which this chain also accepts.
     */
    var reqId: String = json.getStringOrNull("request_id") ?: json.getStringOrNull("req_id") ?: ""
    /**
     * Falls back to 0 when neither message_id nor msg_id is present; the status derivation in init
     * and equals/hashCode treat 0 as having no server id.
     */
    val messageId: Long = json.getLongOrNull("message_id") ?: json.getLongOrNull("msg_id") ?: 0L

    /**
     * Zero or negative ids become null, so toJson leaves previous_message_id out for them.
     */
    val previousMessageId: Long? = json.getLongOrNull("previous_message_id")?.takeIf { it > 0L }

    var channelUrl: String = json.getStringOrDefault("channel_url", "")
    var channelType: ChannelType = ChannelType.valueFrom(json.getStringOrNull("channel_type"))

    /**
     * Backing value for the data getter; init overwrites it from data, then custom, then
     * file.data, so the last key present wins.
     */
    private var _data: String = ""
    private var _customType: String = ""
    var createdAt: Long = 0L
    val updatedAt: Long = json.getLongOrDefault("updated_at", 0L)
    private var _mentionType: ResourceType = ResourceType.USERS
    /**
     * Raw template from the JSON; toJson and toString prefer the one in UserMessageCreateParams
     * when createParams() returns that type.
     */
    private var mentionedMessageTemplate: String? = null
    private val _mentionedUserIds: MutableList<String> = mutableListOf()
    private val _mentionedUsers: MutableList<User> = mutableListOf()
    private val _metaArrays: MutableList<MessageMetaArray> = mutableListOf()
    /**
     * Only seen through parentMessageId, which returns the create params' parentMessageId whenever
     * createParams() is non-null.
     */
    private val _parentMessageId: Long = json.getLongOrDefault("parent_message_id", 0L)
    private val _isReplyToChannel: Boolean = json.getBooleanOrDefault("is_reply_to_channel", false)
    private val isGlobalBlocked: Boolean = json.getBooleanOrDefault("is_global_block", false)
    var threadInfo: ThreadInfo? = null

    /**
     * Read from error_code in init; isRetryable and isAutoResendable look it up in the companion
     * code sets when the status is FAILED.
     */
    var errorCode: Int = 0
    private var ogTag: OgTag? = null
    private var isOperatorMessage: Boolean = false
    private var parentMessage: BaseMessage? = null
    private var messageEvents: MessageEvents? = null
    private val silent: Boolean = json.getBooleanOrDefault("silent", false)
    private val forceUpdateLastMessage: Boolean = json.getBooleanOrDefault("force_update_last_message", false)
    private var extendedMessage: Map<String, Any?> = emptyMap()
    /**
     * Kept as the raw JSON object so toJson can write it back unchanged under
     * extended_message_payload.
     */
    private var extendedMessagePayload: JsonTreeObject = JsonTreeObject()
    /**
     * String view of each payload entry: primitives as their string, JSON null as empty, objects
     * and arrays as their JSON text.
     */
    private var extendedMessagePayloadStrings: Map<String, String> = emptyMap()

    /**
     * Exposed only through notificationMessageStatus, which returns it for FEED channels and NONE
     * for all others.
     */
    private var _notificationMessageStatus: ReceiptStatus = ReceiptStatus.NONE
    private var notificationPriority: NotificationPriority = NotificationPriority.NORMAL
    private var notificationEventDeadline: Long? = null
    private var feedbackState: FeedbackState = FeedbackState.NOT_APPLICABLE
    private var feedback: Feedback? = null
    private val mesgToken: String? = json.getStringOrNull("mesg_token")
    /**
     * addReaction and replaceReaction lock on this list itself; toJson copies it with toList
     * before building JSON.
     */
    var reactions: MutableList<Reaction> = mutableListOf()
    internal val extras: LinkedHashMap<String, Any?> = LinkedHashMap()

    // Whether auto-resend for the message is registered/requested
    var autoResendRegistered: Boolean = false

    private var _appleCriticalAlertOptions: CriticalAlertOptions? = null
    private var scheduledInfo: ScheduledInfo? = null
    /**
     * The parsed sender; the public sender getter refreshes it from the cached channel member,
     * while toJson and toString use it as stored.
     */
    private var _sender: GuestUser? = null

    /**
     * Resolves in order: UserMessageCreateParams message, then scheduled user params message, then
     * the stored field. The setter only writes the field, so the field is visible only when
     * neither params object yields a message.
     */
    public open var message: String = ""
        get() {
            return (this.createParams() as? UserMessageCreateParams)?.message
                ?: (this.scheduledInfo?.params as? ScheduledUserMessageCreateParams)?.message
                ?: field
        }

    /**
     * init replaces this 0 with message_survival_seconds, or with -1 when that key is missing.
     */
    public open var messageSurvivalSeconds: Int = 0

    public open var sendingStatus: SendStatus = SendStatus.NONE

    public open var poll: PollRef? = null

    /**
     * Order matters: context and channelManager are set before anything else, because the sender,
     * reaction, mention, thread, parent message and poll steps below all read them.
     */
    init {
        this.context = context
        this.channelManager = channelManager

        // Goes through the open setter, which stores into the backing field that the message
        // getter falls back to.
        message = json.getStringOrDefault("message", "")
        _customType = json.getStringOrDefault("custom_type", "")
        messageSurvivalSeconds = json.getIntOrDefault("message_survival_seconds", -1)
        val og = json.getJsonObjectOrNull("og_tag")
        ogTag = if (og != null) OgTag(og) else null
        isOperatorMessage = json.getBooleanOrDefault("is_op_msg", false)
        errorCode = json.getIntOrDefault("error_code", 0)
        // ts wins over created_at; with neither key present, createdAt stays 0.
        createdAt = json.getLongOrNull("ts")
            ?: json.getLongOrNull("created_at")
            ?: 0L
        // Later lines override earlier ones: with both data and file.data present, file.data ends
        // up as the value.
        json.getStringOrNull("data")?.also { this._data = it }
        json.getStringOrNull("custom")?.also { this._data = it }
        json.getJsonObjectOrNull("file")?.getStringOrNull("data")?.also { this._data = it }
        // A sender is built only when the user object carries user_id or guest_id; dependencies
        // must be a ClientDependencies or the cast throws.
        json.getJsonObjectOrNull("user")
            ?.takeIf { userJson -> userJson.has("user_id") || userJson.has("guest_id") }
            ?.also { userJson ->
                val loginContext = (context.dependencies as ClientDependencies).loginContext
                this._sender = GuestUser(LoginInfo(loginContext, userJson), userJson)
            }

        // The type picks which scheduled params class the scheduled_params object is deserialized
        // into.
        val type = json.getStringOrNull("type")
        // Scheduled data is read only when scheduled_message_id exists; toJson writes that key
        // only when scheduledInfo is set, so the two stay paired.
        if (json.has("scheduled_message_id")) {
            val id = json.getLongOrDefault("scheduled_message_id", 0L)
            val at = json.getLongOrDefault("scheduled_at", 0L)
            // Types other than MESG and FILE, or a missing scheduled_params object, leave params
            // null, and the getters then skip scheduled params.
            val params: ScheduledBaseMessageCreateParams? = json.getJsonObjectOrNull("scheduled_params")?.let { paramsJson ->
                when (type) {
                    "MESG" -> ScheduledParamsConverter.deserialize(
                        paramsJson,
                        ScheduledUserMessageCreateParams::class.java
                    )
                    "FILE" -> ScheduledParamsConverter.deserialize(
                        paramsJson,
                        ScheduledFileMessageCreateParams::class.java
                    )
                    else -> null
                }
            }
            val statusValue = json.getStringOrDefault("scheduled_status", "")
            scheduledInfo = ScheduledInfo(id, at, params).apply {
                // in_queue counts as SENT; any other value is matched against the ScheduledStatus
                // values, and an unmatched or empty one becomes PENDING.
                status = if ("in_queue" == statusValue) {
                    ScheduledStatus.SENT
                } else {
                    ScheduledStatus.values().firstOrNull {
                        it.value.safeEquals(statusValue)
                    } ?: ScheduledStatus.PENDING
                }
            }
        } else {
            scheduledInfo = null
        }

        val requestStateValue = json.getStringOrNull("request_state")
        // An unknown or missing request_state gives NONE, which triggers the derivation below.
        var requestState = SendStatus.values().firstOrNull {
            it.value.safeEquals(requestStateValue)
        } ?: SendStatus.NONE
        // A message without an explicit request state is derived from its id or its schedule.
        if (requestState == SendStatus.NONE) {
            // Example: no request_state and messageId 42 gives SUCCEEDED whatever the schedule
            // says; messageId 0 with a PENDING schedule gives SCHEDULED; messageId 0 and no
            // schedule stays NONE.
            requestState = if (messageId > 0L) {
                SendStatus.SUCCEEDED
            } else {
                when (scheduledInfo?.status) {
                    ScheduledStatus.PENDING -> SendStatus.SCHEDULED
                    ScheduledStatus.SENT -> SendStatus.SUCCEEDED
                    ScheduledStatus.FAILED -> SendStatus.FAILED
                    ScheduledStatus.CANCELED -> SendStatus.CANCELED
                    null -> SendStatus.NONE
                }
            }
        }
        sendingStatus = requestState

        // The name defaults to "default"; a volume that is missing, or that can't be read as a
        // Double (logged), becomes 1.0.
        json.getJsonObjectOrNull("apple_critical_alert_options")?.let { alertJson ->
            val name = alertJson.getStringOrDefault("name", "default")
            val volumeElement = alertJson.get("volume")
            val volume: Double? = if (volumeElement != null) {
                try {
                    volumeElement.asDouble
                } catch (e: Exception) {
                    Logger.warn("Expected [${Double::class}] value in $volumeElement.")
                    null
                }
            } else {
                null
            }
            _appleCriticalAlertOptions = CriticalAlertOptions(name, volume ?: 1.0)
        }
        autoResendRegistered = json.getBooleanOrDefault("auto_resend_registered", false)

        // Reads reactions_summary when that key exists and ignores reactions then; entries that
        // parseReaction turns into null are dropped, and the rest are appended through
        // addReaction.
        fun setReactions(source: JsonTreeObject) {
            val hasSummary = source.has("reactions_summary")
            val contextProvider = { this.context }
            // Read once and passed to every parseReaction call, so every entry is parsed against
            // the same current user.
            val currentUserId = this.context.currentUser?.loginInfo?.userId
            val key = if (hasSummary) {
                "reactions_summary"
            } else {
                "reactions"
            }
            source.getJsonObjectListOrDefault(key, emptyList())
                .mapNotNull { parseReaction(it, contextProvider, currentUserId) }
                .forEach { addReaction(it) }
        }
        setReactions(json)

        // valueFrom receives an empty string when mention_type is absent.
        _mentionType = ResourceType.valueFrom(json.getStringOrDefault("mention_type", ""))
        mentionedMessageTemplate = json.getStringOrNull("mentioned_message_template")
        _mentionedUserIds.clear()
        _mentionedUserIds.addAll(
            json.getStringListOrDefault(
                "mentioned_user_ids",
                emptyList()
            )
        )
        _mentionedUsers.clear()
        // Each mentioned user is built from its own JSON with this message's context; the
        // mentionedUserIds getter derives ids from this list for server-side statuses.
        _mentionedUsers.addAll(
            json.getJsonObjectListOrDefault(
                "mentioned_users",
                emptyList()
            ).map { User(this.context, it) }
        )
        // Goes through the metaArrays getter, so the list cleared and filled here is whichever one
        // the getter returns at this moment: the create params' list, a fresh copy of the
        // scheduled params' list, or _metaArrays.
        metaArrays.clear()
        // Each metaarray entry becomes a MessageMetaArray holding the string values collected from
        // that entry's JSON value.
        val tmpMetaArrays = json.getJsonObjectOrNull("metaarray")?.toArrayMap()
            ?.map { (key, value) ->
                val values = ArrayList<String>()
                value.collectStringsTo(values)
                key to MessageMetaArray(key, values)
            }
            ?.toMap()
        if (tmpMetaArrays != null) {
            val keyOrder = json.getStringListOrDefault(
                "metaarray_key_order",
                emptyList()
            )
            // Example: keys a and b with key order [b, a] gives [b, a]; an ordered key missing
            // from the map is skipped, and a map key missing from the order is left out.
            if (keyOrder.isNotEmpty()) {
                metaArrays.addAll(keyOrder.mapNotNull { tmpMetaArrays[it] })
            } else {
                metaArrays.addAll(tmpMetaArrays.values)
            }
        } else {
            // Without metaarray, the list form written by toJson is read; entries lacking a key
            // are dropped and a missing value gives an empty list.
            metaArrays.addAll(
                json.getJsonObjectListOrDefault(
                    "sorted_metaarray",
                    emptyList()
                ).mapNotNull {
                    val key = it.getStringOrNull("key")
                    if (key != null) {
                        MessageMetaArray(
                            key,
                            it.getStringListOrDefault("value", emptyList()),
                        )
                    } else {
                        null
                    }
                }
            )
        }

        threadInfo = json.getJsonObjectOrNull("thread_info")?.let {
            ThreadInfo(this.context, it)
        }

        // When the parent JSON has neither message_id nor msg_id, this adds message_id from the
        // parentMessageId getter into that same JSON object before the parent is built.
        json.getJsonObjectOrNull("parent_message_info")?.let {
            val missingMessageId = !it.has("message_id") && !it.has("msg_id")
            it.addIf("message_id", parentMessageId) { missingMessageId }

            // MessageFactory.create receives the parent's type, or UNKNOWN_PARENT_MESSAGE_TYPE
            // when it has none.
            val parentType = it.getStringOrDefault(
                "type",
                "UNKNOWN_PARENT_MESSAGE_TYPE"
            )
            this.parentMessage = MessageFactory.create(this.context, this.channelManager, parentType, it)
        }

        this.messageEvents = json.getJsonObjectOrNull("message_events")?.let {
            MessageEvents(it)
        }

        // A missing extended_message gives an empty map, so toJson always has a value to write.
        this.extendedMessage =
            (json.getJsonObjectOrNull("extended_message") ?: JsonTreeObject()).toValueMap()
        this.extendedMessagePayload =
            json.getJsonObjectOrNull("extended_message_payload") ?: JsonTreeObject()
        this.extendedMessagePayloadStrings =
            this.extendedMessagePayload.toElementMap().mapValues { (_, value) ->
                when (value) {
                    is JsonTreePrimitive -> value.asString()
                    is JsonTreeNull -> ""
                    else -> value.toString()
                }
            }

        this.extendedMessagePayloadStrings["message_form"]?.let { payloadString ->
            val messageForm = try {
                JsonParsing.parseString(payloadString).asObject()
            } catch (ignore: Exception) {
                null
            }
            if (messageForm != null && messageForm.getLongOrNull("id") != null && messageForm.getStringOrNull("name") != null) {
                val items = messageForm.getJsonObjectListOrNull("items")
                if (items != null) {
                    items.all { it.asObject().has("values") }
                    items.mapNotNull { item ->
                        val itemId = item.getLongOrNull("id")
                        if (itemId == null) {
                            null
                        } else {
                            val itemName = item.getStringOrNull("name")
                            if (itemName == null) {
                                null
                            } else {
                                val sortOrder = item.getIntOrNull("sort_order")
                                val required = item.getBooleanOrNull("required")
                                val placeholder = item.getStringOrNull("placeholder")
                                val style = item.getJsonObjectOrNull("style")?.let { styleJson ->
                                    val layoutValue = styleJson.getStringOrNull("layout")
                                    val layout = MessageFormLayout.values().firstOrNull {
                                        it.value.safeEquals(layoutValue)
                                    } ?: MessageFormLayout.TEXT
                                    val options = styleJson.getStringListOrNull("options")
                                    val defaultOptions = styleJson.getStringListOrNull("default_options")
                                    val resultCount = styleJson.getJsonObjectOrNull("result_count")
                                    val max = resultCount?.getIntOrNull("max") ?: 0
                                    val min = resultCount?.getIntOrNull("min") ?: 0
                                    MessageFormItemStyle(layout, options, defaultOptions, ResultCount(max, min))
                                }
                                item.getJsonObjectListOrNull("validators")?.mapNotNull { validatorJson ->
                                    val validatorKey = validatorJson.getStringOrNull("key")
                                    val validatorType = ValidatorType.values().firstOrNull {
                                        it.value.safeEquals(validatorKey)
                                    } ?: ValidatorType.UNKNOWN
                                    when (validatorType) {
                                        ValidatorType.NUMBER -> if (validatorJson.getStringOrNull("key") == null) {
                                            null
                                        } else {
                                            validatorJson.getLongOrNull("min")
                                            validatorJson.getLongOrNull("max")
                                            NumberValidator()
                                        }
                                        ValidatorType.ENUM -> if (validatorJson.getStringOrNull("key") == null) {
                                            null
                                        } else {
                                            val enumValues = validatorJson.getJsonObjectListOrNull("enum")
                                            if (enumValues != null) {
                                                enumValues.mapNotNull { it.getStringOrNull("value") }
                                                if (validatorJson.getBooleanOrNull("allow_other") != null) ValueValidator() else null
                                            } else {
                                                null
                                            }
                                        }
                                        ValidatorType.TEXT -> if (validatorJson.getStringOrNull("key") == null ||
                                            validatorJson.getIntOrNull("min_length") == null ||
                                            validatorJson.getIntOrNull("max_length") == null
                                        ) {
                                            null
                                        } else {
                                            TextValidator()
                                        }
                                        ValidatorType.REGEX -> if (validatorJson.getStringOrNull("key") == null ||
                                            validatorJson.getStringOrNull("regex") == null
                                        ) {
                                            null
                                        } else {
                                            RegexValidator(0)
                                        }
                                        ValidatorType.DECIMAL_PLACE -> if (validatorJson.getStringOrNull("key") == null ||
                                            validatorJson.getIntOrNull("max_decimal_place") == null
                                        ) {
                                            null
                                        } else {
                                            ValueValidator()
                                        }
                                        ValidatorType.UNKNOWN -> if (validatorJson.getStringOrNull("key") == null) {
                                            null
                                        } else {
                                            UnknownValidator()
                                        }
                                    }
                                }
                                item.getStringOrNull("value")
                                item.getStringListOrNull("values")
                                MessageFormItem(itemId, itemName, required, sortOrder, placeholder, style)
                            }
                        }
                    }
                    messageForm.getIntOrNull("version")
                    messageForm.getBooleanOrNull("is_submitted")
                }
            }
        }

        this.extendedMessagePayloadStrings["suggested_replies"]?.let { payloadString ->
            val replies = try {
                JsonParsing.parseString(payloadString).asArray()
            } catch (ignore: Exception) {
                null
            }
            replies?.asList()?.mapNotNull { it.stringOrNull() }
        }

        this.extendedMessagePayloadStrings["message_template"]?.let { payloadString ->
            val template = try {
                JsonParsing.parseString(payloadString).asObject()
            } catch (ignore: Exception) {
                null
            }
            if (template != null) {
                template.getStringOrDefault("type", "default")
                if (template.getStringOrNull("key") != null) {
                    template.getStringOrNull("fallback_message")
                    (template.getJsonObjectOrNull("variables") ?: JsonTreeObject()).toVariableMap()
                    val containerOptions = template.getJsonObjectOrNull("container_options") ?: JsonTreeObject()
                    containerOptions.getBooleanOrDefault("profile", true)
                    containerOptions.getBooleanOrDefault("time", true)
                    containerOptions.getBooleanOrDefault("nickname", true)
                    (template.getJsonObjectOrNull("view_variables") ?: JsonTreeObject()).toArrayMap()
                        .mapValues { (_, values) ->
                            values.mapNotNull { element ->
                                val viewJson = element.jsonObjectOrNull()
                                val viewKey = viewJson?.getStringOrNull("key")
                                if (viewJson != null && viewKey != null) {
                                    ViewVariable(
                                        viewKey,
                                        (viewJson.getJsonObjectOrNull("variables") ?: JsonTreeObject()).toVariableMap()
                                    )
                                } else {
                                    null
                                }
                            }
                        }
                }
            }
        }

        // A missing message_status is looked up as "NONE" like any other string; any value that
        // matches no ReceiptStatus becomes SENT.
        val statusValue = json.getStringOrDefault("message_status", "NONE")
        this._notificationMessageStatus =
            ReceiptStatus.values().firstOrNull {
                it.value.safeEquals(statusValue)
            } ?: ReceiptStatus.SENT
        // A missing priority, or one that matches no NotificationPriority value, gives NORMAL.
        val priorityValue = json.getStringOrDefault("priority", NotificationPriority.NORMAL.value)
        this.notificationPriority =
            NotificationPriority.values().firstOrNull {
                it.value.safeEquals(priorityValue)
            } ?: NotificationPriority.NORMAL
        this.notificationEventDeadline =
            json.getLongOrNull("notification_event_deadline")

        // also returns the feedback object, so the elvis at the end runs only when the feedback
        // key is absent, giving NOT_APPLICABLE.
        json.getJsonObjectOrNull("feedback")?.also { feedbackJo ->
            if (feedbackJo.keySet().isEmpty()) {
                this.setFeedback(FeedbackState.NO_FEEDBACK, null)
            } else {
                val feedbackId = feedbackJo.getLongOrNull("id")
                val feedback = if (feedbackId != null) {
                    val feedbackRating = feedbackJo.getStringOrNull("rating")
                    if (feedbackRating != null) {
                        // Only good and bad are accepted. Example: {"id": 5, "rating": "meh"}
                        // gives a null feedback, and setFeedback turns SUBMITTED with null into
                        // NO_FEEDBACK.
                        val rating = when (feedbackRating) {
                            "good" -> FeedbackRating.GOOD
                            "bad" -> FeedbackRating.BAD
                            else -> null
                        }
                        rating?.let {
                            Feedback(
                                feedbackId,
                                it,
                                feedbackJo.getStringOrNull("comment")
                            )
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
                this.setFeedback(FeedbackState.SUBMITTED, feedback)
            }
        } ?: this.setFeedback(FeedbackState.NOT_APPLICABLE, null)

        // Built only when a poll object exists; missing ids, counts and times default to -1
        // (message_id to 0), and text fields get fixed placeholder strings.
        val pollJson = json.getJsonObjectOrNull("poll")
        poll = if (pollJson != null) {
            val clientState = this.context
            val pollManager = this.channelManager.pollManager
            val pollId = pollJson.getLongOrDefault("id", -1L)
            val pollMessageId = pollJson.getLongOrDefault("message_id", 0L)
            val title = pollJson.getStringOrDefault("title", "DEFAULT_POLL_TITLE")
            val dataElement = pollJson.get("data")
            // Poll data is kept only when data is a JSON object with a text string.
            val pollData = if (dataElement != null && dataElement is JsonTreeObject) {
                dataElement.asObject().getStringOrNull("text")?.let { text -> PollData(text) }
            } else {
                null
            }
            val voterCount = pollJson.getLongOrDefault("voter_count", -1L)
            // Non-object entries in options are filtered out before each one is cast with
            // asObject.
            val options = pollJson.getJsonArrayOrNull("options")
                ?.asList()
                ?.filter { it is JsonTreeObject }
                ?.map { option ->
                    val optionObject = option.asObject()
                    PollOption(
                        optionObject.getLongOrDefault("poll_id", -1L),
                        optionObject.getLongOrDefault("id", -1L),
                        optionObject.getStringOrDefault("text", "POLL_OPTION_DEFAULT_TEXT"),
                        optionObject.getStringOrNull("created_by"),
                        optionObject.getLongOrDefault("created_at", -1L),
                        optionObject.getLongOrDefault("vote_count", -1L),
                        optionObject.getLongOrDefault("updated_at", -1L),
                        optionObject.getLongOrDefault("ts", -1L),
                        (clientState.dependencies as ClientDependencies).apiClient(),
                    )
                } ?: emptyList()

            val createdBy = pollJson.getStringOrDefault("created_by", "POLL_DETAILS_DEFAULT_CREATED_BY")
            val allowUserSuggestion = pollJson.getBooleanOrDefault("allow_user_suggestion", false)
            val allowMultipleVotes = pollJson.getBooleanOrDefault("allow_multiple_votes", false)
            val pollCreatedAt = pollJson.getLongOrDefault("created_at", -1L)
            val pollUpdatedAt = pollJson.getLongOrDefault("updated_at", -1L)
            val closeAt = pollJson.getLongOrDefault("close_at", -1L)
            val status = PollStatus.from(pollJson.getStringOrNull("status"))
            val votedOptionIds = pollJson.getLongListOrNull("voted_option_ids") ?: emptyList()

            PollRef(
                clientState,
                pollManager,
                pollId,
                pollMessageId,
                title,
                pollData,
                voterCount,
                options,
                createdBy,
                allowUserSuggestion,
                allowMultipleVotes,
                pollCreatedAt,
                pollUpdatedAt,
                closeAt,
                status,
                votedOptionIds
            )
        } else {
            null
        }
    }

    /**
     * Returns a string representation of BaseMessage in order to print logs.
     *
     * @return String containing message information for debug
     */
    public fun toDebugString(): String {
        // Uses the message getter, so a message being sent shows the text from its create params.
        return "BaseMessage(reqId='${reqId}', requestId='${requestId}', messageId=${messageId}, message=${message}" +
            ", sendingStatus=${sendingStatus}, createdAt=${createdAt})"
    }

    /**
     * Converts current object to json.
     *
     * @return Converted json.
     */
    public open fun toJson(): JsonTreeObject {
        // Most fields are read through their getters, so create or scheduled params override
        // parsed values here just as they do for callers.
        val json = JsonTreeObject()
        json.addString("channel_url", channelUrl)
        json.addString("channel_type", channelType.value)
        // Written as req_id, which the constructor also reads after request_id.
        json.addIfNonNull("req_id", reqId)
        json.addNumber(messageId, "message_id")
        json.addIfNonNull("previous_message_id", previousMessageId)
        json.addNumber(parentMessageId, "parent_message_id")
        // Written under created_at only, which the constructor reads after ts.
        json.addNumber(createdAt, "created_at")
        json.addNumber(updatedAt, "updated_at")
        json.addString("message", message)
        json.addString("data", data)
        json.addString("custom_type", customType)
        json.addString("mention_type", mentionType.value)
        // Same order as toString: the UserMessageCreateParams template first, then the parsed one.
        val mentionedMessageTemplate = (this.createParams() as? UserMessageCreateParams)?.mentionedMessageTemplate ?: this.mentionedMessageTemplate
        json.addIfNonNull("mentioned_message_template", mentionedMessageTemplate)
        json.addNumber(messageSurvivalSeconds, "message_survival_seconds")
        json.addBoolean(isGlobalBlocked, "is_global_block")
        json.addNumber(errorCode, "error_code")
        json.addIfNonNull(
            "thread_info",
            threadInfo?.let {
                // Locks the ThreadInfo while reading its fields; mostReplies is copied with toList
                // before being mapped, and it is written only when non-empty.
                synchronized(it) {
                    val threadJson = JsonTreeObject()
                    val mostReplies = it.mostReplies.toList().map { user -> user.toJson() }
                    threadJson.addIf("most_replies", mostReplies) { mostReplies.isNotEmpty() }
                    threadJson.addNumber(it.lastRepliedAt, "last_replied_at")
                    threadJson.addNumber(it.updatedAt, "updated_at")
                    threadJson.addNumber(it.replyCount, "reply_count")
                    threadJson
                }
            }
        )
        json.addBoolean(isOperatorMessage, "is_op_msg")
        // Writing the status value lets the constructor match it back directly instead of deriving
        // it from the id and schedule.
        json.addString("request_state", sendingStatus.value)
        json.addBoolean(isReplyToChannel, "is_reply_to_channel")
        // Uses the stored sender, not the sender getter, so the channel member refresh is not
        // applied here.
        json.addIfNonNull("user", _sender?.toJson())
        val mentionedUserIdList = _mentionedUserIds.toList()
        json.addIf("mentioned_user_ids", mentionedUserIdList) { mentionedUserIdList.isNotEmpty() }
        val mentionedUserList = _mentionedUsers.toList().map { it.toJson() }
        json.addIf("mentioned_users", mentionedUserList) { mentionedUserList.isNotEmpty() }
        // Each reaction is written in the reactions_summary form, which the constructor prefers
        // over reactions when reading it back.
        val reactionList = reactions.toList().map {
            val reactionJson = JsonTreeObject()
            reactionJson.addString("key", it.key)
            reactionJson.addNumber(it.lastTs, "last_ts")
            reactionJson.addNumber(it.count, "count")
            reactionJson.addBoolean(it.isSelfIncluded, "is_self_included")
            // Locks the sampled user list while all entries of every sampled user's JSON are
            // merged, in list order, into one sampled_user_info object.
            synchronized(it.sampledUsers) {
                val mutableList = ArrayList<Map.Entry<String, JsonTreeElement>>()
                it.sampledUsers.forEach { sampledUser ->
                    mutableList.addAll(sampledUser.toJson().entrySet())
                }
                val sampledUserInfo = JsonTreeObject()
                mutableList.forEach { entry -> sampledUserInfo.add(entry.key, entry.value) }
                reactionJson.add("sampled_user_info", sampledUserInfo)
            }
            reactionJson
        }
        json.addIf("reactions_summary", reactionList) { reactionList.isNotEmpty() }
        // Written in the sorted_metaarray list form; since no metaarray key is written, the
        // constructor's fallback branch reads this back in the same order.
        val metaArrayList = metaArrays.map { it.toJson() }
        json.addIf("sorted_metaarray", metaArrayList) { metaArrayList.isNotEmpty() }
        json.addIfNonNull(
            "og_tag",
            ogTag?.let {
                val ogJson = JsonTreeObject()
                ogJson.addIfNonNull("og:title", it.title)
                ogJson.addIfNonNull("og:url", it.url)
                ogJson.addIfNonNull("og:description", it.description)
                val image =
                    it.image?.run {
                        val imageJson = JsonTreeObject()
                        imageJson.addIfNonNull("url", this@run.url)
                        imageJson.addIfNonNull("secure_url", this@run.secureUrl)
                        imageJson.addIfNonNull("type", this@run.type)
                        imageJson.addIfNonNull("width", this@run.width)
                        imageJson.addIfNonNull("height", this@run.height)
                        imageJson.addIfNonNull("alt", this@run.alt)
                        imageJson
                    }
                ogJson.addIfNonNull("og:image", image)
                ogJson
            }
        )
        // Uses the getter, so critical alert options from create or scheduled params take
        // precedence over the parsed ones.
        json.addIfNonNull("apple_critical_alert_options", appleCriticalAlertOptions?.toJson())
        // The parent is serialized through its own toJson, and this nests for parents that carry
        // parents.
        json.addIfNonNull("parent_message_info", parentMessage?.toJson())
        json.addBoolean(autoResendRegistered, "auto_resend_registered")
        // The scheduled keys are written only when scheduledInfo is set, matching the constructor,
        // which enters its scheduled branch only when scheduled_message_id is present.
        scheduledInfo?.let {
            json.addNumber(it.id, "scheduled_message_id")
            json.addNumber(it.at, "scheduled_at")
            json.addIfNonNull("scheduled_status", it.status.value)
            json.add("scheduled_params", ScheduledParamsConverter.serialize(it.params))
        }
        json.addBoolean(silent, "silent")
        json.addBoolean(forceUpdateLastMessage, "force_update_last_message")
        json.addIfNonNull(
            "message_events",
            messageEvents?.let {
                val eventsJson = JsonTreeObject()
                eventsJson.addBoolean(it.sendPushNotification, "send_push_notification")
                eventsJson.addBoolean(it.updateUnreadCount, "update_unread_count")
                eventsJson.addBoolean(it.updateLastMessage, "update_last_message")
                eventsJson
            }
        )
        json.addIfNonNull("extended_message", extendedMessage)
        json.addIfNonNull("extended_message_payload", extendedMessagePayload)
        json.addString("message_status", notificationMessageStatus.value)
        json.addString("priority", notificationPriority.value)
        json.addIfNonNull("notification_event_deadline", notificationEventDeadline)
        // SUBMITTED writes the feedback object, NOT_APPLICABLE leaves the key out, and NO_FEEDBACK
        // writes an empty object; the constructor maps these three forms back to the same states.
        json.addIfNonNull(
            "feedback",
            when (feedbackState) {
                FeedbackState.SUBMITTED -> {
                    feedback?.let { feedback ->
                        val feedbackJson = JsonTreeObject()
                        feedbackJson.addNumber(feedback.feedbackId, "id")
                        feedbackJson.addString("rating", feedback.rating.value)
                        feedbackJson.addIfNonNull("comment", feedback.comment)
                        feedbackJson
                    }
                }
                FeedbackState.NOT_APPLICABLE -> null
                FeedbackState.NO_FEEDBACK -> JsonTreeObject()
            }
        )
        json.addIfNonNull("mesg_token", mesgToken)
        json.addIfNonNull(
            "poll",
            this.poll?.let {
                val pollJson = JsonTreeObject()
                pollJson.addNumber(it.id, "id")
                pollJson.addNumber(it.messageId, "message_id")
                pollJson.addString("title", it.title)
                pollJson.add(
                    "data",
                    it.data?.let { pollData ->
                        val dataJson = JsonTreeObject()
                        dataJson.addString("text", pollData.text)
                        dataJson
                    }
                )
                pollJson.addNumber(it.voterCount, "voter_count")
                val options = JsonTreeArray()
                for (option in it.options) {
                    val optionJson = JsonTreeObject()
                    optionJson.addNumber(option.pollId, "poll_id")
                    optionJson.addNumber(option.id, "id")
                    optionJson.addString("text", option.text)
                    optionJson.addNumber(option.voteCount, "vote_count")
                    optionJson.addString("created_by", option.createdBy)
                    optionJson.addNumber(option.createdAt, "created_at")
                    optionJson.addNumber(option.updatedAt, "updated_at")
                    optionJson.addNumber(option.timeStamp, "ts")
                    options.add(optionJson)
                }
                pollJson.add("options", options)
                pollJson.addString("created_by", it.createdBy)
                pollJson.addBoolean(it.allowUserSuggestion, "allow_user_suggestion")
                pollJson.addBoolean(it.allowMultipleVotes, "allow_multiple_votes")
                pollJson.addNumber(it.createdAt, "created_at")
                pollJson.addNumber(it.updatedAt, "updated_at")
                pollJson.addNumber(it.closeAt, "close_at")
                pollJson.addString("status", it.status.value)
                val votedOptionIds = JsonTreeArray()
                for (votedOptionId in it.votedOptionIds) {
                    votedOptionIds.add(JsonTreePrimitive(votedOptionId))
                }
                pollJson.add("voted_option_ids", votedOptionIds)
                pollJson
            }
        )
        return json
    }

    /**
     * Retry needs create params to resend with. A CANCELED message is always retryable; a FAILED
     * one is retryable only when its errorCode is in RETRYABLE_ERROR_CODES. Every other status
     * gives false.
     */
    public open fun isRetryable(): Boolean {
        fun needRetry(): Boolean {
            return createParams() != null &&
                (sendingStatus == SendStatus.CANCELED || (sendingStatus == SendStatus.FAILED && RETRYABLE_ERROR_CODES.contains(errorCode)))
        }

        return needRetry()
    }

    /**
     * False when not initialized or when the current user sent the message; a CHANNEL mention type
     * is true; otherwise it scans the mentioned users for the current user's id.
     */
    public val isMentioned: Boolean
        get() {
            if (!this.isInitialized) {
                return false
            }

            val currentUser: User? = this.context.currentUser
            return if (isSentBy(this, currentUser)) {
                false
            } else {
                val resourceType = this.mentionType
                if (resourceType == ResourceType.CHANNEL) {
                    true
                } else {
                    val mutableList = this._mentionedUsers
                    if (mutableList.isEmpty()) {
                        false
                    } else {
                        val iterator = mutableList.iterator()

                        // The do-while advances until a mentioned user's id equals the current
                        // user's id, returning false once the iterator runs out.
                        do {
                            if (!iterator.hasNext()) {
                                return false
                            }
                        } while (iterator.next().loginInfo.userId != (currentUser?.loginInfo?.userId))

                        true
                    }
                }
            }
        }

    /**
     * True only when both lateinit properties are set; a false result is also logged as a warning.
     */
    public val isInitialized: Boolean
        get() {
            if (this::context.isInitialized && this::channelManager.isInitialized) {
                return true
            }
            InternalLogger.warn("lateinit properties are not initialized. Probably trying to do something that's not supported.($this)")
            return false
        }

    /**
     * Null makes the getters below fall back to scheduled params and parsed fields, and makes
     * isRetryable return false.
     */
    public abstract fun createParams(): BaseMessageCreateParams?

    public fun setRole(value: Role) {
        val guestUser = this._sender
        if (guestUser != null) {
            val kUserId = guestUser.loginInfo.userId
            val currentUserId = this.context.currentUser?.loginInfo?.userId
            if (kUserId != currentUserId) {
                return
            }
        }
        val currentUser: User? = context.currentUser
        var newSender: GuestUser? = null
        if (currentUser != null) {
            val json = currentUser.loginInfo.toJson()
            json.addString("role", value.value)
            newSender = GuestUser(currentUser.loginInfo, json)
        }
        this._sender = newSender
        if (newSender != null) {
            this.isOperatorMessage = newSender.role == Role.OPERATOR
        }
    }

    /**
     * Agrees with equals: requestId joins the hash only when messageId is 0. Example: two unsent
     * messages in one channel hash by their request ids, while message 42 hashes by id and URL
     * alone.
     */
    final override fun hashCode(): Int = generateHashCode(this.messageId, this.channelUrl, if (this.messageId == 0L) this.requestId else "")

    /**
     * Messages are equal when messageId and channelUrl match; when both ids are 0, the requestId
     * must match as well.
     */
    final override fun equals(other: Any?): Boolean {
        if (other != null && other is BaseMessage) {
            if (this.messageId == (other as BaseMessage).messageId) {
                if (this.channelUrl == (other as BaseMessage).channelUrl) {
                    if (this.messageId == 0L && (other as BaseMessage).messageId == 0L) {
                        return this.requestId == (other as BaseMessage).requestId
                    }

                    return true
                } else {
                    return false
                }
            } else {
                return false
            }
        } else {
            return false
        }
    }

    /**
     * Removes only top-level keys from the serialized JSON before converting it to bytes.
     */
    public fun toBytesExcluding(keys: Set<String>): ByteArray {
        return toJson().apply { keys.forEach { members.remove(it) } }.toByteArray()
    }

    /**
     * Precedence is create params, then scheduled params, then the parsed options.
     */
    public val appleCriticalAlertOptions: CriticalAlertOptions?
        get() {
            this.createParams()?.appleCriticalAlertOptions?.let { return it }
            this.scheduledInfo?.params?.appleCriticalAlertOptions?.let { return it }
            return this._appleCriticalAlertOptions
        }

    public val customType: String
        get() {
            // Same precedence as data: create params, then scheduled params, then the parsed
            // custom_type.
            return this.createParams()?.customType ?: this.scheduledInfo?.params?.customType ?: this._customType
        }

    public val data: String
        get() {
            return this.createParams()?.data ?: this.scheduledInfo?.params?.data ?: this._data
        }

    public val mentionType: ResourceType
        get() {
            // When scheduled params exist, their mentionType is returned even where create params
            // had none.
            this.createParams()?.mentionType?.let { return it }
            this.scheduledInfo?.params?.let { return it.mentionType }
            return this._mentionType
        }

    public val mentionedUserIds: List<String>
        get() {
            // Params lists are returned as copies. For server statuses the ids come from the
            // mentioned user objects, skipping empty ids; otherwise they are a copy of the parsed
            // id list.
            this.createParams()?.mentionedUserIds?.let { return it.toList() }
            this.scheduledInfo?.params?.mentionedUserIds?.let { return it.toList() }
            return if (this.sendingStatus.isFromServer) {
                this._mentionedUsers
                    .filter { it.loginInfo.userId.isNotEmpty() }
                    .map { it.loginInfo.userId }
            } else {
                this._mentionedUserIds.toList()
            }
        }

    public val isReplyToChannel: Boolean
        get() {
            // Create params decide whenever createParams() is non-null; scheduled params are not
            // consulted for this field.
            return this.createParams()?.replyToChannel ?: this._isReplyToChannel
        }

    public val parentMessageId: Long
        get() {
            return this.createParams()?.parentMessageId ?: this._parentMessageId
        }

    public val metaArrays: MutableList<MessageMetaArray>
        get() {
            // The create params' list is returned itself, so changes through it reach the params;
            // the scheduled list is copied, and only _metaArrays belongs to this message.
            this.createParams()?._metaArrays?.let { return it }
            this.scheduledInfo?.params?.metaArrays?.let { return ArrayList(it) }
            return this._metaArrays
        }

    public val notificationMessageStatus: ReceiptStatus
        get() {
            // Only FEED channels report a receipt status; every other channel type returns NONE.
            return if (this.channelType == ChannelType.FEED) {
                this._notificationMessageStatus
            } else {
                ReceiptStatus.NONE
            }
        }

    /**
     * On each read, when initialized, this looks up the cached channel and updates the stored
     * sender in place from the member with the same user id; without a cached channel or member,
     * the stored sender is returned as is.
     */
    public open val sender: GuestUser?
        get() {
            val sender = this._sender ?: return null
            if (this.isInitialized) {
                val cacheManager = this.channelManager.channelCacheManager
                val senderId = sender.loginInfo.userId
                val channel = cacheManager.findChannel(this.channelUrl, false)
                val member: User? = if (channel != null) {
                    findMember(channel) { it.loginInfo.userId == senderId }
                } else {
                    null
                }
                if (member != null) {
                    sender.update(member)
                }
            }
            return sender
        }

    /**
     * Narrower than isRetryable: the client must have auto-resend enabled, the status must be
     * FAILED (CANCELED does not qualify), and errorCode must be in AUTO_RESEND_ERROR_CODES.
     */
    public open val isAutoResendable: Boolean
        get() {
            return this.isRetryable() && this.context.isAutoResendEnabled() && this.sendingStatus == SendStatus.FAILED && AUTO_RESEND_ERROR_CODES.contains(this.errorCode)
        }

    /**
     * Prints the raw mention lists and the stored sender, while data, customType, mentionType and
     * metaArrays go through their params-aware getters.
     */
    override fun toString(): String =
        "BaseMessage{reqId='${reqId}', message='${message}', messageId=${messageId}, isReplyToChannel='${isReplyToChannel}', parentMessageId='${parentMessageId}'" +
            ", channelUrl='${channelUrl}', channelType='${channelType}', data='${data}', customType='${customType}'" +
            ", createdAt=${createdAt}, updatedAt=${updatedAt}, mentionType=${mentionType}, mentionedMessageTemplate=${(createParams() as? UserMessageCreateParams)?.mentionedMessageTemplate ?: mentionedMessageTemplate}" +
            ", mentionedUserIds=${_mentionedUserIds}, mentionedUsers=${_mentionedUsers}, metaArrays=${metaArrays}" +
            ", isGlobalBlocked=${isGlobalBlocked}, errorCode=${errorCode}, isSilent=${silent}, forceUpdateLastMessage=${forceUpdateLastMessage}" +
            ", reactionList=${reactions}, sendingStatus=${sendingStatus}, messageSurvivalSeconds=${messageSurvivalSeconds}, threadInfo=${threadInfo}" +
            ", sender=${_sender}, ogMetaData=${ogTag}, isOperatorMessage=${isOperatorMessage}, parentMessage=${parentMessage}" +
            ", notificationMessageStatus=${notificationMessageStatus}, notificationPriority=${notificationPriority}" +
            ", notificationEventDeadline=${notificationEventDeadline}" +
            ", poll=${poll}}"

    /**
     * @suppress
     */
    public fun setFeedback(state: FeedbackState, feedback: Feedback?) {
        // Keeps the rule that feedback is non-null only in the SUBMITTED state; SUBMITTED with
        // null feedback is stored as NO_FEEDBACK.
        when (state) {
            FeedbackState.NOT_APPLICABLE -> {
                this.feedbackState = FeedbackState.NOT_APPLICABLE
                this.feedback = null
            }
            FeedbackState.NO_FEEDBACK -> {
                this.feedbackState = FeedbackState.NO_FEEDBACK
                this.feedback = null
            }
            FeedbackState.SUBMITTED -> {
                if (feedback == null) {
                    this.feedbackState = FeedbackState.NO_FEEDBACK
                    this.feedback = null
                } else {
                    this.feedbackState = FeedbackState.SUBMITTED
                    this.feedback = feedback
                }
            }
        }
    }

    /**
     * Replaces the first reaction with the same key, under the list lock; when no key matches,
     * nothing is added.
     */
    public fun replaceReaction(newReaction: Reaction) {
        synchronized(this.reactions) {
            val indexOfFirst =
                this.reactions
                    .indexOfFirst {
                        it.key == newReaction.key
                    }
            if (indexOfFirst != -1) {
                this.reactions[indexOfFirst] = newReaction
            }
        }
    }

    /**
     * Appends under the list lock without checking for an existing reaction with the same key.
     */
    public fun addReaction(reaction: Reaction) {
        synchronized(this.reactions) {
            this.reactions.add(reaction)
        }
    }

    /**
     * Each code in AUTO_RESEND_ERROR_CODES also appears in RETRYABLE_ERROR_CODES, so a code can
     * qualify for auto-resend only if it already qualifies for a retry.
     */
    protected companion object {
        @JvmField
        protected val RETRYABLE_ERROR_CODES: Set<Int> = setOf(
            800101,
            800120,
            800180,
            800200,
            800201,
            800210,
            800400,
            900021,
            900081,
            800251,
            500901,
            500910,
            800240,
            900041,
            900050,
            900200,
        )

        @JvmField
        protected val AUTO_RESEND_ERROR_CODES: Set<Int> = setOf(
            800101,
            800200,
            800201,
            800210,
            800251,
        )
    }
}
