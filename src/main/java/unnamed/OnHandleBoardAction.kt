/*
 * HandleBoardAction that carries a single BoardClickEvent and gets value equality from being a
 * data class.
 */
package unnamed

data class OnHandleBoardAction(val boardClickEvent: BoardClickEvent) : HandleBoardAction
