/*
 * Implementations return true to block back handling for a given ScreenState.
 */
package unnamed

interface BackPolicy { fun shouldDisableBackAction(state: ScreenState): Boolean }
