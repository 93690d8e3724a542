/*
 * Pairs a set of items with an optional ChannelCards value, compares instances by both, and
 * exposes a shared EMPTY instance built from an empty list.
 */
package unnamed

/**
 * 요청 집합(Set)과 선택적인 카드 정보(ChannelCards)를 묶는 클래스
 */
class ActionQueue(
    val items: Set<*>,
    val fallback: ChannelCards?
) {
    fun process(key: String, action: () -> Any?) {
        val iterator = items.iterator()
        // 항목이 하나라도 있으면 처리하지 않고 예외를 던진다
        if (iterator.hasNext()) {
            throw IterationErrors.fromIterator(iterator)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other is ActionQueue) {
            if (other.items == items && other.fallback == fallback) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // For EMPTY the empty set hashes to 0 and the null fallback adds 0, giving (0 + 1517) * 41
        // = 62197.
        return (items.hashCode() + 1517) * 41 + (fallback?.hashCode() ?: 0)
    }

    companion object {
        @JvmField
        val EMPTY = ActionQueue(CollectionMaxUtil.toSet(ArrayList<Any>()), null)
    }
}
