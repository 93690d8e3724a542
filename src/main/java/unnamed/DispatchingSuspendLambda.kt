package unnamed

import android.view.View
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine bodies that screens launch, one per [kind]:
 * 2: runs [third], a coroutine body, each time the fragment's ([first]) view lifecycle reaches the
 * state [second], and cancels it when the view drops below that state;
 * 24: while the activity ([first]) is started, pads its content view ([third]) by the system bars
 * of the insets that [second], its WindowInsetsStateProvider, reports.
 */
class DispatchingSuspendLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> {
                val block = third as suspend CoroutineScope.() -> Unit
                (first as Fragment).viewLifecycleOwner.repeatOnLifecycle(second as Lifecycle.State, block)
            }
            24 -> {
                val activity = first as FragmentActivity
                val view = third as View
                activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    (second as WindowInsetsStateProvider).windowInsetsState.collect {
                        view.updatePadding(top = it.systemBars.top, bottom = it.systemBars.bottom)
                    }
                }
            }
            else -> throw IllegalStateException("no coroutine body of kind $kind")
        }
    }
}
