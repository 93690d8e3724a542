package unnamed

/** A value factory the repositories hand to lazy holders; kind 10 builds AuthRepository's token-login request. */
class FragmentCallbackFactory(private val owner: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        10 -> (owner as AuthRepository).buildLoginRequest()
        else -> throw IllegalArgumentException("unknown factory kind $kind")
    }
}
