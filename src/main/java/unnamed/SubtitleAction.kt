/*
 * A controller action with no state of its own.
 */
package unnamed

class SubtitleAction : ControllerAction
