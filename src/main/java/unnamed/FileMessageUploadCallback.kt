/*
 * Handles the result of a file upload for a queued file message. On success it stores the returned
 * upload URL info on the pending message and replaces the queued command with a file message
 * request built from it. On failure it removes the command from the channel's queue and fails the
 * message. In every case it then asks the uploader to process the channel's next command.
 */
package unnamed

import com.sendbird.android.internal.message.UploadableFileUrlInfo
import com.sendbird.android.params.FileMessageCreateParams

internal class FileMessageUploadCallback(
    private val fileMessage: FileMessageItem,
    private val pendingFileMessage: PendingFileMessage,
    private val connection: QueuedCommandItem,
    private val params: FileMessageCreateParams,
    private val messageSendHandler: ResultWaiter,
    private val baseChannel: ChatChannel,
    private val handler: FileMessageHandler,
) : Function1<MessageAnchor, Unit> {
    override fun invoke(result: MessageAnchor) {
        when (result) {
            is Connected2 -> {
                // The success value is cast unchecked, so any other type throws here.
                val uploadableFileUrlInfo = result.value as UploadableFileUrlInfo
                AppLogger2.dev("sendFileMessage: upload file succeeded [\$${fileMessage.requestId}]. uploadableFileUrlInfo: $uploadableFileUrlInfo")
                pendingFileMessage.fileInfo.setUploadableFileUrlInfo(uploadableFileUrlInfo)
                connection.command = ComposeViewUtils.toFileMessageRequest(pendingFileMessage, params)
            }
            is Disconnected -> {
                val exception = result.value as SessionError
                AppLogger2.dev("sendFileMessage: upload file failed [${fileMessage.requestId}]. error: $exception")
                // The command is removed before failMessage runs, so the failed message is not
                // sent again.
                messageSendHandler.fileUploader.removeCommand(baseChannel, connection)
                messageSendHandler.failMessage(baseChannel, fileMessage, exception, handler)
            }
        }
        // This also runs for results matching neither branch, so the channel's queue keeps moving.
        messageSendHandler.fileUploader.processNext(baseChannel)
    }
}
