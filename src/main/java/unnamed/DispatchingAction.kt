/*
 * Packs many small zero-argument actions into one Function0: the caller supplies a payload and an
 * integer kind, and each invoke casts the payload to the type that kind expects and runs the
 * matching step. Payload and kind are fixed at construction and read on every call, so a payload
 * whose type does not match its kind fails with a ClassCastException when invoked. Most branches
 * return Unit; a few build and return an object wrapping the payload, and one returns a Float or
 * null.
 */
package unnamed

import com.ralromex.download.root.DownloadActivity
import com.ralromex.player.core.data.download.database.DownloadDatabase_Impl
import com.ralromex.player.core.data.preview.database.LivePreviewDatabase_Impl

public class DispatchingAction(
    public val payload: Any?,
    public val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Kinds with no branch, such as 1, 2 or 6, fall through to the else branch, which treats
        // the payload as an ActionHolder.
        return when (kind) {
            3 -> (payload as LazySource).compute()
            // Kind 4 is not handled here and always throws IllegalStateException.
            4 -> throw IllegalStateException("DispatchingAction kind 4 is a library lambda (compose-foundation state sync): see DispatchingActionLibraryCopy.kt")
            5 -> {
                (payload as ClearableHolder).current = null
                Unit
            }
            7 -> {
                (payload as AutoCloseable).close()
                Unit
            }
            8 -> {
                val activity = payload as DownloadActivity
                val viewModel = activity.downloadViewModel() as DownloadViewModel
                // The mobile-network notice preference is stored before finishAffinity closes this
                // activity and the ones below it in its task.
                viewModel.preferences.put("PREF_WATCHING_IN_MOBILE_NETWORK_NOTICE", true)
                activity.finishAffinity()
                Unit
            }
            9 -> {
                val database = payload as DownloadDatabase_Impl
                HttpDataSourceImpl_Impl(database)
            }
            11 -> {
                (payload as NodeCallbackTarget).invalidate()
                Unit
            }
            13 -> {
                val source = payload as ListenerSource
                ListenerWrapper(source)
            }
            14 -> {
                val node = payload as ObserverNode
                val empty = node.registry.items.isEmpty()
                val job = node.job
                // A job runs only while the registry has items: an empty registry cancels and
                // clears the job, and a non-empty one starts a new job if there is none or the
                // current one has stopped running.
                if (empty) {
                    job?.cancel(null)
                    node.job = null
                } else if (job == null || !job.running()) {
                    node.job = node.launchJob()
                }
                Unit
            }
            15 -> {
                val model = payload as ContentModel
                val action = ModelAction(model, 13)
                ActionValue(action)
            }
            21 -> {
                val controller = payload as VisibilityController
                // onShown fires only when the hidden state is false and a listener is set.
                if (!((controller.hiddenState as ObservableValue).value as Boolean)) {
                    val listener = controller.listener
                    if (listener != null) {
                        (listener as DefaultStateListener).onShown()
                    }
                }
                Unit
            }
            25 -> {
                val database = payload as LivePreviewDatabase_Impl
                PreviewQuotaDao_Impl(database)
            }
            26 -> {
                val sink = payload as EventSink
                val action = SourceAction(SignalSource.instance, 8)
                sink.send(ActionEvent(action))
                Unit
            }
            27 -> {
                val model = payload as ScrollModel
                val position = model.position
                var result: Any? = null
                // A value is produced only when position exceeds limit; for example, position 5,
                // limit 3 and an offset() of 10 give 15.0f, while position 3 gives null.
                if (position.intValue() > model.limit.intValue()) {
                    (model.style as ObservableValue).value as StyleSpec
                    val value = position.intValue()
                    result = (model.offset() + value).toFloat()
                }
                result
            }
            28 -> {
                val activity = (payload as HostFragment).activity
                // A fragment with no activity returns Unit without routing any intent.
                if (activity != null) {
                    IntentRouter.handle(activity, activity.intent)
                }
                Unit
            }
            else -> {
                (payload as ActionHolder).onAction.invoke()
                Unit
            }
        }
    }
}
