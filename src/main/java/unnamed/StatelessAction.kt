package unnamed

/** A report without a throwable (kind 23: the SDK-auth failure). */
class StatelessAction(private val kind: Int) : () -> Throwable? {
    override fun invoke(): Throwable? = null
}
