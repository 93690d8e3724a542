/*
 * Pointer-input block whose behaviour is picked by `kind`. Its five object slots are cast
 * differently for each kind. Kind 0 waits for a down in the Initial pass and passes it to
 * handleDown. Kind 1 runs press and tap handling, and every other kind hands off to
 * processTapGesture.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class PlaybackSessionCoroutine(
    val payload: Any?,
    val owner: Any?,
    val handler: Function<*>,
    val transform: Function<*>,
    val callback: Any?,
    val kind: Int
) : suspend (PointerScope) -> Unit {

    /**
     * Fills kind 1: owner is the coroutine scope, handler the press handler, transform the tap
     * handler and callback the press scope. The payload stays null.
     */
    constructor(
        coroutineScope: CoroutineScope,
        pressHandler: PressHandler,
        tapHandler: TapHandler,
        pressScope: PressScope
    ) : this(null, coroutineScope, pressHandler, tapHandler, pressScope, 1)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: PointerScope) {
        when (kind) {
            0 -> {
                val down = awaitDown(scope, false, PointerPass.Initial)
                handleDown(
                    scope,
                    down,
                    payload as GestureConfig,
                    owner as GestureState,
                    handler as DownHandler,
                    transform as MoveHandler,
                    callback as EndHandler
                )
            }

            1 -> {
                val coroutineScope = owner as CoroutineScope
                val pressScope = callback as PressScope
                // The reset block is launched before the first down is awaited. Each later press
                // block is passed resetJob through launchAfter.
                val resetJob = coroutineScope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = PressResetBlock(pressScope, 0)
                )
                val down = awaitDown(scope)
                down.consume()
                val pressHandler = handler as PressHandler
                // The start block is launched only when the handler is not the EmptyPressHandler
                // instance itself; this is an identity check.
                if (pressHandler !== EmptyPressHandler) {
                    launchAfter(coroutineScope, resetJob, PressStartBlock(pressHandler, pressScope, down, 6))
                }
                val up = awaitUpOrCancel(scope, PointerPass.Main)
                // A null result leads to PressEndBlock with 0. A returned pointer is consumed,
                // PressEndBlock gets 1, and only then is the tap handler called with the up
                // position.
                if (up == null) {
                    launchAfter(coroutineScope, resetJob, PressEndBlock(pressScope, 0))
                } else {
                    up.consume()
                    launchAfter(coroutineScope, resetJob, PressEndBlock(pressScope, 1))
                    (transform as TapHandler).invoke(PointerOffset(up.position))
                }
            }

            else -> processTapGesture(
                scope,
                payload as CoroutineScope,
                owner as PressScope,
                handler as Function1<Any?, Any?>,
                transform as GestureCallback,
                callback as Function1<Any?, Any?>
            )
        }
    }
}
