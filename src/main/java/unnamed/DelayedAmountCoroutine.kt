package unnamed

/**
 * Suspend block that runs [animateTo] on [fetchState] with [amount] and a 600 ms tween.
 */
class DelayedAmountCoroutine(val fetchState: FetchState, val amount: Float) : suspend () -> Unit {
    override suspend fun invoke() {
        // The duration is fixed at 600 ms; only the target amount varies per instance.
        val spec = tweenSpec(600, easing = standardEasing)
        animateTo(fetchState, amount, spec)
    }
}
