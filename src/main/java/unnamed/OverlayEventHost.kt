package unnamed

import kotlinx.coroutines.flow.Flow

/*
 * More of what MultiCaseSuspendLambda2's ids work with: the overlay's event source (id 17), the
 * sheet it slides away (id 18), the progress and detail holders (ids 19, 20) and the scroll wait
 * before a pending action (id 21).
 */

/** A screen whose overlay events the overlay collects (id 17). Named apart from OverlayHost (the activity's overlay refresh). */
interface OverlayEventHost {
    val events: Flow<Any?>
}
