package unnamed

/** Applies [update] to [target] when it runs. */
class PendingUpdate(val target: UpdateTarget, val update: Update) : Runnable {
    override fun run() = target.apply(update)
}
