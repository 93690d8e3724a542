/*
 * Wraps a receiver and an integer kind into a callable no-argument function reference, so that one
 * class can stand for many bound method calls. The secondary constructor takes the reflection
 * owner, name and signature from the kind through the two private lookup helpers. invoke casts the
 * receiver to the type that the kind expects and calls one method on it. The kind must therefore
 * match the receiver's actual type, or the cast in invoke throws.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.ralromex.web.scaleup.TvingWebActivity
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * ReceiverActionFunction — bound no-argument function reference. [kind] selects which
 * receiver method [invoke] calls.
 */
class ReceiverActionFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    /** Uses the owner and method name that belong to this receiver kind. */
    constructor(receiver: Any?, kind: Int) : this(
        0, receiver, ownerOf(kind), nameOf(kind),
        nameOf(kind) + "()V", 0, kind,
    )

    /**
     * Each branch returns Unit, and any kind outside 0 to 14, negative ones included, reaches the
     * back-button branch.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> (receiver as BrazeSearchTracker).sendBrazeEnterSearchEvent()
            1 -> {
                val session = receiver as SearchSession
                // A failed release does not stop onActionItemClicked from running afterwards.
                try {
                    session.connection.provider.release()
                } catch (e: Throwable) {
                    // failures are ignored
                }
                session.onActionItemClicked()
            }
            2 -> (receiver as SeasonSelectDialogFragment).dismissAllowingStateLoss()
            3 -> (receiver as LocalStore).updateBrazePushInfo()
            4 -> {
                val viewModel = receiver as ShortDramaEpisodeViewModel
                // fetchNext: the next page's address is read when invoked, not when the reference is
                // built. Kind 5 (fetchPrev) differs only in using the previous page's address and
                // passing true.
                val value = viewModel.apiUrl.value
                viewModel.requestEpisodes(false, value)
            }
            5 -> {
                val viewModel = receiver as ShortDramaEpisodeViewModel
                val value = viewModel.prevUrl.value
                viewModel.requestEpisodes(true, value)
            }
            6 -> (receiver as CacheClearer).clear()
            7 -> (receiver as LocalStore).updateBrazePushInfo()
            8 -> (receiver as CacheClearer).clear()
            9 -> (receiver as LocalStore).updateBrazePushInfo()
            10 -> (receiver as LocalStore).updateBrazePushInfo()
            11 -> (receiver as EventNavigator).popBackStack()
            12 -> (receiver as EventNavigator).popBackStack()
            13 -> (receiver as TvingWebActivity).finish()
            14 -> (receiver as FragmentActivity).onBackPressed()
            else -> (receiver as KboWebFragment).pressBackButton()
        }
        return Unit
    }
}

/**
 * Kinds not listed here, such as 1, 4 or 11, fall back to BrazeSearchTracker as the owner.
 */
private fun ownerOf(kind: Int): Class<*> = when (kind) {
    0 -> BrazeSearchTracker::class.java
    2 -> SeasonSelectDialogFragment::class.java
    3, 7, 9, 10 -> LocalStore::class.java
    6, 8 -> CacheClearer::class.java
    else -> BrazeSearchTracker::class.java
}

/**
 * The constructor builds the signature from this name plus ()V, so kind 6 yields clear()V and kind
 * 2 yields dismissAllowingStateLoss()V.
 */
private fun nameOf(kind: Int): String = when (kind) {
    2 -> "dismissAllowingStateLoss"
    3, 7, 9, 10 -> "updateBrazePushInfo"
    6, 8 -> "clear"
    else -> "sendBrazeEnterSearchEvent"
}
