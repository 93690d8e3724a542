/*
 * AuthGateEvent data value wrapping one NewLiveMetaTab, with equality taken from it.
 */
package unnamed

data class SelectTab(val tab: NewLiveMetaTab) : AuthGateEvent
