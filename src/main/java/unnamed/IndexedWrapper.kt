package unnamed

/**
 * 상위 키와 그 안에서의 인덱스를 조합한 키
 */
class IndexedWrapper(val parent: ItemKey, val index: Int) : ItemKey() {

    override fun equals(other: Any?): Boolean =
        other is IndexedWrapper && other.parent == parent && other.index == index

    /**
     * Combines index and parent the same way equals compares them, so equal keys always hash
     * alike.
     */
    override fun hashCode(): Int = index * 31 + parent.hashCode()
}
