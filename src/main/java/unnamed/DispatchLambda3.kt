/*
 * Kind 0 returns Unit; any other kind wraps owner's current state value in a StateSnapshot.
 */
package unnamed

class DispatchLambda3(val owner: StateHolder,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
      return  when(kind){
            0 -> Unit
            else -> StateSnapshot(owner.state.value)
        }

    }
}
