// Parents of state and action families whose members stand in the tree without them (P10, bin 2).
package unnamed

/** A state of the events list screen. */
interface EventListState

/** An action on a piece of media content, named by its content code. */
abstract class MediaContentAction
