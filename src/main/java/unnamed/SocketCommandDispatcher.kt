/*
 * Parses raw socket frames into typed commands, drops repeats by unique_id, sends acks and errors
 * to a lazily created AckDispatcher, and passes the rest to the CommandQueue. The instance
 * registers itself with the listener registry when it is built, so its callbacks can start at
 * once. When the heartbeat timer fires it calls cancelAll, which fails every request still waiting
 * for an ack and empties the unique_id set. trackPlayback and trackContent restart the dispatcher
 * and reset the timer. In this class the unique_id list is read and changed only inside blocks
 * synchronized on that list.
 */
package unnamed

class SocketCommandDispatcher(
    val client: SessionClient,
    appContext: AppContext,
    val listenerRegistry: ListenerRegistry2,
    val pendingEntries: LinkedHashMap<Int, PendingEntry>,
    val queue: CommandQueue
) : AnalyticsCallbacks {

    /**
     * When the timer fires, the callback runs cancelAll; appContext is used only here and is not
     * kept as a field.
     */
    val heartbeatTimer = HeartbeatTimer(appContext) { cancelAll() }
    val uniqueIds = UniqueIdSet()

    /**
     * The AckDispatcher is created on the first call to ackDispatcher(), and every later call
     * returns that same instance.
     */
    val ackDispatcher = lazy { AckDispatcher() }
    fun ackDispatcher(): AckDispatcher = ackDispatcher.value

    init {
        // This block runs after the property initializers above, so the timer, the id set and the
        // lazy holder already exist when the registry receives this instance.
        listenerRegistry.register(this)
    }

    fun cancelAll() {
        heartbeatTimer.stop()
        heartbeatTimer.reset()

        val dispatcher = ackDispatcher()
        ConnectionLog.dev(">> AckDispatcher::cancelAll")
        val pending = dispatcher.pending
        // The requests are copied before the map is cleared, so pending is already empty while the
        // failures go out; with requests "5" and "6" pending, both finish with a
        // ConnectionException coded 0.
        val requests = pending.values.toMutableList()
        pending.clear()
        requests.forEach { request ->
            request.finish(
                FailureResult(
                    ConnectionException(
                        "Request[${request.requestId}] was interrupted before receiving ack from the server. Maybe the connection was closed.",
                        0
                    ),
                    false
                ),
                true
            )
        }

        // Clearing the set means a unique_id seen before the cancel is accepted again afterwards.
        synchronized(uniqueIds.ids) { uniqueIds.ids.clear() }
    }

    override fun trackEvent(name: String?, source: String) {
        // One parse result is made per pending entry, and mapNotNull drops the nulls, so two
        // entries of type 0 turn the same frame into two commands.
        val commands: List<Command> = pendingEntries.values.mapNotNull { entry ->
            when (entry.type) {
                0 -> {
                    val channel = entry.session as MessagingChannel
                    // the first four characters name the command, the rest is its payload
                    val commandName = source.take(4)
                    // For "MESG{...}" the name is "MESG" and the payload is "{...}";
                    // takeLast(length - 4) keeps everything after the first four characters.
                    val payload = source.takeLast(source.length - 4)
                    try {
                        when (commandName) {
                            CommandType.READ.name ->
                                if (payload.contains("\"req_id\"", false)) {
                                    ReadRequestCommand(CommandType.READ, payload, false).also {
                                        it.json.addProperty("ts", 0L)
                                    }
                                } else {
                                    ReadCommand(channel, payload)
                                }
                            CommandType.SYEV.name -> SyncEventCommand(channel, payload)
                            CommandType.DLVR.name -> DeliveryCommand(CommandType.DLVR, payload, false)
                            CommandType.MESG.name -> MessageCommand(CommandType.MESG, payload, false)
                            CommandType.FILE.name -> MessageCommand(CommandType.FILE, payload, false)
                            CommandType.BRDM.name -> MessageCommand(CommandType.BRDM, payload, false)
                            CommandType.ADMM.name -> MessageCommand(CommandType.ADMM, payload, false)
                            CommandType.MEDI.name -> MediaCommand(CommandType.MEDI, payload)
                            CommandType.FEDI.name -> MediaCommand(CommandType.FEDI, payload)
                            CommandType.AEDI.name -> MediaCommand(CommandType.AEDI, payload)
                            CommandType.MRCT.name -> MessageReactionCommand(channel, payload)
                            CommandType.DELM.name -> DeleteCommand(payload)
                            CommandType.MTHD.name -> MethodCommand(channel, payload)
                            CommandType.ENTR.name -> EnterCommand(payload)
                            CommandType.EXIT.name -> ExitCommand(payload)
                            CommandType.MCNT.name -> MessageCountCommand(payload)
                            CommandType.PEDI.name -> PeerDiscoveryCommand(payload)
                            CommandType.VOTE.name -> VoteCommand(CommandType.VOTE, payload, false)
                            else -> {
                                // An unknown name is logged and gives null, so this entry adds no
                                // command.
                                Logger.debug("Discard a command: $commandName")
                                Logger.dev("Discard a command: $source")
                                null
                            }
                        }
                    } catch (e: Exception) {
                        // If a constructor throws, the error is logged with its stack trace and
                        // this entry gives null, while the other entries are still parsed.
                        Logger.print(Logger.defaultTag.tag(), LogLevel3.DEBUG, Logger.stackTraceOf(e))
                        null
                    }
                }
                else -> {
                    // Entries of any type other than 0 accept only the login, busy, expression,
                    // error and user-event names.
                    val sessionClient = entry.session as SessionClient
                    val commandName = source.take(4)
                    val payload = source.takeLast(source.length - 4)
                    try {
                        when (commandName) {
                            CommandType.LOGI.name -> LoginCommandParser.parse(sessionClient, payload)
                            CommandType.BUSY.name -> BusyCommand(payload)
                            CommandType.EXPR.name -> ExpressionCommand(payload)
                            CommandType.EROR.name -> ErrorCommand(payload)
                            CommandType.USEV.name -> UserEventCommand(sessionClient, payload)
                            else -> {
                                ConnectionLog.debug("Discard a command: $commandName")
                                ConnectionLog.dev("Discard a command: $source")
                                null
                            }
                        }
                    } catch (e: Exception) {
                        ConnectionLog.logException(e)
                        null
                    }
                }
            }
        }
        // If no entry produced a command, nothing is logged or dispatched.
        if (commands.isNotEmpty()) {
            // Unread counts are deduplicated by channelUrl and the first one is kept, so two
            // counts for the same channel lead to a single dispatchUnreadCount.
            commands.mapNotNull { it.unreadCount }.distinctBy {
                it.channelUrl
            }.forEach {
                queue.dispatchUnreadCount(it)
            }

            (commands.firstOrNull { it is LoginCommand } as? LoginCommand)
                ?.apply {
                    // A login reply logs the user and connection config at DEBUG and the raw
                    // payload only at INTERNAL; every other batch logs the list of command types.
                    val body = """
                        "user":${loginInfo.user.toJson()}, "connectionConfig":${loginInfo.connectionConfig.toJson()}
                    """.trimIndent()
                    ConnectionLog.log(
                        LogTag.CONNECTION,
                        LogLevel2.DEBUG to "Socket receive: LOGI{$body}",
                        LogLevel2.INTERNAL to "Socket receive: LOGI$payload"
                    )
                } ?: ConnectionLog.log(
                LogTag.CONNECTION,
                LogLevel2.DEBUG to "Socket command parsed to (command: ${commands.joinToString { it.commandType.toString() }})",
                LogLevel2.DEV to "Socket receive: $source",
            )

            synchronized(uniqueIds.ids) {
                // The lock is held while checking and recording, so a command without unique_id
                // always passes, and of two commands with id "u1" only the first passes, even
                // within one batch.
                commands.filter { command ->
                    val uniqueId = CoroutineLauncher.getStringOrNull(command.json, "unique_id") ?: return@filter true
                    val isNew = uniqueIds.ids.none { it == uniqueId }
                    if (isNew) uniqueIds.ids.add(uniqueId)
                    isNew
                }
            }.forEach { command ->
                if (command is ErrorCommand) {
                    // An error with a requestId goes to the dispatcher; one without is dropped.
                    // Neither reaches the queue.
                    command.requestId?.let {
                        ackDispatcher().errorReceived(command.error, it)
                    }
                    return@forEach
                }
                // ackReceived is true when a waiting request was completed, or when the payload
                // req_id is in the client's pending ids; commands whose type needs no ack are
                // never treated as acks.
                val ackReceived = if (command.commandType.isAckRequired()) {
                    val dispatcher = ackDispatcher()
                    val commandType = command.commandType
                    ConnectionLog.dev(">> AckDispatcher::ackReceived(${command.requestId}), in payload: ${command.payloadReqId()}")
                    val completed = run {
                        var requestId = command.requestId
                        // If the command has no requestId, the req_id inside the payload is used;
                        // if that is empty too, nothing is completed.
                        if (requestId == null) {
                            if (!commandType.isAckRequired() || command.payloadReqId().isEmpty()) {
                                return@run false
                            }
                            requestId = command.payloadReqId()
                        }
                        val completed = dispatcher.complete(requestId, command)
                        val pending = dispatcher.pending
                        if (commandType.isBatchedAck()) {
                            ConnectionLog.dev(">> AckDispatcher::dispatchBatchedAck($requestId), command: $commandType")
                            // a batched ack also completes the older pending requests of the same type
                            pending.map { it.key }.filter { key ->
                                val request = pending[key]
                                if (request == null || request.commandType != commandType) {
                                    return@filter false
                                }
                                val ackId = (command.requestId ?: command.payloadReqId()).toLongOrNull()
                                    ?: return@filter false
                                val pendingId = key.toLongOrNull()
                                pendingId != null && pendingId < ackId
                            }.forEach {
                                dispatcher.complete(it, command)
                            }
                        }
                        completed
                    }
                    completed || client.state().pendingRequestIds.contains(command.payloadReqId())
                } else {
                    false
                }
                // This flag appears only in the log line below.
                val insideDecisionHandler = client.state().pendingRequestIds.contains(command.payloadReqId())
                ConnectionLog.debug("command: [${command.commandType}]: ackHandled=$ackReceived, $insideDecisionHandler, active: ${client.active}")
                if (!ackReceived) {
                    // Commands not taken as acks go to the queue; while the client is inactive,
                    // only LOGI and BUSY get through and the rest are logged and dropped.
                    if (!client.active && command.commandType !in arrayListOf(
                            CommandType.LOGI,
                            CommandType.BUSY
                        )
                    ) {
                        ConnectionLog.debug("Discard the command[${commands.joinToString { it.commandType.toString() }}] " +
                                "because app is in background")
                    } else {
                        queue.dispatch(command)
                    }
                }
            }

        }
    }

    override fun trackPlayback(
        name: String?,
        source: Boolean,
        type: SessionError?,
        threshold: Int
    ) {
        // The dispatcher is restarted and the heartbeat reset; trackContent below does the same.
        ackDispatcher().restart()
        heartbeatTimer.reset()
    }

    override fun trackContent(
        name: String?,
        source: Boolean,
        status: DnsStatus?,
        type: SessionError?
    ) {
        ackDispatcher().restart()
        heartbeatTimer.reset()
    }

    /**
     * Errors reported here cause no action in this class.
     */
    override fun trackError(name: String?, status: DnsStatus?) {
    }
}
