package unnamed

/** A click on a board band that the board screen hands to its view model. */
abstract class BoardClickEvent
