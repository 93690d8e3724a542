/*
 * Runs one of two message checks, and branchIndex picks which one. Branch 0 returns whether a
 * message has a positive timestamp while keepRecent is false. Any other branch marks pending
 * messages as failed and returns the messages still pending afterwards.
 */
package unnamed

internal class StaleTaskLambda(
    private val target: Any,
    private val keepRecent: Boolean,
    private val branchIndex: Int,
) : Function0<Any> {
    public override fun invoke(): Any = when (branchIndex) {
        0 -> (target as BaseMessage).timestamp() > 0 && !keepRecent
        else -> {
            val messageDaoImpl = target as MessageDaoImpl
            val pending = messageDaoImpl.getAllPendingMessages()
            // three days in milliseconds
            val threeDaysAgo = System.currentTimeMillis() - 259200000L
            // Each message changes only through a copy saved with updateMessage; a null copy
            // leaves it pending. Non-resendable messages fail with error 800180. Resendable ones
            // fail and lose resendable, unless keepRecent holds and they are newer than three
            // days. With keepRecent true, a message created one day ago stays pending, and one
            // created four days ago fails.
            for (baseMessage in pending) {
                val isResendable = baseMessage.resendable
                val channelId = baseMessage.channelId
                if (!isResendable) {
                    BaseMessage.copyOf(baseMessage)?.let { copy ->
                        copy.setSendingStatus(SendStatus.FAILED)
                        copy.errorCode = 800180
                        messageDaoImpl.updateMessage(channelId, copy)
                    }
                } else if (keepRecent && baseMessage.createdAt >= threeDaysAgo) {
                    // recent messages stay pending
                } else {
                    BaseMessage.copyOf(baseMessage)?.let { copy ->
                        copy.setSendingStatus(SendStatus.FAILED)
                        copy.resendable = false
                        messageDaoImpl.updateMessage(channelId, copy)
                    }
                }
            }
            // The list is read again so the result reflects the updates above.
            messageDaoImpl.getAllPendingMessages()
        }
    }
}
