/*
 * Runs one of several unrelated background jobs as a Callable, chosen by an integer task type,
 * with the payload cast to the type that job expects. Most branches are short hand-offs to methods
 * on the payload. The long branch auto-resends the message at the head of a failed-message queue.
 * It blocks on a CountDownLatch until a send listener stores a result, then removes or keeps that
 * message depending on how the resend ended. That branch reuses this class with task type 1, on a
 * fresh single-thread executor, to measure each attached file. The value returned is the job's own
 * result, or Unit for jobs that produce none.
 */
package unnamed

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.installations.FirebaseInstallations
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import java.io.ByteArrayInputStream
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

/**
 * The payload must have the type that the chosen branch casts it to, or call fails with
 * ClassCastException. Any taskType outside 0 to 9 falls through to the last branch, which expects
 * a LongSeries.
 */
class BackgroundTask2(
    val payload: Any,
    val taskType: Int,
) : Callable<Any?> {

    /**
     * InterruptedException can come from the latch wait in the resend branch or from the sleep in
     * the last branch. It reaches whoever calls call directly or waits on its Future.
     */
    @Throws(InterruptedException::class)
    override fun call(): Any? {
        return when (taskType) {

            0 -> {
                // The state handler is read from the manager's AtomicReference at call time, so
                // whichever handler is current then acts on the manager; the branch returns Unit.
                val manager = payload as ConnectionStateManager
                ((manager.stateRef as AtomicReference<*>).get() as StateHandler).handle(manager)
                Unit
            }

            1 -> {
                val file = payload as File
                // The length is clamped to fit an Int, so a 3,000,000,000-byte file yields
                // 2147483647. For a missing file, File.length reports 0. The resend branch below
                // reads this result as the file's size.
                file.length().coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
            }

            2 -> {
                val core = payload as CrashlyticsCore
                // Delegates to the static member on CrashlyticsCore and returns whatever it
                // returns as the task result.
                CrashlyticsCore.b(core)
            }

            3 -> {
                val channel = payload as FeedChannel
                AppLogger.debug(">> FeedChannel::notifyMyLastReadUpdated()")
                val groupChannel = channel.groupChannel
                // The group channel's own last-read timestamp becomes the feed channel's
                // lastUpdated. The same timestamp, the channel URL and READ are then handed to the
                // message DAO in a MarkReadJob to update pending notification messages.
                val latestReadTs = groupChannel.myLastRead
                channel.lastUpdated = latestReadTs
                val channelContext = channel.channelContext
                val dataSource = channelContext.getDataSource()
                val channelUrl = groupChannel.url
                val status = ReceiptStatus.READ
                val messageDao = dataSource.messageDao
                AppLogger.dev(">> MessageDataSource::updateAllNotificationMessageStatusBefore(), channelUrl=$channelUrl, timestamp = $latestReadTs")
                messageDao.updateAllNotificationPendingMessageStatusBefore(
                    false,
                    MarkReadJob(channelUrl, latestReadTs, status),
                )
                // The handler is built with fixed arguments and is put on the channel context's
                // sequential queue only after the DAO call above has returned.
                val handler = DispatchLambda2(1, 11)
                channelContext.sequentialQueue.dispatch(handler)
                Unit
            }

            4 -> {
                val installations = payload as FirebaseInstallations
                // Delegates to the static member on FirebaseInstallations and returns its result
                // as the task result.
                FirebaseInstallations.a(installations)
            }

            5 -> {
                val proxyBoundary = payload as JsReplyProxyBoundaryInterface
                // Wraps the boundary proxy and returns the wrapper as the task's result.
                JsReplyProxyWrapper(proxyBoundary)
            }

            6 -> {
                val stream = payload as ByteArrayInputStream
                // Decodes the in-memory stream with a null second argument and returns the decoded
                // value.
                StreamDecoder.decode(stream, null)
            }

            7 -> {
                val holder = payload as ComponentHolder
                val channelContext = holder.channelContext as ChannelContext
                // The queue holds messages waiting to be auto-resent. The head is only peeked
                // here; it is removed later, and only when the resend succeeds or fails for good.
                val failedQueue = holder.queue as LinkedBlockingQueue<*>

                // When the queue is empty there is nothing to resend, and the branch returns Unit
                // without reading the enabled flag.
                val message = failedQueue.peek() as BaseMessage? ?: return Unit
                // While the enabled flag is false, the head stays queued and no resend is tried.
                if (!((holder.enabled as AtomicReference<*>).get() as Boolean)) return Unit

                // Ends in one of three results: succeeded, retryable, or not auto-resendable. A
                // channel that cannot be loaded counts as not auto-resendable, and the latch is
                // never used in that case.
                val resendResult: MessageResendResult = run {
                    val channel = try {
                        // Loads the channel the message belongs to, including frozen channels,
                        // with the same flags the sync branch below names refresh and
                        // includeFrozen.
                        channelContext.getChannel(message.channelType, true, message.channelUrl, includeFrozen = true)
                    } catch (e: ApiException2) {
                        AppLogger.dev("Channel is not available when auto-resending ($e)")
                        return@run NonAutoResendableFailed(message, e)
                    }

                    val sender = channel.dataSource
                    val latch = CountDownLatch(1)
                    // Each message-type listener below is given resultRef and latch, so the
                    // (message, error) pair it receives can be handed back to this thread.
                    val resultRef = Ref.ObjectRef<Pair<BaseMessage?, ApiException2?>>()

                    // Waits for the send callback to fill resultRef, except when the channel type is rejected up front.
                    val resendPair = run waiting@{
                        run sending@{
                            when (message) {
                                is UserMessage -> {
                                    val handler = PairResultListener(resultRef, latch)
                                    // A positive messageId means the message already went through,
                                    // so it gets a validation error (code 5) instead of being sent
                                    // a second time.
                                    if (message.messageId > 0L) {
                                        AppLogger.dev("Invalid arguments. Cannot resend a succeeded message.")
                                        handler.onResult(null, ValidationError("Cannot resend a succeeded user message.", 5))
                                    } else {
                                        message.setRole(channel.getPushPreference())
                                        // When the sending status comes from the server, the
                                        // stored create params are ignored and new params are
                                        // built from the message itself. Otherwise the stored
                                        // params are reused when present.
                                        val params = if (message.sendingStatus.isFromServer()) null else message.createParams
                                        val userParams = params ?: UserMessageCreateParams(message)
                                        // ForwardingCallback passes the send result on to the
                                        // listener that fills resultRef.
                                        sender.sendUserMessage(channel, userParams, message, ForwardingCallback(handler, 1))
                                    }
                                }
                                is FileMessage -> {
                                    val handler = ResultWaiter(resultRef, latch)
                                    if (message.messageId > 0L) {
                                        val error = ValidationError("Cannot resend a succeeded file message.", 5)
                                        AppLogger.warn(error.message)
                                        handler.onResult(null, error)
                                    } else {
                                        message.setRole(channel.getPushPreference())
                                        // Prefers the file params stored on the message, and
                                        // otherwise builds params from the message with a null
                                        // second argument.
                                        val params = message.fileParams?.also { message.getFileUrl() }
                                            ?: FileMessageCreateParams(message, null)
                                        // A file message needs a local file or a URL. With
                                        // neither, the listener gets a validation error and
                                        // nothing is sent.
                                        if (params.file == null && params.fileUrl == null) {
                                            val error = ValidationError(
                                                "At least one of file or fileUrl in FileMessageCreateParams should be set.",
                                                5,
                                            )
                                            AppLogger.warn(error.message)
                                            handler.onResult(null, error)
                                        } else {
                                            try {
                                                // Reading fileUrlOrFile can throw ApiException2.
                                                // That error goes to the listener and ends this
                                                // branch before any copy is made.
                                                params.fileUrlOrFile
                                            } catch (e: ApiException2) {
                                                AppLogger.dev("onValidationFailed: exception: $e")
                                                if ((handler as Any) is FileMessageHandler) {
                                                    (handler as FileMessageHandler).onResult(null, e)
                                                    return@sending
                                                }
                                                handler.onResult(null, e)
                                                return@sending
                                            }

                                            val reactions = message.reactionsByKey
                                            // The resend goes out as a fresh copy rebuilt from the
                                            // message's JSON, with reactions copied across
                                            // explicitly. It is marked PENDING, stamped with the
                                            // current time and registered as pending before the
                                            // connection check, so a failure below applies to this
                                            // copy.
                                            val resendMessage = FileMessage(message.getContext(), message.getChannelManager(), message.toJson())
                                            resendMessage.reactionsByKey.putAll(reactions)
                                            resendMessage.setRequestState(SendStatus.PENDING)
                                            resendMessage.createdAt = System.currentTimeMillis()
                                            sender.resendPendingMessage(channel, resendMessage)

                                            val dataSource = sender.context
                                            // Without a current user, the pending copy is failed
                                            // at once through failMessage with a code 4 error, and
                                            // failMessage also receives the listener.
                                            if (dataSource.getCurrentUser() == null) {
                                                sender.failMessage(
                                                    channel,
                                                    resendMessage,
                                                    ValidationError("Connection must be made before you send message.", 4),
                                                    handler,
                                                )
                                            } else {
                                                val handlerInternal = try {
                                                    // Building the uploadable file info can throw. The
                                                    // copy is then failed through failMessage and
                                                    // nothing is enqueued.
                                                    params.getOrCreateUploadableFileInfo()
                                                } catch (e: ApiException2) {
                                                    sender.failMessage(channel, resendMessage, e, handler)
                                                    return@sending
                                                }

                                                // The success and failure callbacks are bound to the
                                                // sender's onSendMessageSucceeded and
                                                // onSendMessageFailed and are handed to the
                                                // FileUploadRequest below together with the
                                                // listener.
                                                val successCb = ReferenceInvoker(
                                                    4,
                                                    sender,
                                                    MessageSender::class.java,
                                                    "onSendMessageSucceeded",
                                                    "onSendMessageSucceeded(Lcom/sendbird/android/channel/BaseChannel;Lcom/sendbird/android/message/BaseMessage;ZLjava/lang/Object;)V",
                                                    0,
                                                    0,
                                                )
                                                val failCb = ReferenceInvoker(
                                                    4,
                                                    sender,
                                                    MessageSender::class.java,
                                                    "onSendMessageFailed",
                                                    "onSendMessageFailed(Lcom/sendbird/android/channel/BaseChannel;Lcom/sendbird/android/message/BaseMessage;Lcom/sendbird/android/exception/SendbirdException;Ljava/lang/Object;)V",
                                                    0,
                                                    1,
                                                )
                                                val handlerRequest = FileUploadRequest(
                                                    channel = channel,
                                                    message = resendMessage,
                                                    info = handlerInternal,
                                                    callback = handler,
                                                    onSendMessageSucceeded = successCb,
                                                    onSendMessageFailed = failCb,
                                                )

                                                val useFallback = params.useFallbackApi
                                                val fileMessageRequest = RequestUtils.createFileMessageRequest(handlerRequest, params)
                                                // The queued item bundles the request, the
                                                // fallback-API flag, the prebuilt file message
                                                // request and a reference to the request's
                                                // onFileMessageSent. It is enqueued per channel on
                                                // the sender's file uploader.
                                                val requestContext = BiFunctionReference(
                                                    2,
                                                    handlerRequest,
                                                    FileUploadRequest::class.java,
                                                    "onFileMessageSent",
                                                    "onFileMessageSent(Lcom/sendbird/android/auth/internal/utils/Either;Z)V",
                                                    0,
                                                    3,
                                                )
                                                val enqueueItem = QueuedCommandItem(handlerRequest, useFallback, fileMessageRequest, requestContext)
                                                sender.fileUploader.enqueue(channel, enqueueItem)

                                                // Only a local File, held in Disconnected, is passed
                                                // to uploadFile. A URL-only message skips the upload
                                                // and relies on the enqueued item alone.
                                                if (handlerInternal.fileUrlOrFile is Disconnected<*>) {
                                                    sender.uploadFile(
                                                        resendMessage.reqId,
                                                        (handlerInternal.fileUrlOrFile as Disconnected<*>).value as File,
                                                        params.fileName,
                                                        params.mimeType,
                                                        params.thumbnailSizes,
                                                        channel.getUrl(),
                                                        FileMessageUploadCallback(resendMessage, handlerRequest, enqueueItem, params, sender, channel, handler),
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                                is MultipleFilesMessage -> {
                                    // Multiple-files messages are accepted only in group channels.
                                    // For any other channel, the code 800111 error is stored and
                                    // the latch released right here, and return@waiting leaves
                                    // before the await.
                                    val groupChannel = channel as? GroupChannel
                                    if (groupChannel == null) {
                                        val error = ApiException2("MultipleFilesMessage can only be sent in GroupChannel", 800111)
                                        resultRef.element = Pair(null, error)
                                        latch.countDown()
                                        return@waiting resultRef.element!!
                                    }

                                    val handler = MessageContext(resultRef, latch)
                                    // Same rule as for user and file messages: a message that
                                    // already has a positive id is refused with code 5.
                                    if (message.messageId > 0L) {
                                        AppLogger.dev("Invalid arguments. Cannot resend a succeeded message.")
                                        handler.onResult(null, ValidationError("Cannot resend a succeeded multiple files message.", 5))
                                    } else {
                                        // The role here comes from the group channel's myRole, not
                                        // from the push preference used by the other two message
                                        // types.
                                        message.setRole(groupChannel.myRole)
                                        val uploadParams = message.uploadParams
                                        // Without upload params there are no files to send, so the
                                        // listener gets a validation error.
                                        if (uploadParams == null) {
                                            handler.onResult(null, ValidationError("Cannot send a message without params.", 5))
                                        } else {
                                            val ctx = sender.context
                                            // Yields null when the file list passes, or else the
                                            // first error found. The count must be from 2 up to
                                            // maxFileCount, or 30 when appInfo is absent. So 1
                                            // file, or 31 files with no appInfo, give the count
                                            // error, while 5 files go on to the size checks.
                                            val mergedError: ApiException2? = run validation@{
                                                if (uploadParams.uploadableFileInfoList.size >= 2) {
                                                    val fileCount = uploadParams.uploadableFileInfoList.size
                                                    val appInfo = ctx.appInfo as AppInfo?
                                                    if (fileCount <= (appInfo?.maxFileCount ?: 30)) {
                                                        val files = ArrayList<File>()
                                                        // Only entries whose fileUrlOrFile holds a File are
                                                        // measured; URL entries are not checked for size.
                                                        for (info in uploadParams.uploadableFileInfoList) {
                                                            val file = info.fileUrlOrFile.rightOrNull() as File?
                                                            if (file != null) {
                                                                files.add(file)
                                                            }
                                                        }
                                                        for (file in files) {
                                                            // Each file is measured on its own single-thread
                                                            // executor, which is shut down in finally, and this
                                                            // thread blocks on get. Any failure is logged and
                                                            // counts as size 0, which always passes the limit.
                                                            val executor = Executors.newSingleThreadExecutor(SdkThreadFactory("fi-sz"))
                                                            val size = try {
                                                                (executor.submit(BackgroundTask2(file, 1)).get() as Number).toInt()
                                                            } catch (e: Exception) {
                                                                AppLogger.debugWithException("Failed to calculate the file size", e)
                                                                0
                                                            } finally {
                                                                executor.shutdown()
                                                            }

                                                            val currentAppInfo = ctx.appInfo as AppInfo?
                                                            if (size > (currentAppInfo?.maxUploadSize ?: Long.MAX_VALUE)) {
                                                                return@validation ApiException2(
                                                                    "The size of all files must be less than or equal to `SendbirdChat.appInfo?.uploadSizeLimit`.",
                                                                    800260,
                                                                )
                                                            }
                                                        }
                                                        // Every file has passed; a valid count never reaches
                                                        // the count error below.
                                                        return@validation null
                                                    }
                                                }
                                                ValidationError(
                                                    "The number of params.uploadableFileInfoList must be greater than or equal to 2 and must be less than or equal to SendbirdChat.multipleFilesMessageFileCountLimit.",
                                                    5,
                                                )
                                            }

                                            // A validation error goes straight to the listener,
                                            // before any copy is made, marked pending or queued.
                                            if (mergedError != null) {
                                                handler.onResult(null, mergedError)
                                            } else {
                                                val reactions = message.reactionsByKey
                                                // The same copy, mark-pending and register steps as
                                                // for a single file message, done on the group
                                                // channel.
                                                val resendMessage = MultipleFilesMessage(message.getContext(), message.getChannelManager(), message.toJson())
                                                resendMessage.reactionsByKey.putAll(reactions)
                                                resendMessage.setRequestState(SendStatus.PENDING)
                                                resendMessage.createdAt = System.currentTimeMillis()
                                                sender.resendPendingMessage(groupChannel, resendMessage)

                                                // As for file messages, a missing current user fails
                                                // the pending copy with code 4 before anything is
                                                // queued or uploaded.
                                                if (ctx.getCurrentUser() == null) {
                                                    sender.failMessage(
                                                        groupChannel,
                                                        resendMessage,
                                                        ValidationError("Connection must be made before you send message.", 4),
                                                        handler,
                                                    )
                                                } else {
                                                    val successCb = ReferenceInvoker(
                                                        4,
                                                        sender,
                                                        MessageSender::class.java,
                                                        "onSendMessageSucceeded",
                                                        "onSendMessageSucceeded(Lcom/sendbird/android/channel/BaseChannel;Lcom/sendbird/android/message/BaseMessage;ZLjava/lang/Object;)V",
                                                        0,
                                                        2,
                                                    )
                                                    val failCb = ReferenceInvoker(
                                                        4,
                                                        sender,
                                                        MessageSender::class.java,
                                                        "onSendMessageFailed",
                                                        "onSendMessageFailed(Lcom/sendbird/android/channel/BaseChannel;Lcom/sendbird/android/message/BaseMessage;Lcom/sendbird/android/exception/SendbirdException;Ljava/lang/Object;)V",
                                                        0,
                                                        3,
                                                    )
                                                    // The listener is wrapped as the completion that the
                                                    // ScheduledTask receives.
                                                    val fileCompletion = Disconnected(handler)
                                                    val task = ScheduledTask(groupChannel, resendMessage, fileCompletion, successCb, failCb)

                                                    val useFallback = uploadParams.useFallbackApi
                                                    val contextRequest = BiFunctionReference(
                                                        2,
                                                        task,
                                                        ScheduledTask::class.java,
                                                        "onFileMessageSent",
                                                        "onFileMessageSent(Lcom/sendbird/android/auth/internal/utils/Either;Z)V",
                                                        0,
                                                        8,
                                                    )
                                                    // Unlike the single-file path, no prebuilt request
                                                    // is queued; the third argument is null.
                                                    val enqueue = QueuedCommandItem(task, useFallback, null, contextRequest)
                                                    sender.fileUploader.enqueue(groupChannel, enqueue)

                                                    val uploadInfoList = uploadParams.uploadableFileInfoList
                                                    // Starts the upload chain at index 0 over the whole
                                                    // upload list, passing the queued item, the task and
                                                    // the listener along.
                                                    MessageSender.uploadFilesRecursively(
                                                        uploadInfoList.size,
                                                        resendMessage,
                                                        enqueue,
                                                        task,
                                                        uploadParams,
                                                        sender,
                                                        groupChannel,
                                                        uploadInfoList,
                                                        handler,
                                                        0,
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                                else -> {}
                            }
                        }

                        // Waits until a listener has stored a pair and counted down. The `!!`
                        // requires that a pair was stored before the latch was released.
                        latch.await()
                        resultRef.element!!
                    }
                    val sentMessage = resendPair.first
                    val error = resendPair.second

                    AppLogger.devTagged(
                        LogTag.AUTO_RESENDER,
                        "resend result status:${sentMessage?.sendingStatus}, e:$error",
                    )
                    // A message with no error is a success. A message with an error is retryable
                    // or final depending on its own isAutoResendable. No message at all is a final
                    // failure, and an error must then be present.
                    if (sentMessage != null) {
                        if (error == null) {
                            ResendSucceeded(sentMessage)
                        } else {
                            if (sentMessage.isAutoResendable()) {
                                ResendRetryable(sentMessage, error)
                            } else {
                                NonAutoResendableFailed(sentMessage, error)
                            }
                        }
                    } else {
                        NonAutoResendableFailed(null, error!!)
                    }
                }
                AppLogger.devTagged(LogTag.AUTO_RESENDER, "auto resend result : $resendResult")
                // Success and final failure both drop the head and start the next resend. A
                // retryable result leaves the message at the head and does not call resendNext, so
                // it is tried again only when this task runs again.
                when (resendResult) {
                    is ResendSucceeded -> {
                        failedQueue.poll()
                        holder.resendNext()
                    }
                    is NonAutoResendableFailed -> {
                        failedQueue.poll()
                        // For error codes listed in RetryErrorCodes, the channel is deleted from
                        // local data (second argument false). Every queued entry that the
                        // predicate built from this message accepts is then removed before moving
                        // on.
                        if (RetryErrorCodes.codes.contains(resendResult.cause.code)) {
                            channelContext.getDataSource().deleteChannel(message.channelUrl, false)
                            val predicate = MultiCaseLambda(message, 7)
                            CollectionUtils2.removeAllMatching(failedQueue, predicate, true)
                        }
                        holder.resendNext()
                    }
                    else -> {}
                }
                Unit
            }

            8 -> {
                val request = payload as ChannelSyncRequest
                val channelUrl = request.channelUrl
                try {
                    // The channel is loaded with refresh and includeFrozen set before its change
                    // logs are synced.
                    val channel = request.channelContext.getChannel(
                        channelType = request.channelType,
                        refresh = true,
                        channelUrl = channelUrl,
                        includeFrozen = true,
                    )
                    // Requests change logs for all reply types, including thread, reaction,
                    // formatted-message and meta-array info. The change handler is built from the
                    // request and channel, and runWithRetries reports to a listener built from the
                    // request.
                    MessageChangeLogsSync(
                        session = request.session,
                        channelContext = request.channelContext,
                        channel = channel,
                        params = MessageChangeLogsParams().also {
                            it.replyType = ReplyMode.ALL
                            it.messagePayloadFilter = MessagePayloadFilter(
                                includeThreadInfo = true,
                                includeReactionInfo = true,
                                includeFormattedMessage = true,
                                includeMetaArrayInfo = true,
                            )
                        },
                        change = AnimationRunner(27, request, channel),
                    ).runWithRetries(ResultListener(request, 15))
                    AppLogger.debug("MessageChangeLogsSync done: $channelUrl")
                } catch (e: ApiException2) {
                    AppLogger.debug("MessageChangeLogsSync interrupted: $channelUrl, e: $e")
                }
                Unit
            }

            9 -> {
                val chatMain = payload as ChatMain
                // The migrations run only while the connection flag is set; otherwise the branch
                // does nothing.
                if ((chatMain.connection.connected as AtomicBoolean).get()) {
                    val dataSource = chatMain.getManagers().getDataSource()
                    // The channel store is migrated before the message DAO.
                    dataSource.channelStore.runManualMigration2()
                    dataSource.messageDao.runManualMigration2()
                }
                Unit
            }

            else -> {
                val job = payload as LongSeries
                // Sleeps on the calling thread for delayMillis. An interrupt throws here, which
                // skips the dismiss and leaves running set.
                Thread.sleep(job.delayMillis)
                (job.dismissible as Dismissible?)?.dismiss()
                (job.running as AtomicBoolean).set(false)
                Unit
            }
        }
    }
}
