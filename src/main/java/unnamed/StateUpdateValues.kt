// The values StateUpdateAction's cases put into the screen's MutableState (which sheet/popup the
// screen shows); no app code reads them beyond identity, so each is a plain singleton.
package unnamed

/** Value of StateUpdateAction cases 1 and 5. */
object DiscoveryEffectBeacon

/** Value of StateUpdateAction case 2. */
object UserProfileSnapshot

/** Value of StateUpdateAction cases 3 and 6. */
object BroadcasterStatusUpdate

/** Value of StateUpdateAction case 4. */
object DiscoveryList_LiveProgramScreen_VOD

/** Value of StateUpdateAction case 9. */
object PlayerFormat
