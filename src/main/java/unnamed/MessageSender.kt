/*
 * Sends chat messages. sendUserMessage builds a pending UserMessage, fails it if no user is logged
 * in, and otherwise sends a UserMessageRequest through the dispatcher's command router with a
 * KboWebBinding as the callback. Resends, failures and completions are run as tasks on one shared
 * executor. uploadFile checks the file and the size limit, then queues a FileUploadRequest on the
 * API client's request queue. uploadFilesRecursively moves through a multi-file list, uploading
 * local files that have no URL yet. Once every position has been passed, it stores a
 * MessageCreateRequest and enqueues the channel through fileUploader.
 */
package unnamed

import com.sendbird.android.internal.message.UploadableFileUrlInfo
import com.sendbird.android.message.UploadableFileInfo
import com.sendbird.android.params.MultipleFilesMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import java.io.File
import java.util.concurrent.ExecutorService

class MessageSender(
    context: ClientState,
    serializer: ChannelContext,
    messageHandler: ApiServiceHolder
) {
    /**
     * Supplies the current user, appInfo with the upload size limit, and the API client whose
     * request queue carries file uploads.
     */
    val context: ClientState
    /**
     * The ChannelContext received as serializer; its commandRouter carries user message requests.
     */
    val requestDispatcher: ChannelContext
    private val messageHandler: ApiServiceHolder
    /**
     * Built from the same context and dispatcher; it receives the group channel once all files of
     * a multi-file message are handled.
     */
    private val fileUploader: StoreHolder
    /**
     * Shared by the resend, failure and completion tasks, including tasks started from the
     * companion's completeSend.
     */
    private val executor: ExecutorService

    init {
        this.context = context
        this.requestDispatcher = serializer
        this.messageHandler = messageHandler
        this.fileUploader = StoreHolder(context, serializer)
        this.executor = FormatUtils.namedExecutor("msm-m")
    }

    fun resendPendingMessage(channel: BaseChannel, message: BaseMessage) {
        // A message is queued only if it is still PENDING and not already registered for
        // auto-resend; any other message is ignored.
        if (message.sendingStatus == SendStatus.PENDING && !message.autoResendRegistered) {
            executor.executeTask(ChannelMessageTask(this, channel, message, 4))
        }
    }

    fun failMessage(
        channel: BaseChannel,
        message: BaseMessage,
        e: SessionError,
        handler: Any?
    ) {
        // Logs both the request id and the message id, so the failed pending message can be
        // matched in the logs.
        AppLogger2.dev("channel: ${channel.channelUrl()}, pendingMessage: (${message.requestId}, ${message.messageId}), exception: $e")
        // Reporting the failure to the handler is left to a MessageFailureTask run on the shared
        // executor.
        executor.executeTask(MessageFailureTask(message, e, this, channel, handler, 0))
    }

    fun sendUserMessage(
        channel: BaseChannel,
        params: UserMessageCreateParams,
        pending: UserMessage?,
        handler: CompletionCallback<*>?
    ): UserMessage {
        val serializer: ChannelContext = requestDispatcher
        val context: ClientState = context

        val message: UserMessage
        // When a pending message is given, it is sent again: the copy from
        // ClipModifiers.copyMessage is set back to PENDING and stamped with the current time.
        if (pending != null) {
            message = ClipModifiers.copyMessage(pending) as UserMessage
            message.updateSendingStatus(SendStatus.PENDING)
            message.createdAt = System.currentTimeMillis()
        } else {
            message = UserMessage(context, serializer, channel, params)
        }
        // This runs before the login check, so a pending message can be queued for resend even
        // when the check below then fails it.
        resendPendingMessage(channel, message)
        // With no logged-in user, the message is failed with a ClientException with code 4 and
        // still returned, so callers get a message object in both cases.
        if (context.currentUser() == null) {
            failMessage(
                channel,
                message,
                ClientException("Connection must be made before you send message.", 4),
                handler
            )
            return message
        }

        // A FallbackRequest is attached only when params.useFallbackApi is set; otherwise the
        // request carries null.
        val baseFallback: FallbackRequest? = if (params.useFallbackApi) FallbackRequest(
            context,
            channel,
            message,
            params
        ) else null

        // Only reqId comes from the message and the URL from the channel; every other field is
        // copied from params.
        val userMessageRequest = UserMessageRequest(
            message.reqId,
            params.parentMessageId,
            channel.channelUrl(),
            params.message,
            params.data,
            params.customType,
            params.mentionType,
            params.mentionedMessageTemplate,
            params.mentionedUserIds,
            params.pushNotificationDeliveryOption,
            params.metaArrays,
            params.translationTargetLanguages,
            params.appleCriticalAlertOptions,
            params.pollId,
            params.replyToChannel,
            params.isPinnedMessage,
            baseFallback
        )

        // The callback gets the request, the dispatcher, the channel (passed twice), this sender,
        // the handler and the message.
        serializer.commandRouter.send(
            true,
            userMessageRequest,
            KboWebBinding(
                userMessageRequest,
                serializer,
                channel,
                this,
                channel,
                handler,
                message
            )
        )
        // Returned without waiting for the callback given to send.
        return message
    }

    fun uploadFile(
        requestId: String?,
        file: File,
        fileName: String,
        mimeType: String,
        thumbnailSizes: List<ThumbnailSize>?,
        channelUrl: String,
        handler: (Any?) -> Unit
    ) {
        // Checks run in order: the file exists, appInfo is set, then size, and the first failure
        // found is used. Example: with uploadSizeLimit 5,000,000 bytes, a 6,000,000-byte file gets
        // code 800260, while a file of exactly 5,000,000 bytes passes because the test is strict.
        val e: Throwable? = when {
            !file.exists() -> {
                SessionError("File does not exist at path ${file.absolutePath}.", 800110)
            }

            else -> {
                val appInfo = context.appInfo as AppInfo?
                if (appInfo == null) {
                    ClientException(
                        "appInfo is not set when checked before trying to upload a file message.",
                        4
                    ).also {
                        // Of the three failures, only the missing-appInfo case is logged here.
                        AppLogger2.warn(it.message)
                    }
                } else {
                    if (appInfo.uploadSizeLimit < file.length()) {
                        SessionError(
                            "Please check file size before sending using SendbirdChat.appInfo.uploadSizeLimit.",
                            800260
                        )
                    } else null
                }
            }
        }

        // On any failure, the handler gets the error wrapped in Disconnected and no request is
        // sent.
        e?.let {
            handler.invoke(Disconnected(it))
            return
        }

        val request = FileUploadRequest(
            channelUrl,
            file,
            fileName,
            mimeType,
            thumbnailSizes,
            requestId
        )
        ConnectionRequestManager.send(
            (context.apiClient as ConnectionExecutor).requestQueue(),
            request,
            ExecutorTask(handler, this, request, 11)
        )
    }

    companion object {
        /**
         * The status is set to SUCCEEDED before the task is queued, so MessageSendCallable always
         * sees the message as succeeded.
         */
        fun completeSend(
            channel: BaseChannel,
            message: BaseMessage,
            sender: MessageSender,
            handler: Any?,
            isFallbackAPI: Boolean
        ) {
            message.updateSendingStatus(SendStatus.SUCCEEDED)
            sender.executor.executeTask(MessageSendCallable(channel, message, sender, handler, isFallbackAPI))
        }

        /**
         * idx acts as the number of files, and bytesSent acts as the current position in name.
         */
        fun uploadFilesRecursively(
            idx: Int,
            params: FileMessage2,
            entityId: QueuedCommandItem,
            cmd: ScheduledTask,
            task: MultipleFilesMessageCreateParams,
            channel: MessageSender,
            taskQueue: GroupChannel,
            name: List<UploadableFileInfo>,
            timeoutMs: MessageContext,
            bytesSent: Int
        ) {
            // Example: with idx 3, calls at positions 0, 1 and 2 handle the files, and the call at
            // position 3 builds the request.
            if (bytesSent >= idx) {
                AppLogger2.dev("sendMultipleFilesMessage: all files uploaded. [${params.reqId}]")
                val channelUrl = cmd.channel as BaseChannel
                val message: BaseMessage = cmd.message as FileMessage2

                // Only entries whose uploadableFileUrlInfo is set are collected, so an entry that
                // never got one is left out of the list.
                val createParams = task.uploadableFileInfoList
                val list: MutableList<UploadableFileUrlInfo> = ArrayList()
                for (it in createParams) {
                    it.uploadableFileUrlInfo?.let { info -> list.add(info) }
                }

                // The request is stored on entityId, and the file size is taken from the first
                // collected entry.
                entityId.request = MessageCreateRequest(
                    message.reqId,
                    message.parentMessageId,
                    channelUrl.channelUrl(),
                    task.message,
                    task.data,
                    task.customType,
                    task.mentionType,
                    task.mentionedUserIds,
                    task.pushNotificationDeliveryOption,
                    task.metaArrays,
                    task.appleCriticalAlertOptions,
                    task.replyToChannel,
                    task.isPinnedMessage,
                    ListUtils2.firstItem(list).fileSize,
                    list,
                    task.pollId
                )

                channel.fileUploader.enqueue(taskQueue)
                return
            }

            val fileFlowInfo = name[bytesSent]
            val file = fileFlowInfo.fileUrlOrFile
            // An upload starts only for an entry that has no URL info yet and holds a local File
            // wrapped in Disconnected; URL entries and uploaded files are skipped.
            if (fileFlowInfo.uploadableFileUrlInfo == null && file is Disconnected) {
                AppLogger2.dev("sendMultipleFilesMessage: [${params.reqId}][$bytesSent] try upload file")
                channel.uploadFile(
                    params.reqId,
                    file.value as File,
                    fileFlowInfo.fileName,
                    fileFlowInfo.fileType,
                    fileFlowInfo.thumbnailSizes,
                    taskQueue.url,
                    MultipleFilesUploadCallback(
                        params,
                        fileFlowInfo,
                        bytesSent,
                        idx,
                        entityId,
                        cmd,
                        task,
                        channel,
                        taskQueue,
                        name,
                        timeoutMs
                    )
                )
                // This call stops after starting the upload; the position is then passed on to
                // MultipleFilesUploadCallback.
                return
            }

            AppLogger2.dev("sendMultipleFilesMessage: [${params.reqId}][$bytesSent] is url or already uploaded")
            // Skipped entries recurse directly, so a run of N entries already uploaded adds N
            // nested calls.
            uploadFilesRecursively(
                idx,
                params,
                entityId,
                cmd,
                task,
                channel,
                taskQueue,
                name,
                timeoutMs,
                bytesSent + 1
            )
        }
    }
}
