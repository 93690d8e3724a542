/*
 * An EventListState that holds the list of events to display.
 */
package unnamed

data class ShowEvents(
    val events : List<EventContent>
): EventListState {

}
