/*
 * Abstract base class without members, left for subclasses to extend.
 */
package unnamed

abstract class ClickEvent2
