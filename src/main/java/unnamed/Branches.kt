// The exhaustive-when failure of compiled code, also in the composable form that closes its replace group first.
package unnamed

object Branches {
    @JvmStatic fun unmatched(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun unmatched(key: Int, composer: Composer, isNode: Boolean): NoWhenBranchMatchedException {
        composer.startReplaceGroup(key)
        composer.end(isNode)
        return NoWhenBranchMatchedException()
    }
}
