/*
 * Two modes the player controls can be in: playing or paused.
 */
package unnamed

enum class ControlsMode { PLAYING, PAUSED }
