/*
 * An abstract class with no members; subclasses supply all of its data and behaviour.
 */
package unnamed

abstract class WebBridgeMessage
