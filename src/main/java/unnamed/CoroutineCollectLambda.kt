/*
 * Extension functions that start pointer-input handling from a coroutine scope: one hands a
 * GestureCollectBlock to awaitGestures, and the other casts the node to PointerInputNode (throwing
 * if it is not one) and awaits its pointer events.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectWithHandler(
    pointerRegistrationNode: PointerScope,
    pointerEventService: PointerEventService,
) {
    awaitGestures(pointerRegistrationNode, GestureCollectBlock(this, pointerEventService, null))
}

suspend fun CoroutineScope.pointerCollect(
    pointerRegistrationNode: PointerScope,
    pointerEventService: PointerEventService,
) {
    (pointerRegistrationNode as PointerInputNode).awaitPointerEvents(
        PointerEventBlock(this, pointerEventService, null),
    )
}
