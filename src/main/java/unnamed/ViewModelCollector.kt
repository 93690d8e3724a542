/*
 * Suspendable block that acts on a PlayerDetailViewModel, with three variants chosen by index.
 * invoke makes a fresh copy through create with the same viewModel and index and the given
 * completion. It then runs that copy's invokeSuspend with a success result. Variant 0 dismisses
 * the connection and resets its text fields, items, option and error unless the playback type is
 * MediaTypes.EXCLUDED. Variant 1 only dismisses, and variant 2 may send TalkEvent and then sets
 * talkOpened to true. No body suspends, so each one returns Unit on its first run.
 */
package unnamed


import kotlin.coroutines.Continuation
class ViewModelCollector(
    @JvmField val viewModel: PlayerDetailViewModel,
    completion: TaskContinuation?,
    @JvmField val index: Int,
) : SuspendTask(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        @Suppress("UNCHECKED_CAST") (createTyped(value, completion as TaskContinuation) as Continuation<Unit>)

    /**
     * Each branch keeps viewModel and index as they are, so the copy runs the same variant and
     * only its completion differs.
     */
    fun createTyped(value: Any?, completion: TaskContinuation): TaskContinuation {
        when (index) {
            0 -> return ViewModelCollector(viewModel, completion, 0)
            1 -> return ViewModelCollector(viewModel, completion, 1)
            else -> return ViewModelCollector(viewModel, completion, 2)
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as TaskScope
        val continuation = o1 as TaskContinuation
        when (index) {
            0 -> return (create(scope, continuation) as ViewModelCollector).invokeSuspend(Result.success(Unit))
            1 -> return (create(scope, continuation) as ViewModelCollector).invokeSuspend(Result.success(Unit))
            else -> return (create(scope, continuation) as ViewModelCollector).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        // The resumed value (null for a failure, which throwOnFailure points rethrow).
        val result: Any? = outcome.getOrNull()
        when (index) {
            0 -> {
                // Rethrows a failed resume before any state is touched, so a failure leaves the
                // connection as it was.
                outcome.getOrThrow()
                val connection = viewModel.connection
                val playback = viewModel.playbackState.value as PlaybackInfo?
                if ((if (playback != null) playback.type else null) != MediaTypes.EXCLUDED) {
                    connection.dismiss()
                    // each field is reset with a compare-and-set retry
                    val inputText = connection.inputText
                    // If another writer changes the value between the read and the set, the set
                    // fails and the loop reads again; the value read serves only as the expected
                    // one.
                    do {
                        val current = inputText.value
                    } while (!inputText.compareAndSet(current, null))
                    val subjectText = connection.subjectText
                    do {
                        val current = subjectText.value
                    } while (!subjectText.compareAndSet(current, null))
                    val contentText = connection.contentText
                    do {
                        val current = contentText.value
                    } while (!contentText.compareAndSet(current, null))
                    val extraText = connection.extraText
                    do {
                        val current = extraText.value
                    } while (!extraText.compareAndSet(current, null))
                    val items = connection.items
                    // Unlike the text fields, items is reset to EmptyItems.INSTANCE and option to
                    // connection.initialOption rather than to null.
                    do {
                        val current = items.value
                    } while (!items.compareAndSet(current, EmptyItems.INSTANCE))
                    val option = connection.option
                    do {
                        val current = option.value
                    } while (!option.compareAndSet(current, connection.initialOption))
                    val errorText = connection.errorText
                    do {
                        val current = errorText.value
                    } while (!errorText.compareAndSet(current, null))
                }
                return Unit
            }
            1 -> {
                outcome.getOrThrow()
                viewModel.connection.dismiss()
                return Unit
            }
            else -> {
                outcome.getOrThrow()
                // The preference cell must hold a Boolean, and the cast fails otherwise; true
                // sends TalkEvent before talkOpened is set.
                if ((viewModel.talkPreference.state as StateCell).value as Boolean) {
                    viewModel.onEvent(TalkEvent.INSTANCE)
                }
                val talkOpened = viewModel.talkOpened
                // talkOpened ends up true whether or not the event was sent.
                do {
                    val current = talkOpened.value
                } while (!talkOpened.compareAndSet(current, true))
                return Unit
            }
        }
    }
}
