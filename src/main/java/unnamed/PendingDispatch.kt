package unnamed

/** Job 7: a dispatch waiting for its [target] (a [ViewTagger]). */
interface PendingDispatch {
    val target: Any?
}
