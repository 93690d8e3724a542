package unnamed

/*
 * The callbacks and the band type that ComposeContentLambda2's cases remember and read.
 */

/** The shorts fragment container's onUpdate (case 0): keeps the hosted fragment in the holder's first slot. */
class FragmentHolderUpdate(private val holder: ResourceHolder, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(fragment: Any?): Any? {
        holder.primary = fragment
        return Unit
    }
}
