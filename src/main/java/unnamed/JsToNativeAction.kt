/*
 * An empty abstract base type; subclasses supply all of the data.
 */
package unnamed

abstract class JsToNativeAction
