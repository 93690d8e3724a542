/*
 * Carries one AdEvent2 as a BoardEvent; equality and hashing follow that value.
 */
package unnamed

data class OnBoardClick(val boardClickEvent: AdEvent2): BoardEvent
