package unnamed

// One lambda class serving several call sites; caseIndex picks which value invoke() produces.
class ProviderLambda(val owner: LazyHolder, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            // Case 0 wraps the owner in a fresh LazyDelegate; every other index falls through to
            // owner.createDelegate().
            0 -> LazyDelegate(owner)
            else -> owner.createDelegate()
        }
    }

}
