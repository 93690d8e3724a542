/*
 * Models an inclusive range of message sequence numbers, plus a flag for whether syncing before
 * the range has finished. merge grows a chunk in place so that it covers an intersecting chunk.
 * equals and hashCode compare all three fields.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min

class MessageChunk(
    var startSeq: Long,
    var endSeq: Long,
    var prevSyncDone: Boolean
) {
    /**
     * The range that starts first must reach the other's start, so [1-5] and [5-9] intersect but
     * [1-4] and [5-9] do not; this assumes startSeq <= endSeq on both chunks.
     */
    fun intersects(target: MessageChunk): Boolean {
        val targetStartSeq = target.startSeq
        val targetEndSeq = target.endSeq
        val startSeq = startSeq
        return if (startSeq <= targetStartSeq) endSeq >= targetStartSeq else startSeq <= targetEndSeq
    }

    fun merge(target: MessageChunk?): Boolean {
        // A null target is rejected before logging and leaves this chunk unchanged.
        if (target == null) return false
        ChatLogger.debug(
            LogCategory.MESSAGE_SYNC,
            "merge $this with target $target, intersects : ${intersects(target)}"
        )
        if (intersects(target)) {
            // The flag comes from the chunk with the smaller start, and on equal starts either
            // flag being true is enough; for example, merging [1-6,true] into [5-9,false] gives
            // [1-9,true].
            prevSyncDone = when {
                target.startSeq < startSeq -> target.prevSyncDone
                target.startSeq > startSeq -> prevSyncDone
                else -> prevSyncDone || target.prevSyncDone
            }
            startSeq = min(startSeq, target.startSeq)
            endSeq = max(endSeq, target.endSeq)
            return true
        }
        return false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is MessageChunk) return false
        if (startSeq != other.startSeq) return false
        if (endSeq != other.endSeq) return false
        if (prevSyncDone != other.prevSyncDone) return false
        return true
    }

    override fun hashCode(): Int {
        var result = startSeq.hashCode()
        result = 31 * result + endSeq.hashCode()
        result = 31 * result + prevSyncDone.hashCode()
        return result
    }

    override fun toString(): String {
        return "MessageChunk(" +
            "range=${"[${startSeq}-${endSeq}]"}, " +
            "prevSyncDone=${prevSyncDone})"
    }
}
