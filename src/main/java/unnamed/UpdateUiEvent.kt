/*
 * Abstract base class without members, for subclasses to extend.
 */
package unnamed

abstract class UpdateUiEvent
