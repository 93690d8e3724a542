/*
 * A controller action with no fields or behaviour of its own.
 */
package unnamed

class VolumeAction : ControllerAction
