/*
 * Builds relation data from the owner's JSON when invoked. Type 0 reads blockee, type 1 reads
 * blocker, and other types read the friend_discoveries list. Missing JSON gives null, or an empty
 * list.
 */
package unnamed

class RelationListLambda(val owner: RelationOwner, val type: Int) : () -> Any? {
    override fun invoke(): Any? {
        val json = owner.json
        return when (type) {
            0 -> json?.let { JsonUtils.optObject(it, "blockee") }?.let { UserInfo(owner.info, it) }
            1 -> json?.let { JsonUtils.optObject(it, "blocker") }?.let { UserInfo(owner.info, it) }
            else -> json?.let { JsonUtils.optObjectList(it, "friend_discoveries", emptyList()).map { discJson -> UserInfo(owner.info, discJson) } } ?: emptyList()
        }
    }
}
