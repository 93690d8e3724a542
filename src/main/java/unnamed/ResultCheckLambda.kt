package unnamed

import kotlin.jvm.internal.Ref

internal class ResultCheckLambda(
    private val shouldCheckSource: Boolean,
    private val resultRef: Ref.BooleanRef,
    private val sourceInfo: SourceInfo,
    private val isStrict: Boolean,
) : Function1<Any, Any> {
    public override fun invoke(item: Any): Any {
        val ch = item as GroupChannel
        // Checking the source sets resultRef as a side effect.
        return if (shouldCheckSource) {
            val collector = sourceInfo
            val condition = ch.matchSource(collector.source, false, collector.context.user.userId)
            resultRef.element = condition
            if (isStrict) {
                val isUnread = if (ch.unreadMessageCount <= 0 && ch.unreadMentionCount <= 0) 0 else 1
                // In strict mode unread counts are reset after being read, so the flag reflects
                // the counts before reset.
                ch.setUnreadMessageCount(0)
                ch.setUnreadMentionCount(0)
                if (isUnread != 0 || resultRef.element) true else false
            } else {
                false
            }
        } else if (isStrict && (ch.unreadMessageCount == 0 || ch.unreadMentionCount == 0)) {
            true
        } else {
            false
        }
    }
}
